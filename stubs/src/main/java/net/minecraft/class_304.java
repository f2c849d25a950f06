// Stand-in for Minecraft's KeyBinding (intermediary class_304).
package net.minecraft;

/**
 * Presses arrive here only through press(); in Minecraft the static key handler counts them from
 * keyboard input.
 */
public class class_304 {
    private final String translationKey;
    private final int code;
    private final String category;
    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public String getTranslationKey() { return translationKey; }

    public int getCode() { return code; }

    public void press() { timesPressed++; }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
