/*
 * Network payload with no data, registered under elroscraft:focus_mode_switch, so the packet's
 * arrival is the whole message.
 */
package fr.lorbetro.elros.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record FocusModePayload() implements class_8710 {
    public static final class_8710.class_9154<FocusModePayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("elroscraft", "focus_mode_switch"));
    /**
     * The record has no components, so the codec is built from one shared instance instead of
     * field codecs.
     */
    public static final class_9139<class_9129, FocusModePayload> CODEC = class_9139.method_56431(new FocusModePayload());

    public class_8710.class_9154<FocusModePayload> method_56479() {
        return TYPE;
    }
}
