/*
 * Places a mega tree at the context's origin, choosing the template from TreeTemplateRegistry by
 * the block given at construction and handing the building to
 * MegaTreeGenerator.generateForWorldGen.
 */
package fr.lorbetro.elros.megatrees.worldgen;

import com.mojang.serialization.Codec;

import fr.lorbetro.elros.megatrees.MegaTreeGenerator;
import fr.lorbetro.elros.megatrees.TreeTemplate;
import fr.lorbetro.elros.megatrees.TreeTemplateRegistry;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5821;

public class MegaTreeFeature extends class_3031<class_3111> {
    private final class_2248 saplingBlock;

    public MegaTreeFeature(Codec<class_3111> codec, class_2248 saplingBlock) {
        super(codec);
        this.saplingBlock = saplingBlock;
    }

    /**
     * Returns false and places nothing when the block has no template or the position above origin
     * fails method_22347; otherwise it reports success whatever the generator does.
     */
    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_2338 origin = context.method_33655();
        class_5281 level = context.method_33652();

        TreeTemplate template = TreeTemplateRegistry.getTemplate(saplingBlock);
        if (template == null) return false;

        if (!level.method_22347(origin.method_10084())) return false;

        MegaTreeGenerator.generateForWorldGen(level, origin, template);
        return true;
    }
}
