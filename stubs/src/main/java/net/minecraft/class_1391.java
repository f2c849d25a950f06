// Stand-in for Minecraft's TemptGoal (intermediary class_1391): keeps the predicate of the items that tempt.
package net.minecraft;

import java.util.function.Predicate;

public class class_1391 extends class_1352 {
    private final Predicate<class_1799> predicate;

    public class_1391(class_1314 mob, double speed, Predicate<class_1799> predicate, boolean canBeScared) {
        this.predicate = predicate;
    }

    public boolean isTemptedBy(class_1799 stack) { return predicate.test(stack); }
}
