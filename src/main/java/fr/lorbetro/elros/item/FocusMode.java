package fr.lorbetro.elros.item;

import java.util.Locale;

/**
 * Operating modes of the {@link FocusItem}. Mode FX are driven server-side in
 * {@link FocusItem}.
 */
public enum FocusMode {
    ATTACK,      // damages the first living entity along the beam
    MINING,      // breaks blocks along the aimed line
    PROJECTOR;   // places a Crystal Lamp where the beam lands

    /** Next mode in declaration order (wraps PROJECTOR → ATTACK). */
    public FocusMode next() {
        FocusMode[] values = values();
        return values[(ordinal() + 1) % values.length];
    }

    /** Mode matching a stored id, wrapped to a valid index. */
    public static FocusMode fromId(int id) {
        FocusMode[] values = values();
        return values[Math.floorMod(id, values.length)];
    }

    /** Lang key for the mode name. */
    public String translationKey() {
        return "focus.mode.elroscraft." + name().toLowerCase(Locale.ROOT);
    }
}
