/*
 * Altar entity with two modes, both driven by serverTick. In the first, it slowly stores charge at
 * night under the conditions checked below. In the second, it plays an 80-tick infusion animation
 * and then drops a coloured chromatic essence. A running infusion suspends charging completely.
 * consumeCharge and startInfusion are separate calls, and starting an infusion spends no charge by
 * itself. Charge, colour id and remaining ticks are saved and pushed to clients through sync.
 */
package fr.lorbetro.elros.block.entity;

import fr.lorbetro.elros.item.ChromaticColor;
import fr.lorbetro.elros.item.ChromaticEssenceItem;
import fr.lorbetro.elros.item.ModItems;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7225;

public class PrismaticAltarBlockEntity extends class_2586 {
    /**
     * Charge rises by one per qualifying tick, so an empty altar needs 8000 such ticks to fill. At
     * 2000 per infusion, a full altar pays for four infusions.
     */
    public static final int MAX_CHARGE      = 8000;
    public static final int CHARGE_PER_TICK = 1;
    public static final int INFUSION_COST     = 2000;
    public static final int INFUSION_DURATION = 80;

    private int charge = 0;
    /**
     * -1 means no colour. tickInfusion treats a negative id as an infusion to drop without output.
     */
    private int infusionColorId = -1;
    private int infusionTicks   = 0;

    public PrismaticAltarBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.PRISMATIC_ALTAR, pos, state);
    }

    public void serverTick(class_1937 level, class_2338 pos, class_2680 state) {
        // While infusing, nothing charges. A non-server level only counts down, with no particles
        // and no finish.
        if (infusionTicks > 0) {
            if (level instanceof class_3218 server) {
                tickInfusion(server, pos);
            } else {
                infusionTicks--;
            }
            return;
        }
        // Charging requires all of these: charge below the maximum, the dimension's comp_642 flag,
        // the 13000–23000 window after wrapping at 24000, and method_8311 true for the position
        // above.
        if (charge >= MAX_CHARGE) return;
        if (!level.method_8597().comp_642()) return;
        long dayTime = level.method_8532() % 24000L;
        boolean night = dayTime >= 13000L && dayTime <= 23000L;
        if (!night) return;
        if (!level.method_8311(pos.method_10084())) return;
        // Math.min clamps at MAX_CHARGE. The entity is marked dirty every tick, but sync only runs
        // every 20 game ticks and the particle every 8.
        charge = Math.min(MAX_CHARGE, charge + CHARGE_PER_TICK);
        method_5431();
        if (level.method_8510() % 20 == 0) sync();
        if (level instanceof class_3218 server && level.method_8510() % 8 == 0) {
            server.method_65096(class_2398.field_11207,
                    pos.method_10263() + 0.5, pos.method_10264() + 1.1, pos.method_10260() + 0.5,
                    1, 0.18, 0.05, 0.18, 0.0);
        }
    }

    public int getCharge()   { return charge; }
    public int getMaxCharge() { return MAX_CHARGE; }
    /**
     * Multiplies in long before dividing. For example, 2000 charge gives 2000*100/8000 = 25.
     */
    public int getChargePercent() { return (int) (charge * 100L / MAX_CHARGE); }

    /**
     * All or nothing: if charge is short, it returns false and changes nothing, so a positive cost
     * can never drive charge below zero.
     */
    public boolean consumeCharge(int amount) {
        if (charge < amount) return false;
        charge -= amount;
        method_5431();
        sync();
        return true;
    }

    public boolean isInfusing() { return infusionTicks > 0; }

    /**
     * Checks neither isInfusing nor charge. Calling it during an infusion restarts the 80-tick
     * countdown with the new colour.
     */
    public void startInfusion(int colorOrdinal) {
        infusionColorId = colorOrdinal;
        infusionTicks = INFUSION_DURATION;
        method_5431();
        sync();
    }

    private void tickInfusion(class_3218 server, class_2338 pos) {
        // A negative id, such as one loaded from a tag without InfColor, ends the infusion with no
        // drop or effects.
        if (infusionColorId < 0) { infusionTicks = 0; return; }
        ChromaticColor color = ChromaticColor.fromId(infusionColorId);
        class_2390 dust = new class_2390(color.rgb(), 1.2f);

        // Progress runs from 0 on the first tick to 79/80 on the last. With 40 ticks left: elapsed
        // is 40, progress is 0.5, radius is 0.85*0.5+0.08 = 0.505 and height is 0.85.
        int elapsed = INFUSION_DURATION - infusionTicks;
        float progress = elapsed / (float) INFUSION_DURATION; // 0 → 1

        double cx = pos.method_10263() + 0.5;
        double cy = pos.method_10264() + 1.0;
        double cz = pos.method_10260() + 0.5;

        // Spirale ascendante qui se resserre
        double baseAngle = elapsed * 0.5;
        double radius = 0.85 * (1.0 - progress) + 0.08;
        double height  = 0.2 + progress * 1.3;
        // The second arm is offset by PI, so the two particles sit opposite each other on the
        // shrinking circle.
        for (int arm = 0; arm < 2; arm++) {
            double a = baseAngle + arm * Math.PI;
            server.method_65096(dust,
                    cx + Math.cos(a) * radius, cy + height * 0.5, cz + Math.sin(a) * radius,
                    1, 0.0, 0.03, 0.0, 0.0);
        }

        // Gerbes de lumière qui montent
        server.method_65096(class_2398.field_11207,
                cx, cy + 0.2, cz,
                1, 0.02, 0.28, 0.02, 0.0);

        // Flash central qui s'intensifie
        double coreY = cy + 0.55 + Math.sin(elapsed * 0.3) * 0.06;
        // Progress never reaches 1, so the count grows from 1 to at most 3. For example, 79/80*3 =
        // 2.96 casts to 2, giving 3.
        int coreCount = 1 + (int) (progress * 3);
        server.method_65096(dust, cx, coreY, cz, coreCount, 0.06, 0.06, 0.06, 0.0);

        infusionTicks--;
        method_5431();

        // Finishing on the tick the counter hits zero makes finishInfusion run once per infusion.
        // Until then, clients are synced every 10 game ticks.
        if (infusionTicks <= 0) {
            finishInfusion(server, pos);
        } else if (server.method_8510() % 10 == 0) {
            sync();
        }
    }

    /**
     * Builds a new essence stack and lets ChromaticEssenceItem apply the colour. It spawns the
     * stack as an item entity moving upward, then resets the infusion fields so isInfusing turns
     * false.
     */
    private void finishInfusion(class_3218 server, class_2338 pos) {
        ChromaticColor color = ChromaticColor.fromId(infusionColorId);
        class_1799 infused = new class_1799(ModItems.CHROMATIC_ESSENCE);
        ChromaticEssenceItem.infuse(infused, color, server);

        double cx = pos.method_10263() + 0.5;
        double cy = pos.method_10264() + 1.25;
        double cz = pos.method_10260() + 0.5;
        class_1542 drop = new class_1542(server, cx, cy, cz, infused);
        drop.method_18800(0, 0.18, 0);
        drop.method_6988();
        server.method_8649(drop);

        server.method_65096(new class_2390(color.rgb(), 1.4f), cx, cy, cz, 40, 0.35, 0.35, 0.35, 0.03);
        server.method_65096(class_2398.field_11207, cx, cy, cz, 18, 0.15, 0.15, 0.15, 0.08);
        server.method_8396(null, pos, class_3417.field_26980, class_3419.field_15245, 1.0f, 1.6f);
        server.method_8396(null, pos, class_3417.field_43154, class_3419.field_15245, 0.8f, 1.2f);

        infusionColorId = -1;
        infusionTicks = 0;
        method_5431();
        sync();
    }

    /**
     * Acts only when the entity has a level that is not client-side. It passes the current state
     * as both old and new.
     */
    private void sync() {
        if (field_11863 != null && !field_11863.field_9236) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
        }
    }

    public class_2622 getUpdatePacket() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return method_38244(registries);
    }

    @Override
    protected void method_11007(
            class_11372 view
    ) {
        super.method_11007(view);
        view.method_71465("Charge", charge);
        view.method_71465("InfColor", infusionColorId);
        view.method_71465("InfTicks", infusionTicks);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        // Defaults match the field initialisers, so a tag without these keys loads as an empty,
        // idle altar.
        charge           = view.method_71424("Charge", 0);
        infusionColorId = view.method_71424("InfColor", -1);
        infusionTicks   = view.method_71424("InfTicks", 0);
    }

    @Override
    public class_2596 method_38235() {
        return getUpdatePacket();
    }
}
