/*
 * Defines the Lunar Stag's mesh and animates it from a render state. createBodyLayer builds a
 * 64×64-textured part tree with a body, a head part holding the neck, skull, snout, ears and
 * antler boxes, and four legs. The constructor looks up those parts by the child names used there.
 * method_2819 then sets head rotation and leg swing from each state it receives.
 */
package fr.lorbetro.elros.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10030;
import net.minecraft.class_1921;
import net.minecraft.class_3532;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public class LunarStagModel extends class_583<class_10030> {

    private final class_630 root;
    private final class_630 head;
    private final class_630 body;
    private final class_630 rightHindLeg;
    private final class_630 leftHindLeg;
    private final class_630 rightFrontLeg;
    private final class_630 leftFrontLeg;

    /**
     * The names passed to method_32086 must match the child names given in createBodyLayer, or
     * these lookups will not find the parts.
     */
    public LunarStagModel(class_630 root) {
        super(root, class_1921::method_23578);
        this.root = root;
        this.body = root.method_32086("body");
        this.head = root.method_32086("head");
        this.rightHindLeg = root.method_32086("right_hind_leg");
        this.leftHindLeg = root.method_32086("left_hind_leg");
        this.rightFrontLeg = root.method_32086("right_front_leg");
        this.leftFrontLeg = root.method_32086("left_front_leg");
    }

    public static class_5607 createBodyLayer() {
        class_5609 meshdefinition = new class_5609();
        class_5610 partdefinition = meshdefinition.method_32111();

        // Body (quadruped box 8×9×16)
        partdefinition.method_32117("body",
            class_5606.method_32108().method_32101(0, 0).method_32097(-4.0F, -5.0F, -8.0F, 8.0F, 9.0F, 16.0F),
            class_5603.method_32090(0.0F, 9.0F, 1.0F));

        // Neck/head - head positioned forward
        class_5606 headbuilder = class_5606.method_32108();
        // Neck
        headbuilder.method_32101(0, 25).method_32097(-2.0F, -6.0F, -2.0F, 4.0F, 9.0F, 4.0F);
        // Skull
        headbuilder.method_32101(32, 25).method_32097(-2.5F, -10.0F, -4.5F, 5.0F, 5.0F, 5.0F);
        // Snout
        headbuilder.method_32101(0, 0).method_32097(-1.5F, -8.0F, -7.5F, 3.0F, 3.0F, 4.0F);
        // Ear
        headbuilder.method_32101(0, 38).method_32097(-4.5F, -11.0F, -2.5F, 2.0F, 1.0F, 4.0F);
        // Mirrored ear (mirroring stays on for the following boxes)
        headbuilder.method_32101(0,38).method_32096().method_32097(2.5F, -11.0F, -2.5F, 2.0F, 1.0F, 4.0F);
        // Small antlers
        headbuilder.method_32101(48, 0).method_32097(-4.5F, -18.0F, -2.0F, 2.0F, 9.0F, 2.0F);
        headbuilder.method_32101(48, 11).method_32097(-7.5F, -16.0F, -2.0F, 3.0F, 2.0F, 2.0F);
        headbuilder.method_32101(48, 15).method_32097(-5.5F, -21.0F, -3.0F, 2.0F, 4.0F, 2.0F);
        // The right-hand antler boxes use UV column 56 where the left ones use 48. They are drawn
        // with the mirroring still on from the second ear.
        headbuilder.method_32101(56, 0).method_32097(2.5F, -18.0F, -2.0F, 2.0F, 9.0F, 2.0F);
        headbuilder.method_32101(56, 11).method_32097(4.5F, -16.0F, -2.0F, 3.0F, 2.0F, 2.0F);
        headbuilder.method_32101(56, 15).method_32097(3.5F, -21.0F, -3.0F, 2.0F, 4.0F, 2.0F);
        // The head's box coordinates are relative to this pivot at (0, 6, -6), and the head
        // rotation set in method_2819 turns the whole group, antlers included, about it.
        partdefinition.method_32117("head", headbuilder,
            class_5603.method_32090(0.0F, 6.0F, -6.0F));

        // Legs (3×15×3)
        partdefinition.method_32117("right_hind_leg",
            class_5606.method_32108().method_32101(20, 25).method_32097(-1.5F, 0.0F, -1.5F, 3.0F, 15.0F, 3.0F),
            class_5603.method_32090(-3.0F, 9.0F, 6.0F));
        // Left legs reuse the right legs' UV at (20, 25) with mirroring and a pivot x of +3
        // instead of -3.
        partdefinition.method_32117("left_hind_leg",
            class_5606.method_32108().method_32101(20, 25).method_32096().method_32097(-1.5F, 0.0F, -1.5F, 3.0F, 15.0F, 3.0F),
            class_5603.method_32090(3.0F, 9.0F, 6.0F));
        partdefinition.method_32117("right_front_leg",
            class_5606.method_32108().method_32101(20, 25).method_32097(-1.5F, 0.0F, -1.5F, 3.0F, 15.0F, 3.0F),
            class_5603.method_32090(-3.0F, 9.0F, -5.0F));
        partdefinition.method_32117("left_front_leg",
            class_5606.method_32108().method_32101(20, 25).method_32096().method_32097(-1.5F, 0.0F, -1.5F, 3.0F, 15.0F, 3.0F),
            class_5603.method_32090(3.0F, 9.0F, -5.0F));

        // All UV offsets above fall inside this 64×64 texture size.
        return class_5607.method_32110(meshdefinition, 64, 64);
    }

    @Override
    public void method_2819(class_10030 state) {
        super.method_2819(state);

        // Head rotation from entity look direction
        this.head.field_3654 = state.field_53448 * (float) (Math.PI / 180.0);
        this.head.field_3675 = state.field_53447 * (float) (Math.PI / 180.0);

        // Swing legs while walking
        float walkSpeed = state.field_53451;
        float walkPos = state.field_53450;
        // Each leg's angle is cos(walkPos*0.6662) scaled by 1.4*walkSpeed. When walkSpeed is 0,
        // every leg rests at 0. The right-hind and left-front legs share one phase, and the other
        // two are offset by PI, so diagonal pairs swing together and opposite to each other.
        this.rightHindLeg.field_3654 = class_3532.method_15362(walkPos * 0.6662F) * 1.4F * walkSpeed;
        this.leftHindLeg.field_3654 = class_3532.method_15362(walkPos * 0.6662F + (float) Math.PI) * 1.4F * walkSpeed;
        this.rightFrontLeg.field_3654 = class_3532.method_15362(walkPos * 0.6662F + (float) Math.PI) * 1.4F * walkSpeed;
        this.leftFrontLeg.field_3654 = class_3532.method_15362(walkPos * 0.6662F) * 1.4F * walkSpeed;
    }
}
