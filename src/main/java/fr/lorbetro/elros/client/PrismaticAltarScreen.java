/*
 * Opens a radial picker that places one square swatch per ChromaticColor on a circle around the
 * screen centre. Each colour's slot comes from its ordinal, so the drawing and the hit test share
 * the same position maths. On a left click over a swatch it sends an InfuseEssencePayload with the
 * altar position and that ordinal, then closes. The screen does not pause a single-player game.
 */
package fr.lorbetro.elros.client;

import fr.lorbetro.elros.item.ChromaticColor;
import fr.lorbetro.elros.network.InfuseEssencePayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * Sélecteur de la couleur d'essence à infuser, disposée en cercle autour du centre de l'écran.
 */
@Environment(EnvType.CLIENT)
public class PrismaticAltarScreen extends class_437 {

    /**
     * Distance in pixels from the screen centre to each swatch centre; SWATCH is the side length
     * of a swatch.
     */
    private static final int RADIUS = 64;
    private static final int SWATCH = 22;

    private final class_2338 altarPos;

    public PrismaticAltarScreen(class_2338 altarPos) {
        super(class_2561.method_43471("screen.elroscraft.prismatic_altar"));
        this.altarPos = altarPos;
    }

    @Override
    public boolean method_25421() { return false; } // ne pause pas le solo

    private int cx() { return field_22789 / 2; }
    private int cy() { return field_22790 / 2; }

    private double angleFor(ChromaticColor c) {
        // Starts at -π/2 so ordinal 0 sits straight above the centre, and later ordinals go
        // clockwise on screen; with eight values, ordinal 2 gets 0 rad, which is directly to the
        // right.
        return -Math.PI / 2 + 2 * Math.PI * ((double) c.ordinal() / ChromaticColor.values().length);
    }

    private int swatchX(ChromaticColor c) {
        // The Y axis points down on screen, so positive sines go down and the clockwise order
        // comes from the screen's coordinates.
        return cx() + (int) Math.round(Math.cos(angleFor(c)) * RADIUS);
    }

    private int swatchY(ChromaticColor c) {
        return cy() + (int) Math.round(Math.sin(angleFor(c)) * RADIUS);
    }

    private ChromaticColor hovered(int mouseX, int mouseY) {
        for (ChromaticColor c : ChromaticColor.values()) {
            // Inclusive square test of ±11 px around the swatch centre; if swatches overlap, the
            // first in ordinal order wins.
            if (Math.abs(mouseX - swatchX(c)) <= SWATCH / 2 && Math.abs(mouseY - swatchY(c)) <= SWATCH / 2) {
                return c;
            }
        }
        return null;
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        // voile sombre pour mettre les couleurs en valeur
        g.method_25294(0, 0, field_22789, field_22790, 0x80000000);

        ChromaticColor hov = hovered(mouseX, mouseY);

        // titre
        g.method_27534(field_22793, field_22785, cx(), cy() - RADIUS - 28, 0xFFFFFFFF);

        for (ChromaticColor c : ChromaticColor.values()) {
            int sx = swatchX(c);
            int sy = swatchY(c);
            boolean isHov = c == hov;
            // The hovered swatch grows by 2 px on each side, but the hit area stays the normal
            // size.
            int half = isHov ? SWATCH / 2 + 2 : SWATCH / 2;
            // bordure
            int border = isHov ? 0xFFFFFFFF : 0xFF202832;
            // The border rectangle is 1 px larger and is drawn first, so the colour fill on top
            // leaves a 1 px frame.
            g.method_25294(sx - half - 1, sy - half - 1, sx + half + 1, sy + half + 1, border);
            // teinte de la couleur
            g.method_25294(sx - half, sy - half, sx + half, sy + half, 0xFF000000 | c.rgb());
        }

        if (hov != null) {
            // The centre text shows the name of the status effect tied to the hovered colour.
            g.method_27534(field_22793, hov.effect().comp_349().method_5560(), cx(), cy() - 4, 0xFFFFFFFF);
        } else {
            g.method_27534(field_22793, class_2561.method_43471("screen.elroscraft.choose"),
                    cx(), cy() - 4, 0xFFAAAAAA);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only the left button selects; other buttons fall through to the default handling.
        if (button == 0) {
            ChromaticColor c = hovered((int) mouseX, (int) mouseY);
            if (c != null) {
                // Only the ordinal crosses the network, so the receiver must index ChromaticColor
                // in the same order.
                ClientPlayNetworking.send(new InfuseEssencePayload(altarPos, c.ordinal()));
                this.method_25419(); // ferme l'écran
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }
}
