/*
 * Registers the mod's client-side renderers, model layers, particle factory, block render layers,
 * one key binding and six event handlers. Two END_CLIENT_TICK handlers scan cubes of blocks around
 * the player: one looks for the held lens's target block, the other for Prismatic Altars. Each
 * fills a static list, and a matching HUD callback reads that list, projects every stored block
 * centre to screen pixels and draws a marker or a charge bar there. These lists are the only state
 * shared between the tick half and the HUD half, and each list is rebuilt only on ticks that pass
 * its 20-tick check.
 */
package fr.lorbetro.elros.client;

import fr.lorbetro.elros.block.ModBlocks;
import fr.lorbetro.elros.block.entity.ModBlockEntities;
import fr.lorbetro.elros.block.entity.PrismaticAltarBlockEntity;
import fr.lorbetro.elros.client.particle.LensGlowParticle;
import fr.lorbetro.elros.component.ModComponents;
import fr.lorbetro.elros.entity.ModEntityTypes;
import fr.lorbetro.elros.item.ChromaticEssenceItem;
import fr.lorbetro.elros.item.FocusItem;
import fr.lorbetro.elros.item.ModItems;
import fr.lorbetro.elros.network.FocusModePayload;
import fr.lorbetro.elros.particle.ModParticles;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_11515;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_5601;
import net.minecraft.class_7923;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector4f;

@Environment(EnvType.CLIENT)
public class ElrosCraftClient implements ClientModInitializer {

    /**
     * Both layers are registered with the same LunarStagModel::createBodyLayer, so the baby model
     * gets the same geometry as the adult. LunarStagRenderer bakes one model from each layer.
     */
    public static final class_5601 LUNAR_STAG_MODEL_LAYER =
            new class_5601(class_2960.method_60655("elroscraft", "lunar_stag"), "main");
    public static final class_5601 LUNAR_STAG_BABY_MODEL_LAYER =
            new class_5601(class_2960.method_60655("elroscraft", "lunar_stag_baby"), "main");

    /**
     * Incremented only on ticks where both client.field_1724 and client.field_1687 are non-null,
     * so the ore scan runs on every 20th such tick, not every 20th game tick.
     */
    private static int tickCounter = 0;
    /**
     * Written by the ore scan handler and read by the first HUD callback; each entry is the result
     * of method_10062 on the scanned position.
     */
    private static final List<class_2338> NEARBY_ORES = new ArrayList<>();
    private static final List<class_2338> NEARBY_ALTARS = new ArrayList<>();
    /**
     * Assigned in onInitializeClient before the tick handler that polls it is registered, so the
     * handler never sees it unset.
     */
    private static class_304  focusModeKey;

    private static Matrix4f lastProjection = new Matrix4f();
    private static Matrix4f lastModelView  = new Matrix4f();
    private static class_243    lastCamPos    = class_243.field_1353;

    @Override
    public void onInitializeClient() {
        BlockEntityRendererRegistry.register(ModBlockEntities.PRISMATIC_ALTAR, PrismaticAltarRenderer::new);
        BlockEntityRendererRegistry.register(ModBlockEntities.RITUAL_PEDESTAL, RitualPedestalRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(LUNAR_STAG_MODEL_LAYER, LunarStagModel::createBodyLayer);
        EntityModelLayerRegistry.registerModelLayer(LUNAR_STAG_BABY_MODEL_LAYER, LunarStagModel::createBodyLayer);
        EntityRendererRegistry.register(ModEntityTypes.LUNAR_STAG, LunarStagRenderer::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.LENS_GLOW, LensGlowParticle.Provider::new);

        // Transparency blocks
        BlockRenderLayerMap.putBlock(ModBlocks.CRYSTALITE_BARS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(ModBlocks.CRYSTALITE_POST, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(ModBlocks.MOON_LANTERN,    class_11515.field_60925);
        BlockRenderLayerMap.putBlock(ModBlocks.STARWOOD_DOOR,   class_11515.field_60925);
        BlockRenderLayerMap.putBlock(ModBlocks.STARWOOD_TRAPDOOR,    class_11515.field_60925);
        BlockRenderLayerMap.putBlock(ModBlocks.STARWOOD_FENCE,       class_11515.field_60925);
        BlockRenderLayerMap.putBlock(ModBlocks.STARWOOD_FENCE_GATE,  class_11515.field_60925);
        BlockRenderLayerMap.putBlock(ModBlocks.CRYSTAL_PANE, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(ModBlocks.STARWOOD_LEAVES, class_11515.field_60924);
        BlockRenderLayerMap.putBlock(ModBlocks.STARWOOD_SAPLING,      class_11515.field_60925);
        // Focus Mode keybind (G, key code 71) — sends focus mode toggle to server
        focusModeKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.elroscraft.focus_mode",
                71,
                "key.categories.elroscraft"
        ));
        // Loops while method_1436 reports true. On each pass it sends one FocusModePayload, but
        // only if a FocusItem is in either hand; a press with no focus held sends nothing.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;
            while (focusModeKey.method_1436()) {
                boolean holding = client.field_1724.method_6047().method_7909() instanceof FocusItem
                        || client.field_1724.method_6079().method_7909() instanceof FocusItem;
                if (holding) {
                    ClientPlayNetworking.send(new FocusModePayload());
                }
            }
        });

        // Every 20 ticks: collect nearby ore target blocks for HUD projection
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Returns before touching tickCounter, so time spent without a player or world does
            // not move the 20-tick phase.
            if (client.field_1724 == null || client.field_1687 == null) return;
            tickCounter++;
            if (tickCounter % 20 != 0) return;

            boolean holdingLens =
                    client.field_1724.method_6047().method_31574(ModItems.CRYSTALITE_LENS)
                    || client.field_1724.method_6079().method_31574(ModItems.CRYSTALITE_LENS)
                    || client.field_1724.method_6047().method_31574(ModItems.INFUSED_LENS)
                    || client.field_1724.method_6079().method_31574(ModItems.INFUSED_LENS);

            // The list is cleared before the lens check, so putting the lens away empties it on
            // the next refresh and the HUD stops drawing markers.
            NEARBY_ORES.clear();
            if (!holdingLens) return;

            // Use the lens in the main hand if there is one, otherwise the off hand
            class_1799 lensStack = client.field_1724.method_6047().method_31574(ModItems.CRYSTALITE_LENS)
                    || client.field_1724.method_6047().method_31574(ModItems.INFUSED_LENS)
                    ? client.field_1724.method_6047() : client.field_1724.method_6079();
            // A lens with no LENS_TARGET component searches for CRYSTALITE_ORE instead.
            class_2960 targetId = lensStack.method_58694(ModComponents.LENS_TARGET);
            class_2248 targetBlock = targetId != null
                    ? class_7923.field_41175.method_63535(targetId)
                    : ModBlocks.CRYSTALITE_ORE; // fallback when the lens has no target
            // Also search the deepslate variant of the target block if one exists
            // (e.g. for iron: iron_ore → deepslate_iron_ore).
            class_2960 deepslateId = targetId != null
                    ? class_2960.method_60655(targetId.method_12836(), "deepslate_" + targetId.method_12832())
                    : null;
            // The deepslate id is only used if the registry reports it through method_10250;
            // otherwise deepslateBlock stays null and only targetBlock is matched.
            class_2248 deepslateBlock = (deepslateId != null && class_7923.field_41175.method_10250(deepslateId))
                    ? class_7923.field_41175.method_63535(deepslateId) : null;

            class_2338 playerPos = client.field_1724.method_24515();
            // Offsets run from -8 to 8 on each axis, which is 17 per axis and 4913 block state
            // reads per refresh.
            int range = 8;
            for (int dx = -range; dx <= range; dx++)
                for (int dy = -range; dy <= range; dy++)
                    for (int dz = -range; dz <= range; dz++) {
                        class_2338 pos = playerPos.method_10069(dx, dy, dz);
                        class_2680 state = client.field_1687.method_8320(pos);
                        if (state.method_27852(targetBlock)
                                || (deepslateBlock != null && state.method_27852(deepslateBlock))) {
                            NEARBY_ORES.add(pos.method_10062());
                        }
                    }
        });

        // HUD callback: draw ESP boxes via manual 2D projection
        HudRenderCallback.EVENT.register((guiGraphics, tickDelta) -> {
            class_310 mc = class_310.method_1551();
            // An empty list also covers the case where no lens is held, because the tick handler
            // clears the list in that case.
            if (mc.field_1724 == null || NEARBY_ORES.isEmpty()) return;

            if (mc.field_1690.field_1842) return; // F1 — suppress HUD

            int sw = mc.method_22683().method_4486();
            int sh = mc.method_22683().method_4502();

            class_4184 cam = mc.field_1773.method_19418();
            class_243 camPos = cam.method_19326();

            // Build projection matrix from the current FOV option
            Matrix4f proj = new Matrix4f(mc.field_1773.method_22973(mc.field_1690.method_41808().method_41753()));

            // Build model-view from camera rotation — JOML rotation() sets without accumulating
            Matrix4f view = new Matrix4f();
            Quaternionf rot = cam.method_23767();
            // The conjugate of the unit camera quaternion is its inverse, so this rotation turns
            // camera-relative vectors into view space. No translation is needed because positions
            // are already made relative to camPos below.
            Quaternionf conj = rot.conjugate(new Quaternionf());
            view.rotation(conj);

            // One timestamp is read per frame, so all markers share the same pulse clock and
            // differ only by their hash offset.
            long time = System.currentTimeMillis();

            for (class_2338 orePos : NEARBY_ORES) {
                // Relative position from camera
                class_243 oreWorld = class_243.method_24953(orePos);
                // The subtraction is done in double before casting to float, which keeps precision
                // when world coordinates are large.
                float rx = (float)(oreWorld.field_1352 - camPos.field_1352);
                float ry = (float)(oreWorld.field_1351 - camPos.field_1351);
                float rz = (float)(oreWorld.field_1350 - camPos.field_1350);

                // Project to clip space
                Vector4f pos4 = new Vector4f(rx, ry, rz, 1f);
                view.transform(pos4);
                // In view space the camera looks along -z, so points less than 0.1 in front of it
                // are dropped before the perspective divide, which would otherwise mirror them
                // onto the screen.
                if (pos4.z > -0.1f) continue;  // behind camera

                proj.transform(pos4);
                // Guards the divide below against a w that is near zero.
                if (Math.abs(pos4.w) < 0.001f) continue;

                float ndcX = pos4.x / pos4.w;   // -1 (left) .. 1 (right)
                float ndcY = pos4.y / pos4.w;   // -1 (bottom) .. 1 (top)

                // NDC is mapped to pixels with Y flipped. For example, with sw=800, ndcX=0.5 gives
                // (0.25+0.5)*800=600; with sh=600, ndcY=1 gives screenY 0, which is the top row.
                float screenX = (ndcX * 0.5f + 0.5f) * sw;
                float screenY = (1f - (ndcY * 0.5f + 0.5f)) * sh;

                // Off-screen check
                int margin = 8;
                // Markers within 8 pixels of any edge are skipped, so a cross of up to 7 pixels is
                // never drawn half off screen.
                if (screenX < margin || screenX > sw - margin || screenY < margin || screenY > sh - margin) continue;

                // Box size scales with distance
                double dist = oreWorld.method_1022(camPos);
                // Size shrinks with distance and is clamped at 3. At dist 5 it is 7-2=5; at dist
                // 12 it is (int)2.2=2, which the clamp raises to 3.
                int size = Math.max(3, (int)(7 - dist * 0.4));

                // Pulsing alpha
                float pulse = 0.6f + 0.4f * (float) Math.sin(time * 0.005 + orePos.hashCode() * 0.7);
                int alpha = (int)(220 * pulse);
                int sx = (int) screenX, sy = (int) screenY;
                // The alpha is shifted into the top byte, and the lower 24 bits carry the fixed
                // RGB, for both the fill and the outline.
                int color = (alpha << 24) | 0x88D4FF;
                int outline = (alpha << 24) | 0xFFFFFF;

                // Cross hair style + outline
                guiGraphics.method_25294(sx - 1, sy - size, sx + 1, sy + size, outline);
                guiGraphics.method_25294(sx - size, sy - 1, sx + size, sy + 1, outline);
                guiGraphics.method_25294(sx - size / 2, sy - size / 2, sx + size / 2, sy + size / 2, color);
            }
        });
        BlockRenderLayerMap.putBlock(ModBlocks.SPECTRAL_ORCHID, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(ModBlocks.VOID_SHELF,      class_11515.field_60925);
        BlockRenderLayerMap.putBlock(ModBlocks.CRYSTAL_LICHEN,  class_11515.field_60925);
        BlockRenderLayerMap.putBlock(ModBlocks.GLIMMERCAP,      class_11515.field_60925);
        BlockRenderLayerMap.putBlock(ModBlocks.FROSTBELL,       class_11515.field_60925);
        BlockRenderLayerMap.putBlock(ModBlocks.PALE_LICHENBLOOM,   class_11515.field_60925);



        // HUD ESP for nearby Prismatic Altars: collect their positions every 20 ticks
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null || client.field_1687 == null) return;
            // Uses the player's field_6012 counter for its 20-tick gate instead of tickCounter, so
            // this scan's phase is independent of the ore scan.
            if (client.field_1724.field_6012 % 20 != 0) return;
            // Unlike the ore scan, this scan has no held-item condition; altars are collected
            // whenever a player and world exist.
            NEARBY_ALTARS.clear();
            class_2338 playerPos = client.field_1724.method_24515();
            // Range 12 gives 25 positions per axis, which is 15625 block state reads per refresh.
            int range = 12;
            for (int dx = -range; dx <= range; dx++)
                for (int dy = -range; dy <= range; dy++)
                    for (int dz = -range; dz <= range; dz++) {
                        class_2338 pos = playerPos.method_10069(dx, dy, dz);
                        if (client.field_1687.method_8320(pos).method_27852(ModBlocks.PRISMATIC_ALTAR))
                            NEARBY_ALTARS.add(pos.method_10062());
                    }
        });



        HudRenderCallback.EVENT.register((guiGraphics, tickDelta) -> {
            class_310 mc = class_310.method_1551();
            // This callback also needs mc.field_1687, because it reads block entities at the
            // stored positions.
            if (mc.field_1724 == null || mc.field_1687 == null || NEARBY_ALTARS.isEmpty()) return;
            if (mc.field_1690.field_1842) return; // F1 — suppress HUD
            int sw = mc.method_22683().method_4486();
            int sh = mc.method_22683().method_4502();
            class_4184 cam = mc.field_1773.method_19418();
            class_243 camPos = cam.method_19326();
            Matrix4f proj = new Matrix4f(mc.field_1773.method_22973(mc.field_1690.method_41808().method_41753()));
            Matrix4f view = new Matrix4f();
            view.rotation(cam.method_23767().conjugate(new Quaternionf()));
            for (class_2338 altarPos : NEARBY_ALTARS) {
                // A position whose block entity is missing or is not a PrismaticAltarBlockEntity
                // is skipped, which covers altars removed since the last scan.
                class_2586 blockEntity = mc.field_1687.method_8321(altarPos);
                if (!(blockEntity instanceof PrismaticAltarBlockEntity altar)) continue;
                int pct = altar.getChargePercent();
                // The bar is anchored 0.9 blocks above the block centre, so it floats over the
                // altar. It then goes through the same view, behind-camera and w checks as the ore
                // markers, but there is no off-screen margin check.
                class_243 world = class_243.method_24953(altarPos).method_1031(0, 0.9, 0);
                Vector4f p4 = new Vector4f((float)(world.field_1352 - camPos.field_1352), (float)(world.field_1351 - camPos.field_1351), (float)(world.field_1350 - camPos.field_1350), 1f);
                view.transform(p4);
                if (p4.z > -0.1f) continue;
                proj.transform(p4);
                if (Math.abs(p4.w) < 0.001f) continue;
                float screenX = (p4.x / p4.w * 0.5f + 0.5f) * sw;
                float screenY = (1f - (p4.y / p4.w * 0.5f + 0.5f)) * sh;
                // Bar background + fill
                int barW = 42, barH = 5;
                // The bar is centred on the projected point by offsetting half its width and
                // height.
                int x0 = (int) screenX - barW / 2;
                int y0 = (int) screenY - barH / 2;
                guiGraphics.method_25294(x0 - 1, y0 - 1, x0 + barW + 1, y0 + barH + 1, 0xC0000000);
                guiGraphics.method_25294(x0,     y0,     x0 + barW,     y0 + barH,     0xFF21323F);
                // The fill is proportional to the charge. For example, pct 50 gives
                // round(42*0.5)=21 pixels, and pct 0 gives 0, so the fill rectangle is skipped.
                int fillW = Math.round(barW * (pct / 100f));
                if (fillW > 0) guiGraphics.method_25294(x0, y0, x0 + fillW, y0 + barH, 0xFF66E8FF);
                // Percentage text above bar
                String txt = pct + "%";
                // The text is centred horizontally using its measured width and drawn 10 pixels
                // above the bar's top edge.
                guiGraphics.method_25303(mc.field_1772, txt, (int) screenX - mc.field_1772.method_1727(txt) / 2, y0 - 10, 0xFFBDF6FF);
            }
        });
        // Any block other than a Prismatic Altar, or any held item other than
        // ChromaticEssenceItem, returns field_5811 with no side effects. Essence on an altar
        // returns field_5812 whatever world.field_9236 is.
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            class_2338 pos = hitResult.method_17777();
            if (!world.method_8320(pos).method_27852(ModBlocks.PRISMATIC_ALTAR))
                return class_1269.field_5811;
            if (!(player.method_5998(hand).method_7909() instanceof ChromaticEssenceItem))
                return class_1269.field_5811;
            // The screen is opened only when world.field_9236 is true. If the altar's charge is
            // below INFUSION_COST, or the block entity is not an altar, the altar_not_enough
            // message is sent to the player instead.
            if (world.field_9236) {
                class_2586 be = world.method_8321(pos);
                if (be instanceof PrismaticAltarBlockEntity altar && altar.getCharge() >= PrismaticAltarBlockEntity.INFUSION_COST)
                    class_310.method_1551().method_1507(new PrismaticAltarScreen(pos.method_10062()));
                else
                    player.method_7353(class_2561.method_43471("message.elroscraft.altar_not_enough"), true);
            }
            return class_1269.field_5812;
        });
    }
}
