/*
 * Registers a block-use listener that reacts when the held stack matches MEGA_BONE_MEAL and the
 * target is in tag field_15462 or is one of two specific blocks. It then looks up a TreeTemplate
 * for that block and passes it to MegaTreeGenerator together with the player's method_5667 UUID,
 * the same key MegaUndoItem uses to pop a snapshot. Every other case returns field_5811.
 */
package fr.lorbetro.elros.megatrees;

import fr.lorbetro.elros.item.ModItems;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;

public class TreeGrowHandler {

    public static void registerEvents() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (world.method_8608()) return class_1269.field_5811;

            // Vérifie si le joueur utilise la méga poudre d'os
            if (!player.method_5998(hand).method_31574(ModItems.MEGA_BONE_MEAL)) {
                return class_1269.field_5811;
            }

            class_2338 pos = hitResult.method_17777();
            class_2680 state = world.method_8320(pos);

            // Vérifie si c'est une pousse ou un champignon du Nether
            boolean isPlantable = state.method_26164(class_3481.field_15462)
                    || state.method_27852(class_2246.field_22121)
                    || state.method_27852(class_2246.field_22114);

            // A block can pass this test and still have no template; in that case control falls
            // through to field_5811 below. The two blocks tested by identity are the NETHER keys
            // of TreeTemplateRegistry.
            if (isPlantable) {
                TreeTemplate template = TreeTemplateRegistry.getTemplate(state.method_26204());

                if (template != null) {
                    System.out.println("Generation de l'arbre geant initiee !");

                    // Particules autour de la pousse
                    if (world instanceof class_3218 serverWorld) {
                        // Particles appear only when world is a class_3218, but generation below
                        // runs either way; the 0.5 offsets place the effect at the middle of the
                        // block.
                        double px = pos.method_10263() + 0.5;
                        double py = pos.method_10264() + 0.5;
                        double pz = pos.method_10260() + 0.5;

                        // Explosion de particules et grand nuage central !
                        serverWorld.method_65096(class_2398.field_11211, px, py, pz,
                                100, 1.5, 0.5, 1.5, 0.2);
                        serverWorld.method_65096(class_2398.field_11236, px, py + 1, pz,
                                1, 0, 0, 0, 0.0);
                    }

                    // Lance la génération de l'arbre
                    MegaTreeGenerator.generate(world, pos, template, player.method_5667());
                    return class_1269.field_5812;
                }
            }
            return class_1269.field_5811;
        });
    }
}
