package fr.lorbetro.elros.item;

import fr.lorbetro.elros.component.ModComponents;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class InfusedLensItem extends class_1792 {

    public InfusedLensItem(class_1792.class_1793 properties) {
        super(properties);
    }

    // Renseigner les détails de l'objet au survol
    @Deprecated
    @Override
    public void method_67187(class_1799 itemStack, class_1792.class_9635 tooltipContext, class_10712 tooltipDisplay, Consumer<class_2561> consumer, class_1836 tooltipFlag) {
        // 1. Récupérer les valeurs actuelles des composants de la lentille
        int currentTier = getTier(itemStack);
        class_2960 target = itemStack.method_58694(ModComponents.LENS_TARGET);

        // 2. Ajouter le niveau de la lentille
        consumer.accept(class_2561.method_43469("tooltip.elroscraft.lens_tier", currentTier));

        // 3. Afficher la cible actuelle
        // If the tier is 0 or the tier lists are empty, it displays a placeholder text
        if (currentTier == 0 || LensTiers.TIERS.get(currentTier) == null || LensTiers.TIERS.get(currentTier).isEmpty()) {
            consumer.accept(class_2561.method_43469("tooltip.elroscraft.lens_target", "Crystalite"));
        } else {
            // Tier has targets: show the selected one, if any
            if (target != null) {
                consumer.accept(class_2561.method_43469("tooltip.elroscraft.lens_target", LensTiers.oreName(target)));
                // 4. Expliquer comment modifier la cible
                consumer.accept(class_2561.method_43471("tooltip.elroscraft.lens_target_change"));
            }
        }
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        int tier = getTier(stack);
        List<class_2960> ores = LensTiers.TIERS.get(tier);
        if (ores.isEmpty()) return class_1269.field_5811;

        // Rotate to the next target of the tier
        class_2960 current = stack.method_58694(ModComponents.LENS_TARGET);
        int currentIdx = current != null ? ores.indexOf(current) : -1;
        int nextIdx = (currentIdx + 1) % ores.size();
        stack.method_57379(ModComponents.LENS_TARGET, ores.get(nextIdx));

        if (level.field_9236) {
            player.method_7353(
                    class_2561.method_43469("message.elroscraft.target_changed", LensTiers.oreName(ores.get(nextIdx))),
                    true
            );
        }
        return class_1269.field_5812;
    }

    // Helper pour récupérer le tier facilement
    public static int getTier(class_1799 stack) {
        Integer tier = stack.method_58694(ModComponents.LENS_TIER);
        return tier != null ? tier : 1;
    }
}
