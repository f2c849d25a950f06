// Stand-in for Minecraft's CraftingRecipeInput (intermediary class_9694): the stacks of a crafting grid.
package net.minecraft;

import java.util.List;

public record class_9694(List<class_1799> stacks) implements class_9695 {
    @Override
    public class_1799 method_59984(int slot) { return stacks.get(slot); }

    @Override
    public int method_59983() { return stacks.size(); }
}
