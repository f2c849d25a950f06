/*
 * Checks what the mod's common and client start-ups register, by reading the registries and the
 * maps and listener lists kept by the stub Fabric classes. It then checks the creative tab and
 * places every mod block from its item in a fresh Game. The modIds helper lists a registry's
 * mod-namespace ids in registry order. The tab test and the placement test both depend on that
 * order, and the placement test uses it to work out where each block was put.
 */
package fr.lorbetro.elros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lorbetro.elros.block.ModBlocks;
import fr.lorbetro.elros.block.entity.ModBlockEntities;
import fr.lorbetro.elros.block.entity.PrismaticAltarBlockEntity;
import fr.lorbetro.elros.block.entity.RitualPedestalBlockEntity;
import fr.lorbetro.elros.client.ElrosCraftClient;
import fr.lorbetro.elros.component.ModComponents;
import fr.lorbetro.elros.entity.ModEntityTypes;
import fr.lorbetro.elros.item.ModItemGroups;
import fr.lorbetro.elros.item.ModItems;
import fr.lorbetro.elros.network.FocusModePayload;
import fr.lorbetro.elros.network.InfuseEssencePayload;
import fr.lorbetro.elros.particle.ModParticles;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11515;
import net.minecraft.class_1268;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.Game;

class StartTest {
    /**
     * JUnit creates one instance per test method by default, so each test gets a new Game.
     */
    private final Game game = Game.start();

    /**
     * Streams every registry entry and takes each key's id through method_29177. It keeps the ids
     * whose method_12836 equals ElrosCraft.MOD_ID, in the registry's iteration order.
     */
    private static List<class_2960> modIds(class_2378<?> registry) {
        return registry.method_29722().stream().map(e -> e.getKey().method_29177())
                .filter(id -> id.method_12836().equals(ElrosCraft.MOD_ID)).toList();
    }

    @Test
    void modStartRegistersItsContent() {
        // These exact counts change whenever the mod adds or removes an item or block. The loop
        // below requires 35 of the 44 items to be block items.
        assertEquals(44, modIds(class_7923.field_41178).size());
        List<class_2960> blocks = modIds(class_7923.field_41175);
        assertEquals(35, blocks.size());
        // Each mod block needs an item with the same id whose getBlock is that block. An item that
        // is not a class_1747 fails the cast with ClassCastException, and the id is passed as the
        // failure message.
        for (class_2960 id : blocks) {
            class_2248 block = class_7923.field_41175.method_63535(id);
            assertEquals(block, ((class_1747) class_7923.field_41178.method_63535(id)).getBlock(), id.toString());
        }
        assertTrue(ModBlockEntities.PRISMATIC_ALTAR.supports(ModBlocks.PRISMATIC_ALTAR.method_9564()));
        assertTrue(ModBlockEntities.RITUAL_PEDESTAL.supports(ModBlocks.RITUAL_PEDESTAL.method_9564()));
        assertEquals(2, modIds(class_7923.field_41181).size());
        // The stag's registered default attributes must give 14.0 for field_23716, the same health
        // the stag spawns with in StagTest.
        assertEquals(14.0, class_5132.DEFAULTS.get(ModEntityTypes.LUNAR_STAG).getValue(class_5134.field_23716));
        // List equality makes order count, so lens_infusion must be registered before
        // focus_infusion.
        assertEquals(List.of(class_2960.method_60654("elroscraft:lens_infusion"), class_2960.method_60654("elroscraft:focus_infusion")),
                modIds(class_7923.field_41189));
        assertEquals(ModItemGroups.ELROSCRAFT_TAB, class_7923.field_44687.method_63535(class_2960.method_60654("elroscraft:elroscraft")));
        assertEquals(ModParticles.LENS_GLOW, class_7923.field_41180.method_63535(class_2960.method_60654("elroscraft:lens_glow")));
        assertEquals(class_2960.method_60654("elroscraft:focus_mode"), class_7923.field_49658.method_10221(ModComponents.FOCUS_MODE));
        // Twelve of the field_41144 mod ids must have a method_12832 starting with mega_.
        assertEquals(12, modIds(class_7923.field_41144).stream().filter(id -> id.method_12832().startsWith("mega_")).count());
        // handler returns null for a payload type that has no receiver, so these lines require
        // both receivers and the InfuseEssencePayload codec to exist.
        assertNotNull(ServerPlayNetworking.handler(FocusModePayload.TYPE));
        assertNotNull(ServerPlayNetworking.handler(InfuseEssencePayload.TYPE));
        assertNotNull(PayloadTypeRegistry.playC2S().get(InfuseEssencePayload.TYPE));
        // Listener counts are exact, so registering one more use-block or end-of-server-tick
        // listener breaks these checks.
        assertEquals(2, UseBlockCallback.EVENT.listeners().size());
        assertEquals(1, ServerTickEvents.END_SERVER_TICK.listeners().size());
    }

    @Test
    void clientStartRegistersRenderersKeysAndHandlers() {
        assertTrue(BlockEntityRendererRegistry.FACTORIES.keySet().containsAll(List.of(ModBlockEntities.PRISMATIC_ALTAR, ModBlockEntities.RITUAL_PEDESTAL)));
        assertTrue(EntityModelLayerRegistry.PROVIDERS.keySet().containsAll(List.of(ElrosCraftClient.LUNAR_STAG_MODEL_LAYER, ElrosCraftClient.LUNAR_STAG_BABY_MODEL_LAYER)));
        assertTrue(EntityRendererRegistry.FACTORIES.containsKey(ModEntityTypes.LUNAR_STAG));
        assertEquals(class_11515.field_60924, BlockRenderLayerMap.LAYERS.get(ModBlocks.STARWOOD_LEAVES));
        assertEquals(class_11515.field_60926, BlockRenderLayerMap.LAYERS.get(ModBlocks.CRYSTAL_PANE));
        // Sixteen blocks get a render layer in all, STARWOOD_LEAVES and CRYSTAL_PANE among them.
        assertEquals(16, BlockRenderLayerMap.LAYERS.size());
        // The focus-mode key must be registered under its translation key with code 71.
        assertTrue(KeyBindingHelper.KEYS.stream().anyMatch(k -> k.getTranslationKey().equals("key.elroscraft.focus_mode") && k.getCode() == 71));
        assertEquals(3, ClientTickEvents.END_CLIENT_TICK.listeners().size());
        assertEquals(2, HudRenderCallback.EVENT.listeners().size());
        assertTrue(ParticleFactoryRegistry.getInstance().factories.containsKey(ModParticles.LENS_GLOW));
    }

    @Test
    void creativeTabListsTheModItemsUnderAnInfusedLens() {
        List<class_1799> stacks = ModItemGroups.ELROSCRAFT_TAB.getDisplayStacks();
        // The tab must list every mod item exactly once, in registration order, because the ids of
        // its display stacks must equal modIds.
        assertEquals(modIds(class_7923.field_41178), stacks.stream().map(s -> class_7923.field_41178.method_10221(s.method_7909())).toList());
        assertTrue(ModItemGroups.ELROSCRAFT_TAB.getIcon().method_31574(ModItems.INFUSED_LENS));
        assertEquals("ElrosCraft", ModItemGroups.ELROSCRAFT_TAB.getDisplayName().getString());
    }

    @Test
    void everyBlockPlacesFromItsItem() {
        // Block i of modIds is placed on the floor at x = −20 + i, so no two blocks share a spot.
        int x = -20;
        for (class_2960 id : modIds(class_7923.field_41175)) {
            class_2338 floor = new class_2338(x++, 63, 3);
            game.hold(class_1268.field_5808, new class_1799(class_7923.field_41178.method_63535(id)));
            game.useOnBlock(floor, class_2350.field_11036, class_1268.field_5808);
            // Each block lands on top of the clicked floor block, at y 64.
            assertEquals(class_7923.field_41175.method_63535(id), game.world.method_8320(floor.method_10084()).method_26204(), id.toString());
            // hold gave a one-item stack, and method_7960 must hold on the hand's stack after each
            // placement.
            assertTrue(game.player.method_6047().method_7960());
        }
        // Recomputes where the loop put these blocks: the block's index in modIds minus 20 is the
        // x it got. For example, a block at index 4 stands at x −16, y 64.
        class_2338 altar = new class_2338(modIds(class_7923.field_41175).indexOf(class_2960.method_60654("elroscraft:prismatic_altar")) - 20, 64, 3);
        class_2338 pedestal = new class_2338(modIds(class_7923.field_41175).indexOf(class_2960.method_60654("elroscraft:ritual_pedestal")) - 20, 64, 3);
        // Both the server world and the client world must hold the block entity.
        assertInstanceOf(PrismaticAltarBlockEntity.class, game.world.method_8321(altar));
        assertInstanceOf(PrismaticAltarBlockEntity.class, game.clientWorld.method_8321(altar));
        assertInstanceOf(RitualPedestalBlockEntity.class, game.world.method_8321(pedestal));
        assertInstanceOf(RitualPedestalBlockEntity.class, game.clientWorld.method_8321(pedestal));

        class_2338 moonstone = new class_2338(0, 64, 10);
        game.world.method_8652(moonstone, ModBlocks.MOONSTONE.method_9564(), 3);
        // Placing against face field_11034 must set field_12496 to field_11048, and against
        // field_11043 to field_11051. Each pass holds a fresh stack because the previous one was
        // placed.
        for (class_2350 side : List.of(class_2350.field_11034, class_2350.field_11043)) {
            game.hold(class_1268.field_5808, new class_1799(ModBlocks.CRYSTALITE_POST));
            game.useOnBlock(moonstone, side, class_1268.field_5808);
            assertEquals(ModBlocks.CRYSTALITE_POST.method_9564().method_11657(class_2741.field_12496, side == class_2350.field_11034
                    ? class_2350.class_2351.field_11048 : class_2350.class_2351.field_11051), game.world.method_8320(moonstone.method_10093(side)));
        }
    }
}
