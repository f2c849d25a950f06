/*
 * Draws a floating readout above each prismatic altar, made of a charge percentage and a ten-cell
 * bar, and only when the camera is within 16 blocks of the block centre. Each frame it builds two
 * coloured text components from getChargePercent(). It moves the pose above the block and turns it
 * to face the camera, then draws both lines centred with the font taken from the renderer context.
 * The pose push and pop pair up inside the render call, so the transforms never leak to other
 * renderers.
 */
package fr.lorbetro.elros.client;

import fr.lorbetro.elros.block.entity.PrismaticAltarBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_5614;
import net.minecraft.class_827;

import org.joml.Matrix4f;

/**
 * Rendu au-dessus de l'autel : pourcentage de charge et barre de progression,
 * tournés vers la caméra et visibles à moins de 16 blocs.
 */
@Environment(EnvType.CLIENT)
public class PrismaticAltarRenderer implements class_827<PrismaticAltarBlockEntity> {

    // ─── Barre de charge ─────────────────────────────────────────────────────
    private static final int CELLS          = 10;
    private static final int COLOR_FILLED   = 0x66E8FF;
    private static final int COLOR_EMPTY    = 0x47617A;
    private static final int COLOR_LABEL    = 0xBDF6FF;

    /**
     * Squared so it can be compared directly with the squared camera offset, with no square root.
     */
    private static final double VIEW_DISTANCE_SQ = 16.0 * 16.0;

    /**
     * Static, so the first render of any altar sets it and the message prints once for the whole
     * session.
     */
    private static boolean renderLogged = false;

    public PrismaticAltarRenderer(class_5614.class_5615 context) {
        this.font = context.method_32143();
        System.out.println("[ALTAR-DEBUG] PrismaticAltarRenderer construit (donc enregistré)");
    }

    @Override
    public void method_3569(PrismaticAltarBlockEntity altar, float partialTick,
                            class_4587 pose, class_4597 buffer, int packedLight,
                            int packedOverlay, class_243 cameraPos) {
        if (!renderLogged) {
            renderLogged = true;
            System.out.println("[ALTAR-DEBUG] render() appelé pour l'autel en " + altar.method_11016());
        }
        class_310 mc = class_310.method_1551();

        // Offset from the camera to the block centre; the +0.5 moves from the block corner to its
        // middle.
        double cx = altar.method_11016().method_10263() + 0.5 - cameraPos.field_1352;
        double cy = altar.method_11016().method_10264() + 0.5 - cameraPos.field_1351;
        double cz = altar.method_11016().method_10260() + 0.5 - cameraPos.field_1350;

        // Example: a camera 10 blocks away on each axis gives 300 > 256, so nothing is drawn.
        if (cx * cx + cy * cy + cz * cz > VIEW_DISTANCE_SQ) return;

        // ── Barre de progression ─────────────────────────────────────────────
        int pct = altar.getChargePercent();
        // Rounds to the nearest cell: 45% gives 4.5, which rounds to 5 cells, and 104% gives 10.4,
        // which rounds to 10; min caps the count at CELLS.
        int filled = Math.min(CELLS, Math.round(pct / 10f));

        class_5250 label = class_2561.method_43470(pct + "%")
                .method_27694(s -> s.method_27703(class_5251.method_27717(COLOR_LABEL)));
        class_5250 bar = class_2561.method_43470("█".repeat(filled))
                .method_27694(s -> s.method_27703(class_5251.method_27717(COLOR_FILLED)));
        // Empty cells are appended only when some remain, so a full bar is a single filled run.
        if (filled < CELLS) {
            bar.method_10852(class_2561.method_43470("█".repeat(CELLS - filled))
                    .method_27694(s -> s.method_27703(class_5251.method_27717(COLOR_EMPTY))));
        }

        pose.method_22903();
        // Anchors the text half a block above the top of the block, centred horizontally.
        pose.method_22904(0.5, 1.5, 0.5);
        // Rotates by the camera's orientation so the text always faces the viewer.
        pose.method_22907(mc.field_1773.method_19418().method_23767());
        // Negative X and Y undo the flip from the camera rotation and from the font's downward Y
        // axis; 0.03 scales font pixels to world units.
        pose.method_22905(-0.03f, -0.03f, 0.03f);

        Matrix4f matrix = pose.method_23760().method_23761();
        // A fixed light value is used instead of packedLight, so the text brightness does not
        // follow the block's lighting.
        int light = 0xF000F0;
        int bg = 0x88000000;

        // Half the text width to the left centres the line on the anchor.
        float labelX = -font.method_27525(label) / 2f;
        font.method_27522(label, labelX, 0, 0xFFFFFFFF, false, matrix, buffer,
                class_327.class_6415.field_33994, bg, light);

        float barX = -font.method_27525(bar) / 2f;
        // Y of 11 font pixels puts the bar on the line below the label.
        font.method_27522(bar, barX, 11, 0xFFFFFFFF, false, matrix, buffer,
                class_327.class_6415.field_33994, bg, light);

        // Matches the push above; without it the translation and scale would carry over to later
        // renderers.
        pose.method_22909();
    }

    private final class_327 font;
}
