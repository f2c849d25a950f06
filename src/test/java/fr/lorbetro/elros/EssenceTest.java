/*
 * Checks chromatic essences carried in the player's inventory. Infused stacks apply status effects
 * on a twenty-tick cycle, and once the world time passes their expiry they lose their colour,
 * expiry and dye and give nothing more. Tooltips describe inert and infused stacks.
 */
package fr.lorbetro.elros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lorbetro.elros.component.ModComponents;
import fr.lorbetro.elros.item.ChromaticColor;
import fr.lorbetro.elros.item.ChromaticEssenceItem;
import fr.lorbetro.elros.item.ModItems;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

import standin.Game;

class EssenceTest {
    private final Game game = Game.start();

    /**
     * Infuses a new essence with a colour against the server world, which sets its expiry from
     * that world's time, and writes it into the given inventory slot.
     */
    private class_1799 carry(ChromaticColor color, int slot) {
        class_1799 stack = new class_1799(ModItems.CHROMATIC_ESSENCE);
        ChromaticEssenceItem.infuse(stack, color, game.world);
        game.player.method_31548().setStack(slot, stack);
        return stack;
    }

    @Test
    void carriedEssenceGivesItsEffectEveryTwentyTicksUntilItExpires() {
        class_1799 stack = carry(ChromaticColor.GREEN, 5);
        carry(ChromaticColor.BLUE, 6);
        // Nothing on ticks 1 to 19. The twentieth tick applies one ambient effect per carried
        // essence, lasting 60 and 260 ticks.
        game.tick(19);
        assertTrue(game.player.getEffects().isEmpty());
        game.tick(1);
        class_1293 effect = game.player.getEffects().get(class_1294.field_5924.comp_349());
        assertEquals(60, effect.getDuration());
        assertTrue(effect.isAmbient());
        assertEquals(260, game.player.getEffects().get(class_1294.field_5925.comp_349()).getDuration());

        // Puts the world ten ticks before the expiry and clears the effects. The next twenty ticks
        // pass the expiry, so no effect returns and the stack drops all three components.
        game.world.time = stack.method_58694(ModComponents.ESSENCE_EXPIRY) - 10;
        game.player.getEffects().clear();
        game.tick(20);
        assertTrue(game.player.getEffects().isEmpty());
        assertNull(stack.method_58694(ModComponents.ESSENCE_COLOR));
        assertNull(stack.method_58694(ModComponents.ESSENCE_EXPIRY));
        assertNull(stack.method_58694(class_9334.field_49644));
    }

    @Test
    void tooltipNamesTheColourAndItsEffect() {
        assertEquals(List.of("Inert: infuse it at a prismatic altar"), game.tooltip(new class_1799(ModItems.CHROMATIC_ESSENCE)));
        assertEquals(List.of("Magenta", "effect.minecraft.absorption"), game.tooltip(carry(ChromaticColor.MAGENTA, 5)));
    }
}
