/*
 * Maps block keys to TreeTemplate values in a static HashMap. registerTemplates fills the map and
 * getTemplate reads it, so every lookup returns null until registerTemplates has run. Calling
 * registerTemplates again replaces each key with an equal record.
 */
package fr.lorbetro.elros.megatrees;

import fr.lorbetro.elros.block.ModBlocks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2246;
import net.minecraft.class_2248;

public class TreeTemplateRegistry {
    private static final Map<class_2248, TreeTemplate> REGISTRY = new HashMap<>();

    /**
     * Every entry lists the smaller height first; for example, the first OVAL entry uses 35 and
     * 50. growthType is a plain String, so its spelling must exactly match what the code reading
     * it expects.
     */
    public static void registerTemplates() {

        // ==========================================
        // --- DES ARBRES DE LA SURFACE (OVERWORLD) ---
        // ==========================================

        // --- Arbres ronds (OVAL) ---
        REGISTRY.put(class_2246.field_10394, new TreeTemplate(class_2246.field_10431, class_2246.field_10503, 35, 50, 0.08, "OVAL"));
        REGISTRY.put(class_2246.field_42727, new TreeTemplate(class_2246.field_42729, class_2246.field_42731, 25, 40, 0.12, "OVAL"));

        // --- Les Pins (CONE) ---
        REGISTRY.put(class_2246.field_10217, new TreeTemplate(class_2246.field_10037, class_2246.field_9988, 55, 75, 0.25, "CONE"));

        // --- Les Jungles (MEGA) ---
        REGISTRY.put(class_2246.field_10276, new TreeTemplate(class_2246.field_10306, class_2246.field_10335, 60, 80, 0.15, "MEGA"));

        // --- Les Acacias (FLAT) ---
        REGISTRY.put(class_2246.field_10385, new TreeTemplate(class_2246.field_10533, class_2246.field_10098, 20, 35, 0.20, "FLAT"));

        // --- Les Chênes Noirs (DARK OAK) (OVAL) ---
        REGISTRY.put(class_2246.field_10575, new TreeTemplate(class_2246.field_10511, class_2246.field_10539, 40, 55, 0.05, "OVAL"));

        // --- Les Bouleaux (OVAL) ---
        REGISTRY.put(class_2246.field_10160, new TreeTemplate(class_2246.field_10010, class_2246.field_10035, 30, 45, 0.10, "OVAL"));

        // --- Les Mangroves (MANGROVE) ---
        REGISTRY.put(class_2246.field_37544, new TreeTemplate(class_2246.field_37545, class_2246.field_37551, 30, 45, 0.15, "MANGROVE"));


        // ==========================================
        // --- DES ARBRES DE FORETS SPECIALES ---
        // ==========================================

        // --- L'Arbre Pâle (PALE) ---
        REGISTRY.put(class_2246.field_54712, new TreeTemplate(class_2246.field_54715, class_2246.field_54714, 35, 50, 0.10, "PALE"));


        // ==========================================
        // --- DES ARBRES DE L'ENFER (NETHER) ---
        // ==========================================

        // --- Champignons Géants (NETHER) ---
        REGISTRY.put(class_2246.field_22121, new TreeTemplate(class_2246.field_22118, class_2246.field_10541, 20, 35, 0.20, "NETHER"));
        // These two NETHER keys are the blocks TreeGrowHandler tests by identity; any other key is
        // only looked up if its block is in that handler's tag check.
        REGISTRY.put(class_2246.field_22114, new TreeTemplate(class_2246.field_22111, class_2246.field_22115, 20, 35, 0.20, "NETHER"));

        // Shares the "MEGA" growthType with the jungle entry and has the largest heights here, 80
        // and 105; this first reference initialises ModBlocks if it has not been initialised
        // already.
        REGISTRY.put(ModBlocks.STARWOOD_SAPLING,
                new TreeTemplate(ModBlocks.STARWOOD_LOG,
                        ModBlocks.STARWOOD_LEAVES,
                        80, 105, 0.15, "MEGA"));
    }

    /**
     * Returns null for a block with no entry; TreeGrowHandler treats null as no tree and returns
     * field_5811.
     */
    public static TreeTemplate getTemplate(class_2248 sapling) {
        return REGISTRY.get(sapling);
    }
}
