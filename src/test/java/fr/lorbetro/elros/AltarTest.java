/*
 * Exercises the prismatic altar and the ritual pedestal block entities inside a simulated game
 * that has a server world, a skyless world, a client world and a player. Most tests place an altar
 * at one fixed position and charge it by ticking at night. They then drive it the way a player
 * would: using the block, clicking its screen, sending infusion payloads and rendering frames.
 * Assertions read charge and infusion state, chat and overlay messages, world and HUD draws,
 * dropped items and saved NBT, so the same state is checked on the server, on the client and on
 * disk.
 */
package fr.lorbetro.elros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lorbetro.elros.block.ModBlocks;
import fr.lorbetro.elros.block.entity.ModBlockEntities;
import fr.lorbetro.elros.block.entity.PrismaticAltarBlockEntity;
import fr.lorbetro.elros.block.entity.RitualPedestalBlockEntity;
import fr.lorbetro.elros.client.PrismaticAltarScreen;
import fr.lorbetro.elros.component.ModComponents;
import fr.lorbetro.elros.item.ChromaticColor;
import fr.lorbetro.elros.item.ModItems;
import fr.lorbetro.elros.network.InfuseEssencePayload;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_4597;
import net.minecraft.class_5250;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

import standin.Game;

class AltarTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts from a freshly
     * started game with no blocks or ticks carried over.
     */
    private final Game game = Game.start();
    /**
     * Shared altar position; the range checks further down move the player along z away from this
     * spot.
     */
    private final class_2338 pos = new class_2338(0, 64, 1);

    /**
     * Sets the altar block with flag 3, then reads back and casts the block entity that now sits
     * there; it takes any of the game's worlds, which the skyless case needs.
     */
    private PrismaticAltarBlockEntity placeAltar(class_3218 world, class_2338 at) {
        world.method_8652(at, ModBlocks.PRISMATIC_ALTAR.method_9564(), 3);
        return (PrismaticAltarBlockEntity) world.method_8321(at);
    }

    /**
     * Reads the altar at the shared position from the client world, so its synced state can be
     * compared with the server copy.
     */
    private PrismaticAltarBlockEntity client() {
        return (PrismaticAltarBlockEntity) game.clientWorld.method_8321(pos);
    }

    /** Charges the altar under the night sky; the last tick falls on a sync. */
    private PrismaticAltarBlockEntity chargedAltar(int ticks) {
        // At time of day 13000 each ticked step adds one point of charge, so 100 ticks give a
        // charge of 100.
        PrismaticAltarBlockEntity altar = placeAltar(game.world, pos);
        game.setTimeOfDay(13000);
        game.tick(ticks);
        return altar;
    }

    /**
     * Counts particles of this single type only, ignoring any other particles the world has
     * recorded.
     */
    private long particles(class_3218 world) {
        return world.particles.stream().filter(p -> p.type() == class_2398.field_11207).count();
    }

    @Test
    void altarChargesUnderTheNightSkyOnly() {
        PrismaticAltarBlockEntity altar = chargedAltar(100);
        assertEquals(100, altar.getCharge());
        // Twelve particles of that type appear over the 100 charging ticks.
        assertEquals(12, particles(game.world));

        // In daytime, fifty more ticks leave the charge at 100.
        game.setTimeOfDay(1000);
        game.tick(50);
        assertEquals(100, altar.getCharge());

        game.setTimeOfDay(13000);
        // A block five above the altar covers its sky, so fifty night ticks add nothing.
        game.world.method_8652(pos.method_10086(5), ModBlocks.MOONSTONE.method_9564(), 3);
        game.tick(50);
        assertEquals(100, altar.getCharge());

        // Same position in the skyless world: the altar stays at zero after fifty night ticks.
        PrismaticAltarBlockEntity skyless = placeAltar(game.skyless, pos);
        game.tick(50);
        assertEquals(0, skyless.getCharge());
    }

    @Test
    void chargeStopsAtTheMaximum() {
        PrismaticAltarBlockEntity altar = placeAltar(game.world, pos);
        class_2487 nbt = new class_2487();
        // Writes a charge one below the cap straight into NBT and loads it with read, instead of
        // ticking 7999 times.
        new class_11372(nbt).method_71465("Charge", 7999);
        altar.read(nbt);
        game.setTimeOfDay(13000);
        game.tick(5);
        // Five night ticks would reach 8004, but the charge stops at 8000, which reads as 100
        // percent.
        assertEquals(8000, altar.getCharge());
        assertEquals(100, altar.getChargePercent());
    }

    @Test
    void readoutShowsThePercentInChatRendererAndHud() {
        // 2000 out of the 8000 maximum is 25 percent, the figure every readout below expects.
        chargedAltar(2000);
        game.useOnBlock(pos, class_2350.field_11036, class_1268.field_5808);
        class_2561 message = game.player.messages.get(0).text();
        assertEquals("Altar charge: 25%", message.getString());
        // The readout goes out as an overlay rather than as a normal chat line.
        assertTrue(game.player.messages.get(0).overlay());

        // The first world-space draw is the percent label and the second is the bar.
        List<Object> drawn = game.renderFrame().world();
        assertEquals("25%", ((class_4597.TextDraw) drawn.get(0)).text().getString());
        class_5250 bar = (class_5250) ((class_4597.TextDraw) drawn.get(1)).text();
        // The bar text is ten block characters in all, and its first appended part holds seven of
        // them.
        assertEquals("█".repeat(10), bar.getString());
        assertEquals("█".repeat(7), bar.siblings().get(0).getString());

        List<Object> hud = game.renderFrame().hud();
        assertTrue(hud.stream().anyMatch(d -> d instanceof class_332.Text t && t.text().equals("25%")));
        // The HUD panel shows the same percent and draws a fill in this exact ARGB colour.
        assertTrue(hud.stream().anyMatch(d -> d instanceof class_332.Fill f && f.color() == 0xFF66E8FF));

        // Turning to face away empties the HUD readout. Standing at z 30, 29 blocks from the
        // altar, stops the world-space label and bar as well.
        game.look(180, 0);
        assertTrue(game.renderFrame().hud().isEmpty());
        game.moveTo(0.5, 64, 30);
        assertTrue(game.renderFrame().world().isEmpty());
    }

    @Test
    void essenceInfusionRunsFromTheScreenToTheDrop() {
        // A charge of 4000, with three essences in the main hand.
        chargedAltar(4000);
        game.hold(class_1268.field_5808, new class_1799(ModItems.CHROMATIC_ESSENCE, 3));
        game.useOnBlock(pos, class_2350.field_11036, class_1268.field_5808);
        PrismaticAltarScreen screen = assertInstanceOf(PrismaticAltarScreen.class, game.client.field_1755);

        // A click at x 320 hits no colour button: it returns false and the screen stays open. The
        // click at x 384 picks a colour, closes the screen and sends the request.
        assertFalse(game.click(320, 180, 0));
        assertEquals(screen, game.client.field_1755);
        assertTrue(game.click(384, 180, 0));
        assertNull(game.client.field_1755);
        // The server handles the request on the next tick.
        game.tick(1);
        PrismaticAltarBlockEntity altar = (PrismaticAltarBlockEntity) game.world.method_8321(pos);
        assertTrue(altar.isInfusing());
        // 2001 matches the 4000 charge plus that tick's one point, less 2000 for the infusion. One
        // essence is taken from the held stack, and the chosen colour is named to the player.
        assertEquals(2001, altar.getCharge());
        assertEquals(2, game.player.method_6047().getCount());
        assertEquals("Yellow", game.player.messages.get(0).text().getString());

        // A second request while an infusion runs changes nothing: charge and held stack stay as
        // they were.
        ClientPlayNetworking.send(new InfuseEssencePayload(pos, 5));
        game.tick(1);
        assertEquals(2001, altar.getCharge());
        assertEquals(2, game.player.method_6047().getCount());

        // 1 + 1 + 79 ticks make up the 80-tick infusion. The altar then drops an essence carrying
        // the colour, an expiry of the current world time plus 12000, and a dye colour equal to
        // the colour's rgb.
        game.tick(79);
        class_1542 drop = (class_1542) game.world.entities().stream().filter(e -> e instanceof class_1542).findFirst().orElseThrow();
        class_1799 essence = drop.getStack();
        assertEquals(ChromaticColor.YELLOW.ordinal(), (int) essence.method_58694(ModComponents.ESSENCE_COLOR));
        assertEquals(game.world.method_8510() + 12000, (long) essence.method_58694(ModComponents.ESSENCE_EXPIRY));
        assertEquals(ChromaticColor.YELLOW.rgb(), essence.method_58694(class_9334.field_49644).rgb());
        assertFalse(altar.isInfusing());
        // Twelve ticks later the drop is gone and the essence sits in inventory slot 1, next to
        // the two held essences in slot 0.
        game.tick(12);
        assertTrue(drop.isRemoved());
        assertEquals(ChromaticColor.YELLOW.ordinal(), (int) game.player.method_31548().method_5438(1).method_58694(ModComponents.ESSENCE_COLOR));
    }

    @Test
    void infusionRequestsAreRefusedOutOfRangeOrShortOfCharge() {
        // A charge of 1000 is too little: the client refuses the use with a message and opens no
        // screen.
        PrismaticAltarBlockEntity altar = chargedAltar(1000);
        game.hold(class_1268.field_5808, new class_1799(ModItems.CHROMATIC_ESSENCE));
        game.useOnBlock(pos, class_2350.field_11036, class_1268.field_5808);
        assertNull(game.client.field_1755);
        assertEquals("The altar does not hold enough charge", game.clientPlayer.messages.get(0).text().getString());

        // The server checks again, so a request sent directly is refused with the same message.
        ClientPlayNetworking.send(new InfuseEssencePayload(pos, 0));
        game.tick(1);
        assertEquals("The altar does not hold enough charge", game.player.messages.get(0).text().getString());
        assertFalse(altar.isInfusing());

        // After 1500 more night ticks the charge has grown. Standing at z 12, eleven blocks from
        // the altar, the request is still refused and the essence is kept.
        game.tick(1500);
        game.moveTo(0.5, 64, 12);
        ClientPlayNetworking.send(new InfuseEssencePayload(pos, 0));
        game.tick(1);
        assertFalse(altar.isInfusing());
        assertEquals(1, game.player.method_6047().getCount());
    }

    @Test
    void altarAndPedestalSaveLoadAndSyncTheirState() {
        PrismaticAltarBlockEntity altar = chargedAltar(3000);
        // 3000 less 2000 leaves 1000, and the saved charge is still 1000 after three ticks, so the
        // charge does not grow while the infusion runs.
        altar.consumeCharge(2000);
        altar.startInfusion(4);
        // The client copy already matches the server save right after the infusion starts, with no
        // tick in between.
        assertEquals(Game.save(altar).toString(), Game.save(client()).toString());
        game.tick(3);
        class_2487 saved = Game.save(altar);
        PrismaticAltarBlockEntity loaded = Game.load(ModBlockEntities.PRISMATIC_ALTAR, pos, altar.method_11010(), saved);
        assertEquals(saved.toString(), Game.save(loaded).toString());
        // InfTicks 77 is the 80-tick infusion after three ticks; colour index 4 is stored as
        // given.
        assertEquals(List.of(1000, 4, 77), List.of(saved.get("Charge"), saved.get("InfColor"), saved.get("InfTicks")));

        class_2338 at = pos.method_10069(2, 0, 0);
        game.world.method_8652(at, ModBlocks.RITUAL_PEDESTAL.method_9564(), 3);
        RitualPedestalBlockEntity pedestal = (RitualPedestalBlockEntity) game.world.method_8321(at);
        // Only one shard of the three is taken to levitate; after five ticks, 2395 of the ritual's
        // 2400 remain.
        pedestal.startRitual(new class_1799(ModItems.CRYSTALITE_SHARD, 3));
        game.tick(5);
        class_2487 pedestalSaved = Game.save(pedestal);
        RitualPedestalBlockEntity pedestalLoaded = Game.load(ModBlockEntities.RITUAL_PEDESTAL, at, pedestal.method_11010(), pedestalSaved);
        assertEquals(pedestalSaved.toString(), Game.save(pedestalLoaded).toString());
        assertEquals(2395, pedestalSaved.get("RitualTicks"));
        assertTrue(pedestalLoaded.getLevitatingShard().method_31574(ModItems.CRYSTALITE_SHARD));
        assertEquals(1, pedestalLoaded.getLevitatingShard().getCount());

        class_2680 state = ModBlocks.PRISMATIC_ALTAR.method_9564();
        // Loading empty NBT gives an idle altar with zero charge, and an idle pedestal.
        PrismaticAltarBlockEntity idle = Game.load(ModBlockEntities.PRISMATIC_ALTAR, pos, state, new class_2487());
        assertEquals(0, idle.getCharge());
        assertFalse(idle.isInfusing());
        class_2586 idlePedestal = Game.load(ModBlockEntities.RITUAL_PEDESTAL, at, ModBlocks.RITUAL_PEDESTAL.method_9564(), new class_2487());
        assertFalse(((RitualPedestalBlockEntity) idlePedestal).isRitualActive());
    }
}
