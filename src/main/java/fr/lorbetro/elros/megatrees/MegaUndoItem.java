/*
 * Undoes the player's last stored tree snapshot. It takes that snapshot out of
 * TreeSnapshotStorage, keyed by the player's method_5667 UUID, and writes each saved state back at
 * its position. The writes are spread over repeated executor runs of at most 3000 entries each.
 * The snapshot is removed before restoring begins, so each one can be undone only once.
 */
package fr.lorbetro.elros.megatrees;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class MegaUndoItem extends class_1792 {
    public MegaUndoItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1657 player = context.method_8036();

        // Acts only when method_8608 is false and a player is present; every other case returns
        // field_5811 without changing anything.
        if (!world.method_8608() && player != null) {
            if (!TreeSnapshotStorage.hasSnapshot(player.method_5667())) {
                player.method_7353(class_2561.method_43470("§cAucun arbre à annuler !"), false);
                return class_1269.field_5814;
            }

            Map<class_2338, class_2680> snapshot = TreeSnapshotStorage.popSnapshot(player.method_5667());
            final class_3218 serverLevel = (class_3218) world;

            // File des blocs à restaurer, traitée par paquets
            Queue<Map.Entry<class_2338, class_2680>> queue = new ConcurrentLinkedQueue<>(snapshot.entrySet());
            // For example, 7500 entries take three runs that place 3000, 3000 and 1500 blocks.
            int BLOCKS_PER_TICK = 3000;

            // Each run re-submits the same Runnable through execute while entries remain, so this
            // call does not wait; field_5812 is returned before any block is restored.
            serverLevel.method_8503().execute(new Runnable() {
                @Override
                public void run() {
                    int placed = 0;

                    // On pose un paquet de blocs par tick
                    while (!queue.isEmpty() && placed < BLOCKS_PER_TICK) {
                        Map.Entry<class_2338, class_2680> entry = queue.poll();
                        if (entry != null) {
                            // On replace le bloc exactement comme il était (Flag 3 = Update normal)
                            serverLevel.method_8652(entry.getKey(), entry.getValue(), 3);
                        }
                        // Every poll counts, even one that returns null, so a single run stops
                        // after 3000 polls.
                        placed++;
                    }

                    // On continue au prochain tick si besoin
                    if (!queue.isEmpty()) {
                        serverLevel.method_8503().execute(this);
                    } else {
                        // Particules en fin d'annulation
                        class_2338 pos = context.method_8037();
                        // The position comes from the captured context (the block that was
                        // clicked), not from any snapshot entry.
                        serverLevel.method_65096(class_2398.field_23190,
                                pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                                50, 2.0, 2.0, 2.0, 0.1);
                        player.method_7353(class_2561.method_43470("§aArbre annulé !"), false);
                    }
                }
            });

            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }
}
