// Stand-in for Minecraft's ProjectileUtil (intermediary class_1675).
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public class class_1675 {
    /** The nearest entity in the box, other than the shooter, whose bounding box the segment crosses. */
    public static class_3966 method_18075(class_1297 shooter, class_243 min, class_243 max, class_238 box,
            Predicate<class_1297> predicate, double maxDistanceSq) {
        double best = maxDistanceSq;
        class_3966 hit = null;
        for (class_1297 entity : shooter.method_37908().entities()) {
            if (entity == shooter || !entity.method_5829().intersects(box) || !predicate.test(entity)) continue;
            Optional<class_243> at = entity.method_5829().raycast(min, max);
            if (at.isPresent() && min.method_1025(at.get()) < best) {
                best = min.method_1025(at.get());
                hit = new class_3966(entity, at.get());
            }
        }
        return hit;
    }
}
