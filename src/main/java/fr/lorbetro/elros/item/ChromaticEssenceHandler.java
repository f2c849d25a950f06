package fr.lorbetro.elros.item;

import fr.lorbetro.elros.component.ModComponents;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/**
 * Periodic server tick that handles the essence lifecycle:
 * <ul>
 *   <li>Removes expired charges (duration exceeded).</li>
 *   <li>Keeps the matching beneficial effect active on any player carrying a
 *       charged essence in their inventory.</li>
 * </ul>
 */
public class ChromaticEssenceHandler {

    /** How often (in ticks) to refresh the passive effects. */
    private static final int REFRESH_INTERVAL = 20;

    /** Effect duration applied on each refresh, longer than the interval so the effect doesn't lapse. */
    private static final int EFFECT_OVERLAP = REFRESH_INTERVAL + 40;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (server.method_3780() % REFRESH_INTERVAL != 0) return;

            for (class_3222 player : server.method_3760().method_14571()) {
                class_1661 inv = player.method_31548();
                long now = player.method_51469().method_8510();

                for (int i = 0; i < inv.method_5439(); i++) {
                    class_1799 stack = inv.method_5438(i);
                    if (!(stack.method_7909() instanceof ChromaticEssenceItem)) continue;

                    Integer colorId = stack.method_58694(ModComponents.ESSENCE_COLOR);
                    if (colorId == null) continue;

                    long expiry = stack.method_58695(ModComponents.ESSENCE_EXPIRY, 0L);

                    if (now >= expiry) {
                        ChromaticEssenceItem.clear(stack);
                        continue;
                    }

                    ChromaticColor color = ChromaticColor.fromId(colorId);
                    // The blue color's effect is given a longer duration than the others.
                    boolean isBlue = color.effect().comp_349() == class_1294.field_5925.comp_349();
                    int duration = isBlue ? EFFECT_OVERLAP + 200 : EFFECT_OVERLAP;

                    player.method_6092(new class_1293(color.effect(), duration, 0, true, false, true));
                }
            }
        });
    }
}
