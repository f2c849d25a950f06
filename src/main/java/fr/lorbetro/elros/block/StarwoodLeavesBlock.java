/*
 * Leaves block that passes 0.02 to its parent constructor and supplies a codec built from its own
 * constructor.
 */
package fr.lorbetro.elros.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class StarwoodLeavesBlock extends class_2397 {
    public static final MapCodec<StarwoodLeavesBlock> CODEC = method_54094(StarwoodLeavesBlock::new);

    public StarwoodLeavesBlock(class_4970.class_2251 properties) {
        super(0.02f, properties);
    }

    @Override
    public MapCodec<? extends class_2397> method_53969() {
        return CODEC;
    }

    /**
     * The empty body means the parent's behaviour for this hook never runs for this block.
     */
    @Override
    protected void method_67234(class_1937 level, class_2338 pos, class_5819 random) {
    }
}
