/*
 * A post standing on its axis, like a pillar.
 */
package fr.lorbetro.elros.block;

import net.minecraft.class_2465;
import net.minecraft.class_4970;

public class PostBlock extends class_2465 {
    public PostBlock(class_4970.class_2251 properties) {
        super(properties);
    }
}
