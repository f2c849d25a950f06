// Stand-in for Minecraft's MutableText (intermediary class_5250).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import standin.Resources;

public class class_5250 implements class_2561 {
    private static Map<String, String> lang;

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /**
     * Styling and formatting are dropped in this stub; Minecraft returns the text with the changed
     * style.
     */
    public class_5250 method_27694(UnaryOperator<class_2583> styler) { return this; }

    public class_5250 method_27692(class_124 formatting) { return this; }

    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, args);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public List<class_2561> siblings() { return siblings; }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(literal != null ? literal : translate());
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    private String translate() {
        String pattern = lang().get(key);
        if (pattern == null) return key;
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof class_2561 t ? t.getString() : String.valueOf(args[i]);
        try {
            // Uses Java's formatter, unlike Minecraft, which handles only %s and numbered %n$s
            // placeholders itself.
            return String.format(pattern, shown);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    /** Every assets/<namespace>/lang/en_us.json on the class path, read once. */
    private static synchronized Map<String, String> lang() {
        if (lang == null) {
            lang = new HashMap<>();
            for (String file : Resources.list("assets")) {
                if (file.endsWith("/lang/en_us.json")) Resources.json(file).forEach((k, v) -> lang.put(k, (String) v));
            }
        }
        return lang;
    }
}
