/*
 * Keeps at most one snapshot per player UUID in a static map. saveSnapshot replaces any earlier
 * snapshot for that player, and popSnapshot removes and returns it, giving null when none is
 * stored.
 */
package fr.lorbetro.elros.megatrees;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class TreeSnapshotStorage {
    private static final Map<UUID, Map<class_2338, class_2680>> SNAPSHOTS = new HashMap<>();

    public static void saveSnapshot(UUID playerUUID, Map<class_2338, class_2680> snapshot) { SNAPSHOTS.put(playerUUID, snapshot); }
    public static Map<class_2338, class_2680> popSnapshot(UUID playerUUID) { return SNAPSHOTS.remove(playerUUID); }
    public static boolean hasSnapshot(UUID playerUUID) { return SNAPSHOTS.containsKey(playerUUID); }
}
