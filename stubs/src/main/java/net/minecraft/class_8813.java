// Stand-in for Minecraft's SaplingGenerator (intermediary class_8813).
package net.minecraft;

import java.util.Optional;

public record class_8813(String id, Optional<class_5321<Object>> megaVariant, Optional<class_5321<Object>> regularVariant,
        Optional<class_5321<Object>> beesVariant) {
}
