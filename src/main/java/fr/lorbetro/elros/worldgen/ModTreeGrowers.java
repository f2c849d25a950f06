/*
 * Defines the starwood tree grower. It is named starwood, sets only its second optional slot to
 * the elroscraft:starwood_tree key in field_41239, and leaves the other two slots empty.
 */
package fr.lorbetro.elros.worldgen;

import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8813;

public class ModTreeGrowers {

    public static final class_8813 STARWOOD = new class_8813(
            "starwood",
            Optional.empty(),
            Optional.of(
                    class_5321.method_29179(
                            class_7924.field_41239,
                            class_2960.method_60655("elroscraft", "starwood_tree")
                    )
            ),
            Optional.empty()
    );
}
