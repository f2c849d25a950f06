/*
 * Grows a large procedural tree in a world from a TreeTemplate. Roots, a tapering trunk that can
 * drift sideways, random branches tipped with foliage, a canopy that depends on the growth type,
 * and scattered epiphytes are all turned into position and block-state pairs. These pairs go into
 * one queue and are written to the world in queue order. Three public entry points share this
 * pipeline: generate (snapshot, particle intro, background build, then placement in per-task
 * slices), generateTreeStructureSynchronous (build and place in one blocking pass) and
 * generateForWorldGen (build, then write only inside a three-by-three chunk window). Each
 * placement first checks that the block already there is replaceable, so an earlier queue entry
 * can block a later one at the same spot.
 */
package fr.lorbetro.elros.megatrees;

import fr.lorbetro.elros.block.ModBlocks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_5281;
import net.minecraft.class_5778;
import net.minecraft.class_5819;

/**
 * Stateless holder of static methods; every call builds its own queue and Random, so separate
 * calls share no generation state.
 */
public class MegaTreeGenerator {

    /**
     * Does nothing unless the world is a class_3218. The snapshot is taken synchronously on the
     * calling thread before any block changes. The particle spiral and the tree build then
     * continue in the background, so this method returns long before any block is placed.
     */
    public static void generate(class_1937 world, class_2338 basePos, TreeTemplate template, UUID playerUUID) {
        if (world instanceof class_3218 serverLevel) {

            // 1. SAUVEGARDE DE LA GROTTE
            Map<class_2338, class_2680> snapshot = new HashMap<>();
            // The captured box grows with the template's tallest tree. For maxHeight 60: radius 50
            // and top 80, giving 101 x 91 x 101 = 928,291 captured positions. All of them are read
            // here on the caller's thread.
            int snapshotRadius = 20 + (template.maxHeight() / 2);
            int snapshotHeight = template.maxHeight() + 20;

            // The vertical range starts 10 below the base, so downward-growing roots also fall
            // inside the captured volume.
            for (int x = -snapshotRadius; x <= snapshotRadius; x++) {
                for (int y = -10; y <= snapshotHeight; y++) {
                    for (int z = -snapshotRadius; z <= snapshotRadius; z++) {
                        class_2338 scanPos = basePos.method_10069(x, y, z);
                        snapshot.put(scanPos, serverLevel.method_8320(scanPos));
                    }
                }
            }

            // Stored under the player's UUID before anything is built, so the saved states are the
            // pre-tree world.
            TreeSnapshotStorage.saveSnapshot(playerUUID, snapshot);

            // 2. PHASE MAGIQUE
            double px = basePos.method_10263() + 0.5;
            // Block-centre coordinates for the particle spiral; the 0.5 offsets put particles in
            // the middle of the base block rather than at its corner.
            double py = basePos.method_10264() + 0.5;
            double pz = basePos.method_10260() + 0.5;

            // 40 runs at the 50 ms period below take about two seconds before the tree starts
            // building.
            int durationInTicks = 40;
            AtomicInteger elapsedTicks = new AtomicInteger(0);
            // A private single-thread scheduler drives the animation. It is shut down from inside
            // its own task once the animation ends, so no thread is left running afterwards.
            ScheduledExecutorService localScheduler = Executors.newSingleThreadScheduledExecutor();

            // Each run either emits one animation frame or, on the run after the last frame, ends
            // the scheduler and starts the build. The tick count lives in an AtomicInteger because
            // the task body runs on the scheduler thread, not on the thread that called generate.
            Runnable particleTask = new Runnable() {
                @Override
                public void run() {
                    // Incrementing before the test makes the frames ticks 1..40; tick 41 takes the
                    // else branch exactly once.
                    int currentTick = elapsedTicks.incrementAndGet();
                    if (currentTick <= durationInTicks) {
                        // The spiral closes in and rises as the ticks go by. At tick 20 the radius
                        // is 1.5 * 0.5 = 0.75, the angle is 10 radians and the height is 20 / 40 *
                        // 3 = 1.5 blocks above the base centre. At tick 40 the radius reaches 0.
                        double radius = 1.5 * (1.0 - ((double) currentTick / durationInTicks));
                        double angle = currentTick * 0.5;
                        double offsetX = Math.cos(angle) * radius;
                        double offsetZ = Math.sin(angle) * radius;
                        double offsetY = ((double) currentTick / durationInTicks) * 3.0;

                        // Les particules partent du thread du serveur
                        serverLevel.method_8503().execute(() -> {
                            serverLevel.method_65096(class_2398.field_11213, px + offsetX, py + offsetY, pz + offsetZ, 1, 0.0, 0.0, 0.0, 0.0);
                            // The second, scattered particle kind appears only on even ticks,
                            // within plus or minus 1.5 blocks of the base centre horizontally.
                            if (currentTick % 2 == 0) {
                                serverLevel.method_65096(class_2398.field_43379, px + (Math.random() * 3.0 - 1.5), py, pz + (Math.random() * 3.0 - 1.5), 2, 0.0, 0.2, 0.0, 0.1);
                            }
                        });
                    } else {
                        // Calling shutdown lets this run finish but schedules no more runs.
                        // generateTreeStructure is therefore reached only once, and it is called
                        // from the scheduler thread.
                        localScheduler.shutdown();
                        generateTreeStructure(serverLevel, basePos, template, playerUUID);
                    }
                }
            };

            // The first run is immediate (delay 0), then one run every 50 ms.
            localScheduler.scheduleAtFixedRate(particleTask, 0, 50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Builds the whole tree queue inside CompletableFuture.runAsync, away from the server thread.
     * The order inside the task is roots, trunk layers with branches, canopy, then a halo particle
     * posted to the server executor, epiphyte injection, and finally handing the queue to
     * applyBlockPlacementQueue. World writes happen only from tasks run on the server executor.
     */
    private static void generateTreeStructure(class_3218 serverLevel, class_2338 basePos, TreeTemplate template, UUID playerUUID) {
        // A concurrent queue, because it is filled on the async thread and then drained by tasks
        // on the server executor.
        Queue<BlockAssignment> blockQueue = new ConcurrentLinkedQueue<>();
        Random random = new Random();

        // Each step appends to blockQueue, and placement follows that order. Roots therefore go
        // into the world before the trunk, and the trunk before the canopy.
        CompletableFuture.runAsync(() -> {
            // The very first entry writes a fixed block state at the base position, before any
            // root or trunk block.
            blockQueue.add(new BlockAssignment(basePos, class_2246.field_10124.method_9564()));
            // The height is drawn uniformly in [minHeight, maxHeight], inclusive. For example, min
            // 30 and max 40 gives nextInt(11) + 30, that is 30..40. maxHeight must not be below
            // minHeight, or nextInt receives a bound of zero or less and throws.
            int height = random.nextInt(template.maxHeight() - template.minHeight() + 1) + template.minHeight();

            // --- ÉTAPE ÉTENDUE : RACINES ---
            if (template.growthType().equals("MANGROVE")) {
                // Racines d'échasses (Kneed Roots)
                int numberOfRoots = 6 + random.nextInt(3);
                // There are 6..8 stilt roots, spaced evenly round the trunk, each turned up to 0.3
                // radians further. Each root is two thick segments: from a point up the trunk out
                // to a knee, then from the knee down below ground.
                for (int i = 0; i < numberOfRoots; i++) {
                    double angle = i * (2.0 * Math.PI / numberOfRoots) + (random.nextDouble() * 0.3);
                    // Roots start 5..8 blocks above the base, so they arch outward from the trunk
                    // instead of leaving at ground level.
                    class_2338 rootStart = basePos.method_10086(5 + random.nextInt(4));

                    // Extrémité au sol bien écartée (rayon 8 à 11 blocs)
                    int extX = rootStart.method_10263() + (int)(Math.cos(angle) * (8 + random.nextInt(4)));
                    // The X and Z reaches take separate random draws in 8..11, so the knee lies on
                    // a slightly skewed circle. At angle 0: cos 1 and sin 0 give extX = start +
                    // 8..11 and extZ = start.
                    int extZ = rootStart.method_10260() + (int)(Math.sin(angle) * (8 + random.nextInt(4)));

                    // The knee is two blocks below the root's start, at its furthest horizontal
                    // reach.
                    class_2338 rootKnee = new class_2338(extX, rootStart.method_10264() - 2, extZ);
                    // The root end steps about two more blocks outward and always ends six blocks
                    // below the base, whatever height the root started at.
                    class_2338 rootEnd = new class_2338(extX + (int)(Math.cos(angle) * 2), basePos.method_10264() - 6, extZ + (int)(Math.sin(angle) * 2));

                    // Both segments start at radius 2, and Bresenham thins each one toward its
                    // end.
                    generateBresenhamLine(rootStart, rootKnee, template.logBlock().method_9564(), 2, blockQueue);
                    generateBresenhamLine(rootKnee, rootEnd, template.logBlock().method_9564(), 2, blockQueue);
                }
            } else {
                // Racines généralistes
                int numberOfRoots = random.nextInt(3) + 5;
                // There are 5..7 roots, spaced evenly, each turned by up to 0.2 radians either
                // way. Each one starts 0 or 1 block above the base.
                for (int i = 0; i < numberOfRoots; i++) {
                    double rootAngleHorizontal = i * (2.0 * Math.PI / numberOfRoots) + (random.nextDouble() * 0.4 - 0.2);
                    // The negative vertical angle of 10..25 degrees makes every root slope
                    // downward.
                    double rootAngleVertical = -Math.toRadians(10 + random.nextDouble() * 15);
                    int rootLength = 10 + random.nextInt(6);
                    class_2338 rootStart = basePos.method_10086(random.nextInt(2));
                    // Spherical-to-grid conversion, where the int casts round toward zero.
                    // Example: length 12 at -20 degrees gives horizontal 12 * 0.94 = 11.28, so 11
                    // blocks out, and vertical 12 * -0.342 = -4.10, so 4 down.
                    int targetX = rootStart.method_10263() + (int)(rootLength * Math.cos(rootAngleVertical) * Math.cos(rootAngleHorizontal));
                    int targetY = rootStart.method_10264() + (int)(rootLength * Math.sin(rootAngleVertical));
                    int targetZ = rootStart.method_10260() + (int)(rootLength * Math.cos(rootAngleVertical) * Math.sin(rootAngleHorizontal));
                    class_2338 rootEnd = new class_2338(targetX, targetY, targetZ);
                    generateBresenhamLine(rootStart, rootEnd, template.logBlock().method_9564(), 2, blockQueue);
                }
            }

            // --- ÉTAPE : GÉNÉRATION DU TRONC ---
            int currentXOffset = 0;
            int currentZOffset = 0;

            // Builds one horizontal disc of log per trunk layer. Each layer can also spawn one
            // branch, and for PALE one chosen layer also gets the heart block.
            for (int y = 0; y < height; y++) {
                // The drift starts only above layer 10, with a 12% chance per layer. FLAT, PALE
                // and NETHER shift by -2..2 on each axis, CONE never drifts, and every other type
                // shifts by -1..1. The offsets add up over the layers, so the top of the trunk and
                // the canopy above it can end up well off-centre.
                if (y > 10 && random.nextFloat() < 0.12f) {
                    if (template.growthType().equals("FLAT") || template.growthType().equals("PALE") || template.growthType().equals("NETHER")) {
                        currentXOffset += random.nextInt(5) - 2;
                        currentZOffset += random.nextInt(5) - 2;
                    } else if (!template.growthType().equals("CONE")) {
                        currentXOffset += random.nextInt(3) - 1;
                        currentZOffset += random.nextInt(3) - 1;
                    }
                }

                // MEGA trunks are one and a half times as wide at the base as the others.
                double radiusFactor = template.growthType().equals("MEGA") ? 6.0 : 4.0;
                // The radius tapers linearly with height and is clamped to at least 1. MEGA with
                // height 40 at y = 10: 6 * 0.75 = 4.5, so r = 5 and cells with x² + z² <= 20.25
                // are filled. Near the top, the clamp keeps a disc of radius 1 (five blocks).
                double currentRadius = radiusFactor * (1.0 - ((double) y / height));
                if (currentRadius < 1.0) currentRadius = 1.0;

                // Each layer is centred at the base raised by y, then shifted by the drift so far.
                class_2338 centerPos = basePos.method_10086(y).method_10069(currentXOffset, 0, currentZOffset);
                int r = (int) Math.ceil(currentRadius);

                // Scans the square of half-size ceil(radius) and keeps only cells inside the
                // circle.
                for (int x = -r; x <= r; x++) {
                    for (int z = -r; z <= r; z++) {
                        if ((x * x + z * z) <= (currentRadius * currentRadius)) {
                            blockQueue.add(new BlockAssignment(centerPos.method_10069(x, 0, z), template.logBlock().method_9564()));
                        }
                    }
                }

                // Ramifications classiques
                double progress = (double) y / height;
                // These three locals stay false and zero when no branch rule matches the current
                // height.
                boolean canSpawnBranch = false;
                double branchAngleVertical = 0;
                int branchLength = 0;

                // The first matching rule wins. CONE uses its short, near-flat rule only above 40%
                // of the height, and FLAT uses its long rule only above 70%. Below those heights
                // both types fall through to the general rule, so CONE trees can branch like the
                // others between 25% and 40%, and FLAT trees between 25% and 70%.
                if (template.growthType().equals("CONE") && progress > 0.4) {
                    canSpawnBranch = (random.nextFloat() < template.branchChance());
                    branchAngleVertical = Math.toRadians((random.nextDouble() * 10.0) - 5.0);
                    branchLength = random.nextInt(4) + 4;
                } else if (template.growthType().equals("FLAT") && progress > 0.7) {
                    // FLAT branches rise 0..15 degrees and are 12..19 blocks long, reaching out to
                    // the wide canopy.
                    canSpawnBranch = (random.nextFloat() < template.branchChance());
                    branchAngleVertical = Math.toRadians(random.nextDouble() * 15.0);
                    branchLength = random.nextInt(8) + 12;
                } else if (progress > 0.25 && progress < 0.85) {
                    // The general rule covers 25..85% of the height. PALE branches rise 10..30
                    // degrees and all others 30..60 degrees. MEGA branches are 15..24 blocks long
                    // and the rest 8..15. The chance to spawn is template.branchChance() in every
                    // rule.
                    canSpawnBranch = (random.nextFloat() < template.branchChance());
                    if (template.growthType().equals("PALE")) {
                        branchAngleVertical = Math.toRadians(10.0 + random.nextDouble() * 20.0);
                    } else {
                        branchAngleVertical = Math.toRadians(30.0 + random.nextDouble() * 30.0);
                    }
                    branchLength = template.growthType().equals("MEGA") ? (random.nextInt(10) + 15) : (random.nextInt(8) + 8);
                }

                if (canSpawnBranch) {
                    // Any horizontal heading is allowed; the endpoint comes from the same
                    // spherical conversion as the roots.
                    double branchAngleHorizontal = random.nextDouble() * 2 * Math.PI;
                    int targetX = centerPos.method_10263() + (int)(branchLength * Math.cos(branchAngleVertical) * Math.cos(branchAngleHorizontal));
                    int targetY = centerPos.method_10264() + (int)(branchLength * Math.sin(branchAngleVertical));
                    int targetZ = centerPos.method_10260() + (int)(branchLength * Math.cos(branchAngleVertical) * Math.sin(branchAngleHorizontal));
                    class_2338 branchEnd = new class_2338(targetX, targetY, targetZ);

                    // Branch thickness at the trunk: 1 for CONE and 3 for MEGA. Any other type
                    // gets 2 on the lower half of the trunk and 1 above it. For height 40, layer
                    // 19 gives 2 and layer 20 gives 1.
                    int branchStartRadius = template.growthType().equals("CONE") ? 1 : (template.growthType().equals("MEGA") ? 3 : (y < height * 0.5 ? 2 : 1));

                    generateBresenhamLine(centerPos, branchEnd, template.logBlock().method_9564(), branchStartRadius, blockQueue);
                    // CONE foliage clusters have a fixed radius of 3; the others draw 4..6. The
                    // same radius also sets how far below the tip moss or vines start.
                    int leafRadius = template.growthType().equals("CONE") ? 3 : (random.nextInt(3) + 4);
                    generateLeafSphere(branchEnd, leafRadius, template.leafBlock(), blockQueue);

                    // Only PALE trees get moss and only MEGA trees get vines; each extra takes its
                    // own random draw for each branch.
                    if (template.growthType().equals("PALE") && random.nextFloat() < 0.6f) {
                        generatePaleMoss(branchEnd, leafRadius, blockQueue);
                    }

                    if (template.growthType().equals("MEGA") && random.nextFloat() < 0.5f) {
                        generateJungleVines(branchEnd, leafRadius, blockQueue);
                    }
                }

                // Le Cœur Pâle
                if (template.growthType().equals("PALE") && y == (int)(height * 0.4)) {
                    // At the layer floor(height * 0.4) of a PALE tree (layer 14 for height 35), a
                    // fixed block replaces the trunk centre. If that block has the
                    // class_2741.field_12496 property, it is set to a fixed axis value.
                    class_2680 heartState = class_2246.field_54717.method_9564();
                    if (heartState.method_28498(class_2741.field_12496)) {
                        heartState = heartState.method_11657(class_2741.field_12496, class_2350.class_2351.field_11052);
                    }
                    // Drops every earlier entry at this exact position, including the log just
                    // queued for this layer and any branch points that touched it. Otherwise a log
                    // would be placed there first, and the later heart would be refused, because
                    // the block already present would fail the replaceable check.
                    blockQueue.removeIf(assignment -> assignment.pos().equals(centerPos));
                    blockQueue.add(new BlockAssignment(centerPos, heartState));
                }
            }

            // --- ÉTAPE : CRÉATION DU FEUILLAGE ---
            class_2338 treeTop = basePos.method_10086(height).method_10069(currentXOffset, 0, currentZOffset);

            // The canopy sits at the drifted trunk top. CONE gets two small spheres, the second
            // two blocks higher; FLAT gets a tilted disk; NETHER gets a drooping cap.
            if (template.growthType().equals("CONE")) {
                generateLeafSphere(treeTop, 3, template.leafBlock(), blockQueue);
                generateLeafSphere(treeTop.method_10086(2), 1, template.leafBlock(), blockQueue);
            } else if (template.growthType().equals("FLAT")) {
                generateLeafFlatDisk(treeTop, 12, template.leafBlock(), blockQueue);
            } else if (template.growthType().equals("NETHER")) {
                generateNetherCap(treeTop, 10, template.leafBlock(), blockQueue, random);
            } else {
                // All other types get three overlapping spheres: radii 8, 6 and 7, or 14, 12 and
                // 13 for MEGA. The two side spheres are shifted by small fixed offsets so the
                // crown is not round.
                int baseLeafRadius = template.growthType().equals("MEGA") ? 14 : 8;
                generateLeafSphere(treeTop, baseLeafRadius, template.leafBlock(), blockQueue);
                generateLeafSphere(treeTop.method_10069(3, -1, -2), baseLeafRadius - 2, template.leafBlock(), blockQueue);
                generateLeafSphere(treeTop.method_10069(-2, 1, 3), baseLeafRadius - 1, template.leafBlock(), blockQueue);
            }

            // --- ÉVÉNEMENT : HALO CÉLESTE ---
            serverLevel.method_8503().execute(() -> serverLevel.method_65096(class_2398.field_11221, basePos.method_10263() + 0.5, basePos.method_10264() + 2.0, basePos.method_10260() + 0.5, 1, 0.0, 0.0, 0.0, 0.0));

            // INJECTION D'ÉPIPHYTES
            injectEpiphytes(serverLevel, blockQueue, template, random);

            // INJECTION : Le moteur de placement traite le queue (y compris la mousse !)
            applyBlockPlacementQueue(serverLevel, blockQueue);
        });
    }

    /**
     * Algorithme de ligne de Bresenham généralisé en 3D.
     */
    private static void generateBresenhamLine(class_2338 start, class_2338 end, class_2680 state, int startRadius, Queue<BlockAssignment> queue) {
        // Steps along whichever of X, Y or Z changes most, one unit per step. Two error terms
        // decide when the other axes also step. At each visited cell, a solid ball of the given
        // state is queued. The loop stops when the main axis reaches the end, so the end cell
        // itself is never drawn. If start equals end, no cell is drawn at all.
        int x1 = start.method_10263(), y1 = start.method_10264(), z1 = start.method_10260();
        int x2 = end.method_10263(), y2 = end.method_10264(), z2 = end.method_10260();

        // These are absolute spans; the signs are kept separately in xs, ys and zs.
        int dx = Math.abs(x2 - x1);
        int dy = Math.abs(y2 - y1);
        int dz = Math.abs(z2 - z1);

        // When a span is zero, the sign defaults to -1, but that axis never steps because its
        // error term never grows.
        int xs = x1 < x2 ? 1 : -1;
        int ys = y1 < y2 ? 1 : -1;
        int zs = z1 < z2 ? 1 : -1;

        // The straight-line length, used only to normalise progress for the tapering radius.
        double totalDistance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Guards against dividing by zero when start and end are the same point.
        if (totalDistance == 0) totalDistance = 1.0;

        // Queues a solid ball at one cell of the line. Its radius shrinks linearly from
        // startRadius to half of it along the line. Example: startRadius 2 at progress 0.5 gives
        // 1.5, so r = 2 and offsets with rx² + ry² + rz² <= 2.25 are kept.
        BiConsumer<class_2338, Double> drawThickPoint = (currentPos, distanceProgress) -> {
            // Clamped to 0.5, so even the thinnest point still covers its own cell. With r = 1,
            // only the centre offset passes 0 <= 0.25.
            double currentRadius = startRadius * (1.0 - distanceProgress * 0.5);
            if (currentRadius < 0.5) currentRadius = 0.5;

            // The cube scanned is ceil(radius) in each direction, and the sphere test trims its
            // corners.
            int r = (int) Math.ceil(currentRadius);
            for (int rx = -r; rx <= r; rx++) {
                for (int ry = -r; ry <= r; ry++) {
                    for (int rz = -r; rz <= r; rz++) {
                        if (rx * rx + ry * ry + rz * rz <= currentRadius * currentRadius) {
                            queue.add(new BlockAssignment(currentPos.method_10069(rx, ry, rz), state));
                        }
                    }
                }
            }
        };

        // Chooses the driving axis; ties go to X first, then Y. Each branch holds the usual error
        // terms, 2·minor − major, for the two minor axes.
        if (dx >= dy && dx >= dz) {
            int p1 = 2 * dy - dx;
            int p2 = 2 * dz - dx;
            // Each minor coordinate steps when its error is non-negative. That error then drops by
            // twice the major span, and every step adds twice the minor span to it.
            while (x1 != x2) {
                // Progress is measured only along the driving axis but divided by the full 3D
                // length, so it stays below 1 and the radius never falls under half of
                // startRadius.
                double progress = Math.abs(x1 - start.method_10263()) / totalDistance;
                drawThickPoint.accept(new class_2338(x1, y1, z1), progress);
                x1 += xs;
                if (p1 >= 0) { y1 += ys; p1 -= 2 * dx; }
                if (p2 >= 0) { z1 += zs; p2 -= 2 * dx; }
                p1 += 2 * dy;
                p2 += 2 * dz;
            }
        } else if (dy >= dx && dy >= dz) {
            int p1 = 2 * dx - dy;
            int p2 = 2 * dz - dy;
            while (y1 != y2) {
                double progress = Math.abs(y1 - start.method_10264()) / totalDistance;
                drawThickPoint.accept(new class_2338(x1, y1, z1), progress);
                y1 += ys;
                if (p1 >= 0) { x1 += xs; p1 -= 2 * dy; }
                if (p2 >= 0) { z1 += zs; p2 -= 2 * dy; }
                p1 += 2 * dx;
                p2 += 2 * dz;
            }
        } else {
            int p1 = 2 * dy - dz;
            int p2 = 2 * dx - dz;
            while (z1 != z2) {
                double progress = Math.abs(z1 - start.method_10260()) / totalDistance;
                drawThickPoint.accept(new class_2338(x1, y1, z1), progress);
                z1 += zs;
                if (p1 >= 0) { y1 += ys; p1 -= 2 * dz; }
                if (p2 >= 0) { x1 += xs; p2 -= 2 * dz; }
                p1 += 2 * dy;
                p2 += 2 * dx;
            }
        }
    }

    /**
     * Queues a roughly spherical leaf cluster whose edge wobbles and which thins out toward its
     * rim and its underside. Random is seeded from the centre position, so the same centre always
     * yields the same pattern. If the leaf block has the class_2741.field_12514 boolean property,
     * it is set to true on every queued leaf.
     */
    private static void generateLeafSphere(class_2338 center, int radius, class_2248 leafBlock, Queue<BlockAssignment> queue) {
        class_2680 defaultLeafState = leafBlock.method_9564();
        if (defaultLeafState.method_28498(class_2741.field_12514)) {
            defaultLeafState = defaultLeafState.method_11657(class_2741.field_12514, true);
        }

        Random rand = new Random(center.method_10063());
        // The search box is two blocks wider than the radius so that noise can push the edge
        // outward. Cells beyond radius + 2 are still never reached.
        int searchRadius = radius + 2;

        for (int x = -searchRadius; x <= searchRadius; x++) {
            for (int y = -searchRadius; y <= searchRadius; y++) {
                for (int z = -searchRadius; z <= searchRadius; z++) {
                    double distanceSq = x * x + y * y + z * z;
                    double distance = Math.sqrt(distanceSq);
                    // Skips cube corners outside the search sphere before the noise is computed.
                    if (distance > searchRadius) continue;

                    // Each of the three terms lies in [-1, 1], so the noise is in [-3, 3] and the
                    // edge moves by up to ±4.5 blocks. The noise depends only on the offset, not
                    // on the world position, so every sphere of a given radius has the same bumpy
                    // outline.
                    double noise = Math.sin(x * 0.4) * Math.cos(y * 0.4) +
                            Math.sin(z * 0.4) * Math.cos(x * 0.4) +
                            Math.sin(y * 0.4) * Math.cos(z * 0.4);
                    double distortedRadius = radius + (noise * 1.5);
                    if (distance <= distortedRadius) {
                        double densityFactor = 1.0 - (distance / distortedRadius);
                        // The chance rises from 0.35 at the distorted edge to 1.0 at the centre.
                        double spawnChance = 0.35 + (densityFactor * 0.65);
                        // Below the centre, the chance is scaled by 1 + 0.1y. At y = -5 it is
                        // halved, and from y = -10 down it is zero or less, so no leaves appear.
                        // Example: y = -3 with density 0.5 gives 0.675 * 0.7 = 0.4725.
                        if (y < 0) spawnChance *= (1.0 + (y * 0.1));
                        if (rand.nextDouble() < spawnChance)
                            queue.add(new BlockAssignment(center.method_10069(x, y, z), defaultLeafState));
                    }
                }
            }
        }
    }

    /**
     * Queues a wide, thin, slightly tilted leaf disk with a wavy edge. It is up to three layers
     * thick in the middle and one layer at the rim. Random is seeded from the centre position, so
     * the shape repeats for the same centre.
     */
    private static void generateLeafFlatDisk(class_2338 center, int radius, class_2248 leafBlock, Queue<BlockAssignment> queue) {
        class_2680 defaultLeafState = leafBlock.method_9564();
        if (defaultLeafState.method_28498(class_2741.field_12514)) {
            defaultLeafState = defaultLeafState.method_11657(class_2741.field_12514, true);
        }

        Random rand = new Random(center.method_10063());
        // Tilts by 0.04..0.22 radians toward a random heading.
        double tiltAngle = rand.nextDouble() * 0.18 + 0.04;
        double tiltDir = rand.nextDouble() * 2 * Math.PI;

        // The loop reaches three blocks past the radius so that positive noise can extend the
        // edge.
        for (int x = -radius - 3; x <= radius + 3; x++) {
            for (int z = -radius - 3; z <= radius + 3; z++) {
                double dist = Math.sqrt(x * x + z * z);
                double angle = Math.atan2(z, x);
                // The noise depends only on the angle around the centre, which makes a lobed
                // outline. The amplitudes add up to 4.1, so the rim stays within radius ± 4.1.
                double noise = Math.sin(angle * 2.0) * 1.8 +
                        Math.sin(angle * 3.0 + 0.9) * 1.2 +
                        Math.cos(angle * 5.0 + 0.4) * 0.7 +
                        Math.sin(angle * 7.0 + 1.1) * 0.4;
                double distortedRadius = radius + noise;
                if (dist > distortedRadius) continue;

                // edgeFactor is 1 at the centre and 0 at the distorted rim. The chance to keep a
                // column rises from 0.4 at the rim to 0.95 at the centre.
                double edgeFactor = 1.0 - (dist / distortedRadius);
                double spawnChance = 0.4 + (edgeFactor * 0.55);
                if (rand.nextDouble() > spawnChance) continue;

                // Three layers above an edgeFactor of 0.55, two above 0.25, one otherwise. With
                // radius 12 and no noise, distances under 5.4 get three layers.
                int thickness = edgeFactor > 0.55 ? 3 : (edgeFactor > 0.25 ? 2 : 1);

                for (int h = 0; h < thickness; h++) {
                    // Columns on the side facing tiltDir rise and those opposite sink. Example:
                    // dist 10, tilt 0.2 rad, aligned heading: 10 * tan(0.2) ≈ 2.03, which rounds
                    // to 2 blocks up.
                    double tiltOffset = Math.cos(angle - tiltDir) * dist * Math.tan(tiltAngle);
                    int yOffset = h + (int) Math.round(tiltOffset);
                    // Only the lowest layer of a column may sag one block, with a 20% chance,
                    // which roughens the underside.
                    if (h == 0 && rand.nextFloat() < 0.2f) yOffset -= 1;

                    queue.add(new BlockAssignment(center.method_10069(x, yOffset, z), defaultLeafState));
                }
            }
        }
    }

    /**
     * Queues one straight vertical strand of 5..12 blocks of a fixed block under a branch tip. It
     * starts radius blocks below the tip, roughly at the bottom of the leaf cluster. Its own
     * unseeded Random makes the length independent of the tree's Random.
     */
    private static void generateJungleVines(class_2338 center, int radius, Queue<BlockAssignment> queue) {
        class_2680 vineState = class_2246.field_10597.method_9564();
        int vineLength = 5 + new Random().nextInt(8);

        for (int i = 0; i < vineLength; i++) {
            queue.add(new BlockAssignment(center.method_10087(radius + i), vineState));
        }
    }

    /**
     * Queues five hanging strands of a fixed block under a PALE branch tip, each 3..7 blocks long.
     * Each strand starts radius blocks below the tip and hangs downward from there.
     */
    private static void generatePaleMoss(class_2338 center, int radius, Queue<BlockAssignment> queue) {
        class_2680 mossState = class_2246.field_54733.method_9564();
        Random rand = new Random();

        for (int i = 0; i < 5; i++) {
            // The offsets fall in [-radius, radius - 1] on each axis. For radius 5 that is -5..4,
            // so the strands lie within the leaf cluster's footprint.
            int offsetX = rand.nextInt(radius * 2) - radius;
            int offsetZ = rand.nextInt(radius * 2) - radius;

            // Commence très bas (-radius), sous le feuillage
            class_2338 mossStart = center.method_10069(offsetX, -radius, offsetZ);

            // La mousse descend sur une longueur de 3 à 7 blocs
            int mossLength = 3 + rand.nextInt(5);

            for (int j = 0; j < mossLength; j++) {
                // On l'injecte dans la file d'attente générale
                queue.add(new BlockAssignment(mossStart.method_10087(j), mossState));
            }
        }
    }

    /**
     * Drains the queue on the server executor in slices: each task polls up to a fixed number of
     * entries, then posts itself again if any remain. The world is therefore written over several
     * tasks instead of one long stall. Entries are applied in queue order, and a later entry at an
     * occupied position is placed only if the block now there passes the replaceable check.
     */
    private static void applyBlockPlacementQueue(class_3218 world, Queue<BlockAssignment> queue) {
        // The slice size is fixed once, from the queue size at hand-off: 1,500 for queues over
        // 50,000 entries and 3,000 otherwise.
        final int BLOCKS_PER_TICK = queue.size() > 50_000 ? 1500 : 3000;

        world.method_8503().execute(new Runnable() {
            @Override
            public void run() {
                int placed = 0;
                // Each poll counts toward the slice, including entries that are refused.
                while (!queue.isEmpty() && placed < BLOCKS_PER_TICK) {
                    BlockAssignment assignment = queue.poll();
                    if (assignment != null) {
                        // The check runs against the current world state, so blocks placed earlier
                        // in this same queue count. Leaves and other listed blocks can be
                        // overwritten by later entries. Logs block later entries unless the log
                        // itself passes one of the tests.
                        class_2680 currentState = world.method_8320(assignment.pos());

                        // Le bouclier : seuls ces blocs peuvent être remplacés par l'arbre
                        boolean isReplaceable = currentState.method_26215() ||
                                currentState.method_27852(class_2246.field_10479) ||
                                currentState.method_27852(class_2246.field_10214) ||
                                currentState.method_26204().method_63499().contains("leaves") ||
                                currentState.method_26204().method_63499().contains("moss") ||
                                currentState.method_27852(class_2246.field_10566) ||
                                currentState.method_27852(class_2246.field_10219) ||
                                currentState.method_27852(class_2246.field_10340) ||
                                currentState.method_27852(class_2246.field_10102) ||
                                currentState.method_27852(class_2246.field_10382) ||
                                currentState.method_27852(class_2246.field_10515) ||
                                currentState.method_27852(class_2246.field_22120) ||
                                currentState.method_27852(class_2246.field_22113) ||
                                currentState.method_26164(class_3481.field_15462) ||
                                currentState.method_27852(class_2246.field_22121) ||
                                currentState.method_27852(class_2246.field_22114);

                        // This path passes flag value 3; the synchronous and world-gen paths pass
                        // 2.
                        if (isReplaceable) {
                            world.method_8652(assignment.pos(), assignment.state(), 3);
                        }
                    }
                    placed++;
                }
                // Posting this same Runnable again keeps the single placed counter local to each
                // slice.
                if (!queue.isEmpty()) {
                    world.method_8503().execute(this);
                }
            }
        });
    }

    /**
     * Adds decorations next to queued trunk and branch blocks: for MEGA, a block below a log (8%);
     * for PALE, a block on a random side (5%); for CONE, a block on a random side (15%), with its
     * matching face property set. The game random is seeded from the tree's Random, so it still
     * derives from that one source.
     */
    private static void injectEpiphytes(class_3218 world, Queue<BlockAssignment> blockQueue, TreeTemplate template, Random javaRandom) {
        class_5819 random = class_5819.method_43049(javaRandom.nextLong());
        for (BlockAssignment assignment : blockQueue) {
            class_2338 pos = assignment.pos();
            class_2680 state = assignment.state();
            // Only entries whose block equals the template's log are considered, so leaves and
            // earlier decorations never sprout decorations.
            if (state.method_26204() == template.logBlock()) {
                if (template.growthType().equals("MEGA") && random.method_43057() < 0.08f) {
                    class_2338 belowPos = pos.method_10074();
                    blockQueue.add(new BlockAssignment(belowPos, ModBlocks.SPECTRAL_ORCHID.method_9564()));
                }
                if (template.growthType().equals("PALE") && random.method_43057() < 0.05f) {
                    // The side is a random entry of class_2350.class_2353.field_11062. Nothing
                    // checks whether that side is free; placement later decides through the
                    // replaceable check.
                    class_2350 dir = class_2350.class_2353.field_11062.method_10183(random);
                    class_2338 sidePos = pos.method_10093(dir);
                    blockQueue.add(new BlockAssignment(sidePos, ModBlocks.VOID_SHELF.method_9564()));
                }
                if (template.growthType().equals("CONE") && random.method_43057() < 0.15f) {
                    class_2350 dir = class_2350.class_2353.field_11062.method_10183(random);
                    class_2338 airPos = pos.method_10093(dir);
                    class_2680 lichenState = ModBlocks.CRYSTAL_LICHEN.method_9564();
                    // The face property is the one that class_5778.method_33374 maps from
                    // dir.method_10153(), and it is set only if the block state has that property.
                    class_2746 faceProp = class_5778.method_33374(dir.method_10153());
                    if (lichenState.method_28498(faceProp)) {
                        lichenState = lichenState.method_11657(faceProp, true);
                    }
                    blockQueue.add(new BlockAssignment(airPos, lichenState));
                }
            }
        }
    }

    /**
     * Queues a domed cap whose underside droops toward the rim. A few blocks are swapped for a
     * fixed accent block. When the cap block equals class_2246.field_10541, short strands of
     * another fixed block hang beneath it. It uses the caller's Random, so its draws shift every
     * value drawn afterwards.
     */
    private static void generateNetherCap(class_2338 center, int radius, class_2248 wartBlock, Queue<BlockAssignment> queue, Random rand) {
        class_2680 wartState = wartBlock.method_9564();
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                double distSq = x * x + z * z;
                double dist = Math.sqrt(distSq);
                if (dist <= radius) {
                    // The droop grows with the square of the distance: with radius 10, dist 5
                    // gives (0.5)² * 4 = 1 block down, and the rim gives 4.
                    int drop = (int) (Math.pow(dist / radius, 2.0) * 4.0);
                    // The inner 40% of the cap is three layers thick and the rest two. Layers run
                    // from -drop up to thickness - 1 - drop.
                    int thickness = dist < radius * 0.4 ? 3 : 2;
                    for (int h = 0; h < thickness; h++) {
                        class_2338 leafPos = center.method_10069(x, h - drop, z);
                        // The accent block appears only strictly between distance 1 and 70% of the
                        // radius, with a 5% chance per block.
                        if (dist > 1.0 && dist < radius * 0.7 && rand.nextFloat() < 0.05f) {
                            queue.add(new BlockAssignment(leafPos, class_2246.field_22122.method_9564()));
                        } else {
                            queue.add(new BlockAssignment(leafPos, wartState));
                        }
                    }
                    // Strands start one block below the lowest cap layer at that column. They
                    // appear only beyond distance 2, with a 15% chance per column, and are 2..5
                    // blocks long.
                    if (wartBlock == class_2246.field_10541 && dist > 2.0 && rand.nextFloat() < 0.15f) {
                        class_2338 vineStart = center.method_10069(x, -drop - 1, z);
                        int length = 2 + rand.nextInt(4);
                        for (int v = 0; v < length; v++) {
                            queue.add(new BlockAssignment(vineStart.method_10087(v), class_2246.field_22123.method_9564()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Version strictement synchrone du générateur d'arbres.
     */
    public static void generateTreeStructureSynchronous(class_3218 serverLevel, class_2338 basePos, TreeTemplate template) {
        // Builds the same tree as the async builder, step for step and with the same Random draw
        // order, then places it all on the calling thread before returning. There is no snapshot,
        // particles or halo here. Because the whole queue is written in one loop, a large tree
        // stalls the caller until every entry has been tried.
        Queue<BlockAssignment> blockQueue = new ConcurrentLinkedQueue<>();
        Random random = new Random();

        // As in the async builder, a fixed block state is queued at the base first.
        blockQueue.add(new BlockAssignment(basePos, class_2246.field_10124.method_9564()));
        int height = random.nextInt(template.maxHeight() - template.minHeight() + 1) + template.minHeight();

        // --- ÉTAPE : RACINES ---
        if (template.growthType().equals("MANGROVE")) {
            int numberOfRoots = 6 + random.nextInt(3);
            for (int i = 0; i < numberOfRoots; i++) {
                double angle = i * (2.0 * Math.PI / numberOfRoots) + (random.nextDouble() * 0.3);
                class_2338 rootStart = basePos.method_10086(5 + random.nextInt(4));
                int extX = rootStart.method_10263() + (int)(Math.cos(angle) * (8 + random.nextInt(4)));
                int extZ = rootStart.method_10260() + (int)(Math.sin(angle) * (8 + random.nextInt(4)));
                class_2338 rootKnee = new class_2338(extX, rootStart.method_10264() - 2, extZ);
                class_2338 rootEnd = new class_2338(extX + (int)(Math.cos(angle) * 2), basePos.method_10264() - 6, extZ + (int)(Math.sin(angle) * 2));

                generateBresenhamLine(rootStart, rootKnee, template.logBlock().method_9564(), 2, blockQueue);
                generateBresenhamLine(rootKnee, rootEnd, template.logBlock().method_9564(), 2, blockQueue);
            }
        } else {
            int numberOfRoots = random.nextInt(3) + 5;
            for (int i = 0; i < numberOfRoots; i++) {
                double rootAngleHorizontal = i * (2.0 * Math.PI / numberOfRoots) + (random.nextDouble() * 0.4 - 0.2);
                double rootAngleVertical = -Math.toRadians(10 + random.nextDouble() * 15);
                int rootLength = 10 + random.nextInt(6);
                class_2338 rootStart = basePos.method_10086(random.nextInt(2));
                int targetX = rootStart.method_10263() + (int)(rootLength * Math.cos(rootAngleVertical) * Math.cos(rootAngleHorizontal));
                int targetY = rootStart.method_10264() + (int)(rootLength * Math.sin(rootAngleVertical));
                int targetZ = rootStart.method_10260() + (int)(rootLength * Math.cos(rootAngleVertical) * Math.sin(rootAngleHorizontal));
                class_2338 rootEnd = new class_2338(targetX, targetY, targetZ);
                generateBresenhamLine(rootStart, rootEnd, template.logBlock().method_9564(), 2, blockQueue);
            }
        }

        // --- ÉTAPE : GÉNÉRATION DU TRONC (Déroulement Y ascendant) ---
        int currentXOffset = 0;
        int currentZOffset = 0;

        for (int y = 0; y < height; y++) {
            if (y > 10 && random.nextFloat() < 0.12f) {
                if (template.growthType().equals("FLAT") || template.growthType().equals("PALE") || template.growthType().equals("NETHER")) {
                    currentXOffset += random.nextInt(5) - 2;
                    currentZOffset += random.nextInt(5) - 2;
                } else if (!template.growthType().equals("CONE")) {
                    currentXOffset += random.nextInt(3) - 1;
                    currentZOffset += random.nextInt(3) - 1;
                }
            }

            double radiusFactor = template.growthType().equals("MEGA") ? 6.0 : 4.0;
            double currentRadius = radiusFactor * (1.0 - ((double) y / height));
            if (currentRadius < 1.0) currentRadius = 1.0;

            class_2338 centerPos = basePos.method_10086(y).method_10069(currentXOffset, 0, currentZOffset);
            int r = (int) Math.ceil(currentRadius);

            for (int x = -r; x <= r; x++) {
                for (int z = -r; z <= r; z++) {
                    if ((x * x + z * z) <= (currentRadius * currentRadius)) {
                        blockQueue.add(new BlockAssignment(centerPos.method_10069(x, 0, z), template.logBlock().method_9564()));
                    }
                }
            }

            // Ramifications dynamiques
            double progress = (double) y / height;
            boolean canSpawnBranch = false;
            double branchAngleVertical = 0;
            int branchLength = 0;

            if (template.growthType().equals("CONE") && progress > 0.4) {
                canSpawnBranch = (random.nextFloat() < template.branchChance());
                branchAngleVertical = Math.toRadians((random.nextDouble() * 10.0) - 5.0);
                branchLength = random.nextInt(4) + 4;
            } else if (template.growthType().equals("FLAT") && progress > 0.7) {
                canSpawnBranch = (random.nextFloat() < template.branchChance());
                branchAngleVertical = Math.toRadians(random.nextDouble() * 15.0);
                branchLength = random.nextInt(8) + 12;
            } else if (progress > 0.25 && progress < 0.85) {
                canSpawnBranch = (random.nextFloat() < template.branchChance());
                branchAngleVertical = template.growthType().equals("PALE")
                        ? Math.toRadians(10.0 + random.nextDouble() * 20.0)
                        : Math.toRadians(30.0 + random.nextDouble() * 30.0);
                branchLength = template.growthType().equals("MEGA") ? (random.nextInt(10) + 15) : (random.nextInt(8) + 8);
            }

            if (canSpawnBranch) {
                double branchAngleHorizontal = random.nextDouble() * 2 * Math.PI;
                int targetX = centerPos.method_10263() + (int)(branchLength * Math.cos(branchAngleVertical) * Math.cos(branchAngleHorizontal));
                int targetY = centerPos.method_10264() + (int)(branchLength * Math.sin(branchAngleVertical));
                int targetZ = centerPos.method_10260() + (int)(branchLength * Math.cos(branchAngleVertical) * Math.sin(branchAngleHorizontal));
                class_2338 branchEnd = new class_2338(targetX, targetY, targetZ);

                int branchStartRadius = template.growthType().equals("CONE") ? 1 : (template.growthType().equals("MEGA") ? 3 : (y < height * 0.5 ? 2 : 1));
                generateBresenhamLine(centerPos, branchEnd, template.logBlock().method_9564(), branchStartRadius, blockQueue);

                int leafRadius = template.growthType().equals("CONE") ? 3 : (random.nextInt(3) + 4);
                generateLeafSphere(branchEnd, leafRadius, template.leafBlock(), blockQueue);

                if (template.growthType().equals("PALE") && random.nextFloat() < 0.6f) generatePaleMoss(branchEnd, leafRadius, blockQueue);
                if (template.growthType().equals("MEGA") && random.nextFloat() < 0.5f) generateJungleVines(branchEnd, leafRadius, blockQueue);
            }

            // Le Cœur Pâle
            if (template.growthType().equals("PALE") && y == (int)(height * 0.4)) {
                class_2680 heartState = class_2246.field_54717.method_9564();
                if (heartState.method_28498(class_2741.field_12496)) heartState = heartState.method_11657(class_2741.field_12496, class_2350.class_2351.field_11052);
                // Clears every earlier entry at the heart's position so no log is placed there
                // before the heart.
                blockQueue.removeIf(assignment -> assignment.pos().equals(centerPos));
                blockQueue.add(new BlockAssignment(centerPos, heartState));
            }
        }

        // --- ÉTAPE : FEUILLAGE ---
        class_2338 treeTop = basePos.method_10086(height).method_10069(currentXOffset, 0, currentZOffset);
        if (template.growthType().equals("CONE")) {
            generateLeafSphere(treeTop, 3, template.leafBlock(), blockQueue);
            generateLeafSphere(treeTop.method_10086(2), 1, template.leafBlock(), blockQueue);
        } else if (template.growthType().equals("FLAT")) {
            generateLeafFlatDisk(treeTop, 12, template.leafBlock(), blockQueue);
        } else if (template.growthType().equals("NETHER")) {
            generateNetherCap(treeTop, 10, template.leafBlock(), blockQueue, random);
        } else {
            int baseLeafRadius = template.growthType().equals("MEGA") ? 14 : 8;
            generateLeafSphere(treeTop, baseLeafRadius, template.leafBlock(), blockQueue);
            generateLeafSphere(treeTop.method_10069(3, -1, -2), baseLeafRadius - 2, template.leafBlock(), blockQueue);
            generateLeafSphere(treeTop.method_10069(-2, 1, 3), baseLeafRadius - 1, template.leafBlock(), blockQueue);
        }

        // Runs after the canopy, so only logs are considered for decorations, not leaves.
        injectEpiphytes(serverLevel, blockQueue, template, random);

        // Placement final bloquant mais contrôlé
        while (!blockQueue.isEmpty()) {
            // Drains until the queue is empty, in order, applying the same first-come blocking as
            // the sliced placer.
            BlockAssignment assignment = blockQueue.poll();
            if (assignment != null) {
                class_2680 currentState = serverLevel.method_8320(assignment.pos());
                // The same test as isReplaceable, written inline. It lacks three extra conditions
                // that the sliced placer in applyBlockPlacementQueue also accepts.
                if (currentState.method_26215() || currentState.method_27852(class_2246.field_10479) ||
                        currentState.method_27852(class_2246.field_10214) ||
                        currentState.method_26204().method_63499().contains("leaves") ||
                        currentState.method_26204().method_63499().contains("moss") ||
                        currentState.method_27852(class_2246.field_10566) || currentState.method_27852(class_2246.field_10219) ||
                        currentState.method_27852(class_2246.field_10340) || currentState.method_27852(class_2246.field_10102) ||
                        currentState.method_27852(class_2246.field_10382) || currentState.method_27852(class_2246.field_10515) ||
                        currentState.method_27852(class_2246.field_22120) || currentState.method_27852(class_2246.field_22113)) {
                    // Uses flag value 2, like the world-gen path.
                    serverLevel.method_8652(assignment.pos(), assignment.state(), 2);
                }
            }
        }
    }

    /**
     * Génère l'arbre pendant la génération du monde, limité aux chunks voisins de la base.
     */
    public static void generateForWorldGen(class_5281 level, class_2338 basePos, TreeTemplate template) {
        // The queue is built by buildTreeQueue, then decorated with a copied-list epiphyte pass,
        // and finally written only where the position falls inside the chunk window around the
        // base.
        Queue<BlockAssignment> blockQueue = new ConcurrentLinkedQueue<>();
        Random random = new Random();
        // buildTreeQueue and injectEpiphytesWorldGen share one Random, so the draws used for the
        // tree also fix the epiphyte seed.
        buildTreeQueue(blockQueue, basePos, template, random);
        injectEpiphytesWorldGen(level, blockQueue, template, random);

        // Shifting by 4 gives the chunk index, which rounds toward negative infinity, so negative
        // coordinates map correctly. For example, x = -5 falls in chunk -1.
        int chunkX = basePos.method_10263() >> 4;
        int chunkZ = basePos.method_10260() >> 4;
        // The window spans three chunks per axis: from the start of chunk-1 to the last block of
        // chunk+1. For x = 37, the chunk is 2, so X runs from 16 to 63. For x = -5, the chunk is
        // -1, so X runs from -32 to 15. Entries outside the window are skipped; no Y limit is
        // applied.
        int minX = (chunkX - 1) << 4;
        int maxX = ((chunkX + 2) << 4) - 1;
        int minZ = (chunkZ - 1) << 4;
        int maxZ = ((chunkZ + 2) << 4) - 1;

        for (BlockAssignment assignment : blockQueue) {
            class_2338 pos = assignment.pos();
            // Clipped entries are dropped, not deferred, so parts of the tree that reach past the
            // window are never written.
            if (pos.method_10263() < minX || pos.method_10263() > maxX || pos.method_10260() < minZ || pos.method_10260() > maxZ) continue;
            class_2680 current = level.method_8320(pos);
            // Each accepted entry is checked against the level as it is now, so earlier writes in
            // this loop affect later ones, as in the other placers.
            if (isReplaceable(current)) {
                level.method_8652(pos, assignment.state(), 2);
            }
        }
    }

    /**
     * Fills the queue with roots, trunk layers, branches, the PALE heart and the canopy. It makes
     * the same Random calls, in the same order, as the async and synchronous builders, so changing
     * any draw here changes every value drawn after it. It writes nothing to the world.
     */
    private static void buildTreeQueue(Queue<BlockAssignment> blockQueue, class_2338 basePos, TreeTemplate template, Random random) {
        blockQueue.add(new BlockAssignment(basePos, class_2246.field_10124.method_9564()));
        // The same inclusive height rule applies: maxHeight must not be below minHeight.
        int height = random.nextInt(template.maxHeight() - template.minHeight() + 1) + template.minHeight();

        if (template.growthType().equals("MANGROVE")) {
            int numberOfRoots = 6 + random.nextInt(3);
            for (int i = 0; i < numberOfRoots; i++) {
                double angle = i * (2.0 * Math.PI / numberOfRoots) + (random.nextDouble() * 0.3);
                class_2338 rootStart = basePos.method_10086(5 + random.nextInt(4));
                int extX = rootStart.method_10263() + (int)(Math.cos(angle) * (8 + random.nextInt(4)));
                int extZ = rootStart.method_10260() + (int)(Math.sin(angle) * (8 + random.nextInt(4)));
                class_2338 rootKnee = new class_2338(extX, rootStart.method_10264() - 2, extZ);
                class_2338 rootEnd = new class_2338(extX + (int)(Math.cos(angle) * 2), basePos.method_10264() - 6, extZ + (int)(Math.sin(angle) * 2));
                generateBresenhamLine(rootStart, rootKnee, template.logBlock().method_9564(), 2, blockQueue);
                generateBresenhamLine(rootKnee, rootEnd, template.logBlock().method_9564(), 2, blockQueue);
            }
        } else {
            int numberOfRoots = random.nextInt(3) + 5;
            for (int i = 0; i < numberOfRoots; i++) {
                double rootAngleHorizontal = i * (2.0 * Math.PI / numberOfRoots) + (random.nextDouble() * 0.4 - 0.2);
                double rootAngleVertical = -Math.toRadians(10 + random.nextDouble() * 15);
                int rootLength = 10 + random.nextInt(6);
                class_2338 rootStart = basePos.method_10086(random.nextInt(2));
                int targetX = rootStart.method_10263() + (int)(rootLength * Math.cos(rootAngleVertical) * Math.cos(rootAngleHorizontal));
                int targetY = rootStart.method_10264() + (int)(rootLength * Math.sin(rootAngleVertical));
                int targetZ = rootStart.method_10260() + (int)(rootLength * Math.cos(rootAngleVertical) * Math.sin(rootAngleHorizontal));
                generateBresenhamLine(rootStart, new class_2338(targetX, targetY, targetZ), template.logBlock().method_9564(), 2, blockQueue);
            }
        }

        int currentXOffset = 0;
        int currentZOffset = 0;

        for (int y = 0; y < height; y++) {
            if (y > 10 && random.nextFloat() < 0.12f) {
                if (template.growthType().equals("FLAT") || template.growthType().equals("PALE") || template.growthType().equals("NETHER")) {
                    currentXOffset += random.nextInt(5) - 2;
                    currentZOffset += random.nextInt(5) - 2;
                } else if (!template.growthType().equals("CONE")) {
                    currentXOffset += random.nextInt(3) - 1;
                    currentZOffset += random.nextInt(3) - 1;
                }
            }

            double radiusFactor = template.growthType().equals("MEGA") ? 6.0 : 4.0;
            double currentRadius = radiusFactor * (1.0 - ((double) y / height));
            if (currentRadius < 1.0) currentRadius = 1.0;

            class_2338 centerPos = basePos.method_10086(y).method_10069(currentXOffset, 0, currentZOffset);
            int r = (int) Math.ceil(currentRadius);

            for (int x = -r; x <= r; x++) {
                for (int z = -r; z <= r; z++) {
                    if ((x * x + z * z) <= (currentRadius * currentRadius)) {
                        blockQueue.add(new BlockAssignment(centerPos.method_10069(x, 0, z), template.logBlock().method_9564()));
                    }
                }
            }

            double progress = (double) y / height;
            boolean canSpawnBranch = false;
            double branchAngleVertical = 0;
            int branchLength = 0;

            // The same fall-through rules as in the other builders: CONE below 40% and FLAT below
            // 70% still branch under the general rule between 25% and 85%.
            if (template.growthType().equals("CONE") && progress > 0.4) {
                canSpawnBranch = (random.nextFloat() < template.branchChance());
                branchAngleVertical = Math.toRadians((random.nextDouble() * 10.0) - 5.0);
                branchLength = random.nextInt(4) + 4;
            } else if (template.growthType().equals("FLAT") && progress > 0.7) {
                canSpawnBranch = (random.nextFloat() < template.branchChance());
                branchAngleVertical = Math.toRadians(random.nextDouble() * 15.0);
                branchLength = random.nextInt(8) + 12;
            } else if (progress > 0.25 && progress < 0.85) {
                canSpawnBranch = (random.nextFloat() < template.branchChance());
                branchAngleVertical = template.growthType().equals("PALE")
                        ? Math.toRadians(10.0 + random.nextDouble() * 20.0)
                        : Math.toRadians(30.0 + random.nextDouble() * 30.0);
                branchLength = template.growthType().equals("MEGA") ? (random.nextInt(10) + 15) : (random.nextInt(8) + 8);
            }

            if (canSpawnBranch) {
                double branchAngleHorizontal = random.nextDouble() * 2 * Math.PI;
                int targetX = centerPos.method_10263() + (int)(branchLength * Math.cos(branchAngleVertical) * Math.cos(branchAngleHorizontal));
                int targetY = centerPos.method_10264() + (int)(branchLength * Math.sin(branchAngleVertical));
                int targetZ = centerPos.method_10260() + (int)(branchLength * Math.cos(branchAngleVertical) * Math.sin(branchAngleHorizontal));
                class_2338 branchEnd = new class_2338(targetX, targetY, targetZ);

                int branchStartRadius = template.growthType().equals("CONE") ? 1 : (template.growthType().equals("MEGA") ? 3 : (y < height * 0.5 ? 2 : 1));
                generateBresenhamLine(centerPos, branchEnd, template.logBlock().method_9564(), branchStartRadius, blockQueue);

                int leafRadius = template.growthType().equals("CONE") ? 3 : (random.nextInt(3) + 4);
                generateLeafSphere(branchEnd, leafRadius, template.leafBlock(), blockQueue);

                if (template.growthType().equals("PALE") && random.nextFloat() < 0.6f) generatePaleMoss(branchEnd, leafRadius, blockQueue);
                if (template.growthType().equals("MEGA") && random.nextFloat() < 0.5f) generateJungleVines(branchEnd, leafRadius, blockQueue);
            }

            if (template.growthType().equals("PALE") && y == (int)(height * 0.4)) {
                class_2680 heartState = class_2246.field_54717.method_9564();
                if (heartState.method_28498(class_2741.field_12496)) heartState = heartState.method_11657(class_2741.field_12496, class_2350.class_2351.field_11052);
                // Removing the earlier entries at the heart's position keeps a log from taking the
                // spot before the heart is placed.
                blockQueue.removeIf(assignment -> assignment.pos().equals(centerPos));
                blockQueue.add(new BlockAssignment(centerPos, heartState));
            }
        }

        // The canopy is centred on the drifted top of the trunk, one layer above the last trunk
        // disc.
        class_2338 treeTop = basePos.method_10086(height).method_10069(currentXOffset, 0, currentZOffset);
        if (template.growthType().equals("CONE")) {
            generateLeafSphere(treeTop, 3, template.leafBlock(), blockQueue);
            generateLeafSphere(treeTop.method_10086(2), 1, template.leafBlock(), blockQueue);
        } else if (template.growthType().equals("FLAT")) {
            generateLeafFlatDisk(treeTop, 12, template.leafBlock(), blockQueue);
        } else if (template.growthType().equals("NETHER")) {
            generateNetherCap(treeTop, 10, template.leafBlock(), blockQueue, random);
        } else {
            int baseLeafRadius = template.growthType().equals("MEGA") ? 14 : 8;
            generateLeafSphere(treeTop, baseLeafRadius, template.leafBlock(), blockQueue);
            generateLeafSphere(treeTop.method_10069(3, -1, -2), baseLeafRadius - 2, template.leafBlock(), blockQueue);
            generateLeafSphere(treeTop.method_10069(-2, 1, 3), baseLeafRadius - 1, template.leafBlock(), blockQueue);
        }
    }

    /**
     * Accepts empty blocks (method_26215), a fixed set of block types, and any block whose
     * method_63499 string contains "leaves" or "moss". The synchronous and world-gen placers use
     * this test; the sliced placer adds three further conditions.
     */
    private static boolean isReplaceable(class_2680 state) {
        return state.method_26215() || state.method_27852(class_2246.field_10479) ||
                state.method_27852(class_2246.field_10214) ||
                state.method_26204().method_63499().contains("leaves") ||
                state.method_26204().method_63499().contains("moss") ||
                state.method_27852(class_2246.field_10566) || state.method_27852(class_2246.field_10219) ||
                state.method_27852(class_2246.field_10340) || state.method_27852(class_2246.field_10102) ||
                state.method_27852(class_2246.field_10382) || state.method_27852(class_2246.field_10515) ||
                state.method_27852(class_2246.field_22120) || state.method_27852(class_2246.field_22113);
    }

    /**
     * Same decoration rules and chances as injectEpiphytes, added to the queue for world-gen
     * placement.
     */
    private static void injectEpiphytesWorldGen(class_5281 level, Queue<BlockAssignment> blockQueue, TreeTemplate template, Random javaRandom) {
        class_5819 random = class_5819.method_43049(javaRandom.nextLong());
        // Iterating a copy fixes the set of entries looked at before any decoration is added. The
        // loop therefore never visits its own additions.
        List<BlockAssignment> snapshot = new ArrayList<>(blockQueue);
        for (BlockAssignment assignment : snapshot) {
            class_2338 pos = assignment.pos();
            class_2680 state = assignment.state();
            if (state.method_26204() == template.logBlock()) {
                if (template.growthType().equals("MEGA") && random.method_43057() < 0.08f) {
                    blockQueue.add(new BlockAssignment(pos.method_10074(), ModBlocks.SPECTRAL_ORCHID.method_9564()));
                }
                if (template.growthType().equals("PALE") && random.method_43057() < 0.05f) {
                    class_2350 dir = class_2350.class_2353.field_11062.method_10183(random);
                    blockQueue.add(new BlockAssignment(pos.method_10093(dir), ModBlocks.VOID_SHELF.method_9564()));
                }
                if (template.growthType().equals("CONE") && random.method_43057() < 0.15f) {
                    class_2350 dir = class_2350.class_2353.field_11062.method_10183(random);
                    class_2680 lichenState = ModBlocks.CRYSTAL_LICHEN.method_9564();
                    class_2746 faceProp = class_5778.method_33374(dir.method_10153());
                    if (lichenState.method_28498(faceProp)) lichenState = lichenState.method_11657(faceProp, true);
                    blockQueue.add(new BlockAssignment(pos.method_10093(dir), lichenState));
                }
            }
        }
    }

    /**
     * One pending write: the target position and the block state to place there. The queue may
     * hold several entries for the same position; the replaceable check at placement time decides
     * which of them lands.
     */
    private record BlockAssignment(class_2338 pos, class_2680 state) {}
}
