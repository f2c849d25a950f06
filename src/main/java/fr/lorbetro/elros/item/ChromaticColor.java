package fr.lorbetro.elros.item;

import java.util.Locale;

import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_6880;

/**
 * The 8 colors of the chromatic system. Each color has a display color and
 * the beneficial effect granted by an essence charged with it.
 */
public enum ChromaticColor {
    RED(0xE0403A, class_1294.field_5918),
    ORANGE(0xE08A2A, class_1294.field_5917),
    YELLOW(0xE8D44A, class_1294.field_5904),
    GREEN(0x4FBE5A, class_1294.field_5924),
    CYAN(0x3FD0D8, class_1294.field_5923),
    BLUE(0x4A78E0, class_1294.field_5925),
    PURPLE(0x9B5AD0, class_1294.field_5906),
    MAGENTA(0xD05AB0, class_1294.field_5898);

    /** 0xRRGGBB display color (item tint, tooltip). */
    private final int rgb;
    /** Beneficial effect granted to the bearer of the essence. */
    private final class_6880<class_1291> effect;

    ChromaticColor(int rgb, class_6880<class_1291> effect) {
        this.rgb = rgb;
        this.effect = effect;
    }

    public int rgb() {
        return rgb;
    }

    public class_6880<class_1291> effect() {
        return effect;
    }

    /** Lang-key id, e.g. "magenta". */
    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** Full translation key for the display name, e.g. "color.elroscraft.magenta". */
    public String translationKey() {
        return "color.elroscraft." + id();
    }

    /** Next color in declaration order (wraps MAGENTA → RED). */
    public ChromaticColor next() {
        ChromaticColor[] v = values();
        return v[(ordinal() + 1) % v.length];
    }

    /** Color matching a stored id, wrapped to a valid index for safety. */
    public static ChromaticColor fromId(int id) {
        ChromaticColor[] v = values();
        return v[Math.floorMod(id, v.length)];
    }
}
