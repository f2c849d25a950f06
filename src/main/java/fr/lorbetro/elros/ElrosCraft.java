/*
 * Runs once as the mod's initializer. onInitialize calls each subsystem's setup in a fixed
 * sequence and registers the two custom recipe serializers. It then declares two client-to-server
 * payload types and attaches a server receiver to each. Both receivers take the relevant item from
 * the player's hands and hand their work to server.execute: one cycles a FocusItem's mode, the
 * other checks range, item, busy state and charge before starting an altar infusion. Setup ends by
 * registering ChromaticEssenceHandler and logging.
 */
package fr.lorbetro.elros;

import fr.lorbetro.elros.block.ModBlocks;
import fr.lorbetro.elros.block.entity.ModBlockEntities;
import fr.lorbetro.elros.block.entity.PrismaticAltarBlockEntity;
import fr.lorbetro.elros.component.ModComponents;
import fr.lorbetro.elros.entity.ModEntityTypes;
import fr.lorbetro.elros.item.ChromaticColor;
import fr.lorbetro.elros.item.ChromaticEssenceHandler;
import fr.lorbetro.elros.item.ChromaticEssenceItem;
import fr.lorbetro.elros.item.FocusItem;
import fr.lorbetro.elros.item.ModItemGroups;
import fr.lorbetro.elros.item.ModItems;
import fr.lorbetro.elros.megatrees.TreeGrowHandler;
import fr.lorbetro.elros.megatrees.TreeTemplateRegistry;
import fr.lorbetro.elros.megatrees.worldgen.MegaModWorldGen;
import fr.lorbetro.elros.network.FocusModePayload;
import fr.lorbetro.elros.network.InfuseEssencePayload;
import fr.lorbetro.elros.particle.ModParticles;
import fr.lorbetro.elros.recipe.FocusInfusionRecipe;
import fr.lorbetro.elros.recipe.LensInfusionRecipe;
import fr.lorbetro.elros.worldgen.ModWorldGen;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5251;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ElrosCraft implements ModInitializer {
    /**
     * Namespace for every id this mod builds with class_2960.method_60655, such as
     * elroscraft:lens_infusion, and also the logger's name.
     */
    public static final String MOD_ID = "elroscraft";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Composants DataComponent
        ModComponents.initialize();

        // Enregistrement des items
        ModItems.registerModItems();

        // Enregistrement des blocs fonctionnels et des block entities
        ModBlocks.registerModBlocks();
        // Runs after registerModBlocks. That call already forced ModBlocks' static initializers,
        // so every static final block, PRISMATIC_ALTAR included, exists by this point.
        ModBlockEntities.initialize();
        ModEntityTypes.initialize();

        // Enregistrement des recettes custom
        class_2378.method_10230(class_7923.field_41189,
                class_2960.method_60655(ElrosCraft.MOD_ID, "lens_infusion"), LensInfusionRecipe.SERIALIZER);
        class_2378.method_10230(class_7923.field_41189,
                class_2960.method_60655(ElrosCraft.MOD_ID, "focus_infusion"), FocusInfusionRecipe.SERIALIZER);

        // Items
        ModItems.initialize();

        // Chargement de la classe des blocs
        ModBlocks.initialize();

        // Onglet créatif
        ModItemGroups.initialize();

        // Particules
        ModParticles.initialize();

        //Nouveau worldgen
        ModWorldGen.initialize();
        MegaModWorldGen.registerWorldGen();

        // Gestionnaires d'événements MegaTrees
        TreeGrowHandler.registerEvents(); // Gere la croissance des pousses en megatrees
        TreeTemplateRegistry.registerTemplates(); // Enregistre les structures d’arbres géantes

        // ── Packet Focus Mode ───────────────────────────────────────────────────
        PayloadTypeRegistry.playC2S().register(FocusModePayload.TYPE, FocusModePayload.CODEC);
        // The receiver returns early when the player has no server. Otherwise the hand lookup and
        // the mode change are queued through server.execute rather than done inline.
        ServerPlayNetworking.registerGlobalReceiver(FocusModePayload.TYPE, (payload, context) -> {
            class_3222 player = context.player();
            MinecraftServer server = player.method_5682();
            if (server == null) return;
            server.execute(() -> {
                // Accepte la Focus dans la main principale ou secondaire
                class_1799 stack = player.method_6047().method_7909() instanceof FocusItem
                        ? player.method_6047()
                        : player.method_6079();
                // This second check is needed because the off hand is taken as a fallback without
                // being tested. When neither hand holds a FocusItem nothing happens, and when both
                // do the main hand wins.
                if (stack.method_7909() instanceof FocusItem) {
                    FocusItem.cycleMode(stack, player);
                }
            });
        });

        // ── Packet Altar : infuser une essence depuis la GUI de l'autel ──────────
        PayloadTypeRegistry.playC2S().register(InfuseEssencePayload.TYPE, InfuseEssencePayload.CODEC);
        // The position comes from the payload sent by the client, so the range, block entity, held
        // item, busy state and charge are all checked on the server before anything changes.
        ServerPlayNetworking.registerGlobalReceiver(InfuseEssencePayload.TYPE, (payload, context) -> {
            class_3222 player = context.player();
            MinecraftServer server = player.method_5682();
            if (server == null) return;
            server.execute(() -> {
                class_3218 lvl = player.method_51469();
                class_2338 pos = payload.pos();
                // Sécurité : le joueur doit être à portée (~8 blocs)
                if (!player.method_24515().method_19771(pos, 8.0)) return;
                // Only a PrismaticAltarBlockEntity at that position is acted on; any other block
                // there is ignored without feedback.
                if (lvl.method_8321(pos) instanceof PrismaticAltarBlockEntity altar) {
                    // Accepte l'essence dans la main principale ou secondaire
                    class_1799 stack = player.method_6047().method_7909() instanceof ChromaticEssenceItem
                            ? player.method_6047()
                            : player.method_6079();
                    if (!(stack.method_7909() instanceof ChromaticEssenceItem)) return;
                    // The busy check comes before consumeCharge, so an altar that is already
                    // infusing does not lose charge.
                    if (altar.isInfusing()) return; // Déjà occupé
                    // When consumeCharge refuses, the altar_not_enough message is sent and the
                    // method returns before the held stack is touched.
                    if (!altar.consumeCharge(PrismaticAltarBlockEntity.INFUSION_COST)) {
                        player.method_7353(class_2561.method_43471("message.elroscraft.altar_not_enough"), true);
                        return;
                    }
                    // Reached only after every check and the charge have succeeded. It acts on
                    // whichever hand was chosen above.
                    stack.method_7934(1);
                    // The colour comes from payload.colorId() as sent by the client, not from the
                    // held essence item; its ordinal is what startInfusion receives.
                    ChromaticColor color = ChromaticColor.fromId(payload.colorId());
                    altar.startInfusion(color.ordinal());
                    lvl.method_8396(null, pos,
                            class_3417.field_14703,
                            class_3419.field_15245, 0.6f, 1.4f);
                    // The feedback text uses the colour's translation key and is tinted with its
                    // rgb value through class_5251.method_27717.
                    player.method_7353(class_2561.method_43471(color.translationKey())
                            .method_27694(s -> s.method_27703(class_5251.method_27717(color.rgb()))), true);
                }
            });
        });

        // ── Essence chromatique ──────────────────────────────────────────────────
        ChromaticEssenceHandler.register();

        LOGGER.info("ElrosCraft (avec MegaTrees) initialisé avec succès !");
    }
}
