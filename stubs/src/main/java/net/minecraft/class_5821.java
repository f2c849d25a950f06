// Stand-in for Minecraft's FeatureContext (intermediary class_5821).
package net.minecraft;

public record class_5821<FC>(class_5281 method_33652, class_2338 method_33655, class_5819 random, FC config) {
}
