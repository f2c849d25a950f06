// Stand-in for Minecraft's Property (intermediary class_2769).
package net.minecraft;

public class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public Class<T> type() { return type; }

    @Override
    public String toString() { return name; }
}
