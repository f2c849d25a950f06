/*
 * An immutable record of the values that TreeTemplateRegistry stores for each block key.
 */
package fr.lorbetro.elros.megatrees;

import net.minecraft.class_2248;

public record TreeTemplate(class_2248 logBlock, class_2248 leafBlock, int minHeight, int maxHeight, double branchChance, String growthType) {}
