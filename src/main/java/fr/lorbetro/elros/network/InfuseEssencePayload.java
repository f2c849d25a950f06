/*
 * Network payload elroscraft:infuse_essence carrying a pos and an int colorId, with one codec used
 * for both writing and reading it.
 */
package fr.lorbetro.elros.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record InfuseEssencePayload(class_2338 pos, int colorId) implements class_8710 {
    public static final class_8710.class_9154<InfuseEssencePayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("elroscraft", "infuse_essence"));
    /**
     * Writes pos then colorId and reads them back in that order into the canonical constructor, so
     * reordering either pair breaks the format.
     */
    public static final class_9139<class_9129, InfuseEssencePayload> CODEC = class_9139.method_56435(
            class_2338.field_48404, InfuseEssencePayload::pos,
            class_9135.field_48550, InfuseEssencePayload::colorId,
            InfuseEssencePayload::new);

    public class_8710.class_9154<InfuseEssencePayload> method_56479() {
        return TYPE;
    }
}
