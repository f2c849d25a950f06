/*
 * Exercises the Lunar Stag in a simulated Game. It spawns a stag from its egg and checks its
 * attributes, goals and breeding, tests the natural spawn rule, reads the poses and textures drawn
 * by day and by night, and steps the lens glow particle through its twenty-tick life. The spawn
 * helper places the egg and then fetches the stag from the world's entity list. The models helper
 * renders one frame and keeps only the model draws, in draw order, and the renderer test indexes
 * into that list.
 */
package fr.lorbetro.elros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lorbetro.elros.block.ModBlocks;
import fr.lorbetro.elros.client.LunarStagModel;
import fr.lorbetro.elros.entity.LunarStag;
import fr.lorbetro.elros.entity.ModEntityTypes;
import fr.lorbetro.elros.item.ModItems;
import fr.lorbetro.elros.particle.ModParticles;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1317;
import net.minecraft.class_1355;
import net.minecraft.class_1391;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3730;
import net.minecraft.class_4003;
import net.minecraft.class_4597;
import net.minecraft.class_5134;
import net.minecraft.class_5819;
import net.minecraft.class_630;

import org.junit.jupiter.api.Test;

import standin.Game;

class StagTest {
    /**
     * JUnit builds a new test instance for each test method by default, so every test starts from
     * its own Game.
     */
    private final Game game = Game.start();

    /**
     * Uses the egg against face field_11036 of the block at (2, 63, 2) and returns the first
     * LunarStag in the entity list. When several stags exist, this is whichever one the list
     * yields first, and orElseThrow fails the test when none spawned.
     */
    private LunarStag spawn() {
        game.hold(class_1268.field_5808, new class_1799(ModItems.LUNAR_STAG_SPAWN_EGG));
        game.useOnBlock(new class_2338(2, 63, 2), class_2350.field_11036, class_1268.field_5808);
        return (LunarStag) game.world.entities().stream().filter(e -> e instanceof LunarStag).findFirst().orElseThrow();
    }

    /**
     * Keeps only the ModelDraw entries of the frame's world pass, in their draw order, which the
     * renderer test relies on.
     */
    private List<class_4597.ModelDraw> models() {
        return game.renderFrame().world().stream().filter(d -> d instanceof class_4597.ModelDraw).map(d -> (class_4597.ModelDraw) d).toList();
    }

    @Test
    void spawnEggSpawnsAStagWithItsAttributesAndGoals() {
        LunarStag stag = spawn();
        // The stag appears one block above the clicked one: the click is at (2, 63, 2) and the
        // stag stands at (2, 64, 2).
        assertEquals(new class_2338(2, 64, 2), stag.method_24515());
        assertEquals(14, stag.getHealth());
        assertEquals(0.22F, stag.getAttributes().getValue(class_5134.field_23719));
        assertEquals(6.0, stag.getAttributes().getValue(class_5134.field_49079));
        // Exactly eight goals with priorities 0 to 7 in order, so list index equals priority and
        // get(3) below is the priority-3 goal.
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7), stag.field_6201.goals.stream().map(class_1355.Prioritized::priority).toList());
        class_1391 tempt = (class_1391) stag.field_6201.goals.get(3).goal();
        assertTrue(tempt.isTemptedBy(new class_1799(ModBlocks.FROSTBELL)));
        assertTrue(stag.method_6481(new class_1799(ModBlocks.GLIMMERCAP)));
        assertFalse(stag.method_6481(new class_1799(ModItems.LUNAR_ANTLER)));
        // A second spawn() adds another stag to the world, and method_5613 given that stag must
        // return a LunarStag.
        assertInstanceOf(LunarStag.class, stag.method_5613(game.world, spawn()));
    }

    @Test
    void spawnRuleWantsGrassBelow() {
        // Seed 1 keeps any random draws made by the spawn rule the same on every run.
        class_5819 random = class_5819.method_43049(1);
        assertTrue(class_1317.method_20638(ModEntityTypes.LUNAR_STAG, game.world, class_3730.NATURAL, new class_2338(4, 64, 4), random));
        // The placed block becomes the one under (4, 65, 4), and the rule must then refuse that
        // spot.
        game.world.method_8652(new class_2338(4, 64, 4), class_2246.field_10340.method_9564(), 3);
        assertFalse(class_1317.method_20638(ModEntityTypes.LUNAR_STAG, game.world, class_3730.NATURAL, new class_2338(4, 65, 4), random));
    }

    @Test
    void rendererPosesTheModelAndGlowsAtNight() {
        LunarStag stag = spawn();
        stag.headYaw = 30;
        stag.bodyYaw = 10;
        stag.pitch = 15;
        stag.limbPos = 1;
        stag.limbSpeed = 0.5f;
        game.setTimeOfDay(1000);
        List<class_4597.ModelDraw> day = models();
        assertEquals(1, day.size());
        assertEquals("elroscraft:textures/entity/lunar_stag/lunar_stag.png", day.get(0).layer().texture().toString());
        class_630 root = day.get(0).model().getRoot();
        assertEquals(Math.toRadians(15), root.method_32086("head").field_3654, 1e-6);
        // Head yaw is relative to the body: 30 − 10 = 20 degrees.
        assertEquals(Math.toRadians(20), root.method_32086("head").field_3675, 1e-6);
        // Leg swing is cos(limbPos × 0.6662) × 1.4 × limbSpeed: cos(0.6662) ≈ 0.786, and 0.786 ×
        // 0.7 gives about 0.550 radians.
        assertEquals(Math.cos(0.6662) * 1.4 * 0.5, root.method_32086("right_hind_leg").field_3654, 1e-6);
        assertEquals(11, root.method_32086("head").cuboids.size());

        game.setTimeOfDay(14000);
        List<class_4597.ModelDraw> night = models();
        // At night a second draw follows the base model, on the eyes layer with the antler glow
        // texture.
        assertEquals("eyes", night.get(1).layer().name());
        assertEquals("elroscraft:textures/entity/lunar_stag/lunar_stag_antlers_glow.png", night.get(1).layer().texture().toString());

        stag.baby = true;
        LunarStagModel baby = (LunarStagModel) models().get(0).model();
        assertNotSame(day.get(0).model(), baby);
    }

    @Test
    void lensGlowFadesAndPulsesForTwentyTicks() {
        class_4003 particle = (class_4003) game.spawnParticle(ModParticles.LENS_GLOW, 0, 70, 0, 0, 0.01, 0);
        assertEquals("elroscraft:lens_glow", particle.getSprite().toString());
        assertEquals(0.8f, particle.getAlpha());
        game.tick(5);
        // Alpha falls linearly over the 20-tick life: after 5 ticks it is 15 / 20 × 0.8 = 0.6.
        assertEquals(15 / 20f * 0.8f, particle.getAlpha(), 1e-6);
        // Size pulses around 0.15: at tick 5 it is 0.15 + 0.05 × sin(1.5) ≈ 0.1999.
        assertEquals(0.15f + 0.05f * (float) Math.sin(5 * 0.3), particle.getSize(), 1e-6);
        game.tick(15);
        // At age 20 the particle is still alive with alpha 0. It is removed only on the next tick,
        // and the game's particle list empties then.
        assertTrue(particle.isAlive());
        assertEquals(0f, particle.getAlpha(), 1e-6);
        game.tick(1);
        assertFalse(particle.isAlive());
        assertTrue(game.particles.isEmpty());
    }
}
