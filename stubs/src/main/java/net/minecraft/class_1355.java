// Stand-in for Minecraft's GoalSelector (intermediary class_1355): the goals by priority.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1355 {
    public final List<Prioritized> goals = new ArrayList<>();

    public record Prioritized(int priority, class_1352 goal) {
    }

    public void method_6277(int priority, class_1352 goal) { goals.add(new Prioritized(priority, goal)); }
}
