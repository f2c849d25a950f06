// The stand-in game: the host's part. It loads fabric.mod.json from the class path and runs the mod's entrypoints once
// per JVM, then gives a fresh server with an overworld and a skyless dimension, a client whose world shows the
// overworld, and one player (server and client side) on the floor. It ticks as the game does and hands the mod the
// player's actions, client side first, then server side. It holds state and records; the mod computes every result.
package standin;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_243;
import net.minecraft.class_2473;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3111;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3481;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5321;
import net.minecraft.class_5558;
import net.minecraft.class_5614;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_638;
import net.minecraft.class_6544;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_7225;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_827;
import net.minecraft.class_8710;
import net.minecraft.class_897;
import net.minecraft.class_918;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9334;
import net.minecraft.class_9694;
import net.minecraft.server.MinecraftServer;

import terrablender.api.Region;
import terrablender.api.Regions;
import terrablender.api.TerraBlenderApi;

public class Game {
    private static boolean started;
    private static final List<class_1852> RECIPES = new ArrayList<>();

    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = new class_3218(server, new class_2874(true));
    public final class_3218 skyless = new class_3218(server, new class_2874(false));
    public final class_310 client = new class_310();
    public final class_638 clientWorld = new class_638(world);
    public final class_3222 player = new class_3222(world);
    public final class_746 clientPlayer = new class_746(clientWorld);
    /** Each placed feature the mod adds, by id, with the feature type its data resolves to. */
    public final Map<class_2960, class_2960> placedFeatures = new LinkedHashMap<>();
    /** The configured feature of each sapling that has one, with its feature type. */
    public final Map<class_2960, class_2960> saplingFeatures = new LinkedHashMap<>();
    /** What the TerraBlender regions map, at server start. */
    public final List<Pair<class_6544.class_4762, class_5321<class_1959>>> regionBiomes = new ArrayList<>();
    public final List<class_703> particles = new ArrayList<>();
    public int mouseX;
    public int mouseY;
    private final Map<Object, Object> renderers = new HashMap<>();
    private final class_918 itemRenderer = new class_918();

    public record Frame(List<Object> world, List<Object> hud) {
    }

    /** Starts the mod once per JVM, then gives a fresh game. */
    public static Game start() {
        bootstrap();
        return new Game();
    }

    private static synchronized void bootstrap() {
        if (started) return;
        started = true;
        List.of(class_2246.field_10124, class_9334.field_49644);
        Map<String, Object> mod = Resources.json("fabric.mod.json");
        if (mod == null) throw new IllegalStateException("No fabric.mod.json on the class path");
        @SuppressWarnings("unchecked") Map<String, List<String>> entrypoints = (Map<String, List<String>>) mod.get("entrypoints");
        // Each of the three entrypoint keys must be present, or the loop throws on null; Fabric
        // Loader accepts a mod that lacks any of them.
        for (String name : entrypoints.get("main")) ((ModInitializer) create(name)).onInitialize();
        for (String name : entrypoints.get("terrablender")) ((TerraBlenderApi) create(name)).onTerraBlenderInitialized();
        for (String name : entrypoints.get("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        for (String file : Resources.list("data")) {
            String[] part = file.split("/");
            // Only block tag files directly under tags/block are read, with plain string values;
            // the game also reads subfolders and the tags of other registries.
            if (part.length == 5 && part[2].equals("tags") && part[3].equals("block")) {
                class_2960 tag = class_2960.method_60655(part[1], part[4].replace(".json", ""));
                for (Object value : (List<?>) Resources.json(file).get("values")) class_3481.add(tag, class_2960.method_60654((String) value));
            }
            // Recipe files in subfolders of recipe are skipped here; the game reads them too.
            if (part.length == 4 && part[2].equals("recipe")) {
                Map<String, Object> json = Resources.json(file);
                class_1865<?> serializer = class_7923.field_41189.method_63535(class_2960.method_60654((String) json.get("type")));
                // An unknown type stops the start here; the game logs that recipe and skips it.
                if (serializer == null) throw new IllegalStateException("Unknown recipe type in " + file);
                RECIPES.add(serializer.method_53736().decode(json));
            }
        }
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }

    private Game() {
        server.worlds.add(world);
        server.worlds.add(skyless);
        client.field_1687 = clientWorld;
        client.field_1724 = clientPlayer;
        client.connection = this::sendToServer;
        server.method_3760().method_14571().add(player);
        world.method_8649(player);
        clientWorld.method_8649(clientPlayer);
        moveTo(0.5, class_1937.FLOOR_Y + 1, 0.5);
        for (BiomeModifications.Addition addition : BiomeModifications.ADDITIONS) {
            class_2960 id = addition.feature().method_29177();
            placedFeatures.put(id, configuredFeature(string(data(id, "placed_feature"), "feature", id)));
        }
        for (class_2960 id : List.copyOf(idsOf(class_7923.field_41175))) {
            if (class_7923.field_41175.method_63535(id) instanceof class_2473 sapling && sapling.generator() != null) {
                sapling.generator().regularVariant().ifPresent(key -> saplingFeatures.put(key.method_29177(), configuredFeature(key.method_29177())));
            }
        }
        for (Region region : Regions.REGIONS) region.addBiomes(new class_2378<>(class_7924.field_41236), regionBiomes::add);
        for (Pair<class_6544.class_4762, class_5321<class_1959>> pair : regionBiomes) {
            Map<String, Object> biome = data(pair.getSecond().method_29177(), "biome");
            for (Object spawners : ((Map<?, ?>) biome.get("spawners")).values()) {
                for (Object spawner : (List<?>) spawners) known(class_7923.field_41177, string((Map<?, ?>) spawner, "type", null));
            }
        }
    }

    private static List<class_2960> idsOf(class_2378<?> registry) {
        return registry.method_29722().stream().map(e -> e.getKey().method_29177()).toList();
    }

    /** A worldgen data file of the mod's jar; a missing one fails the start, as in the game. */
    private static Map<String, Object> data(class_2960 id, String kind) {
        Map<String, Object> json = Resources.json("data/" + id.method_12836() + "/worldgen/" + kind + "/" + id.method_12832() + ".json");
        if (json == null) throw new IllegalStateException("Missing " + kind + " " + id);
        return json;
    }

    private static class_2960 string(Map<?, ?> json, String key, class_2960 owner) {
        if (!(json.get(key) instanceof String value)) throw new IllegalStateException("No " + key + " in " + owner);
        return class_2960.method_60654(value);
    }

    private static class_2960 configuredFeature(class_2960 id) {
        return known(class_7923.field_41144, string(data(id, "configured_feature"), "type", id));
    }

    /** Vanilla ids are taken as known; the mod's must be registered. */
    private static class_2960 known(class_2378<?> registry, class_2960 id) {
        if (!id.method_12836().equals("minecraft") && !registry.method_10250(id)) throw new IllegalStateException("Unknown " + id);
        return id;
    }

    // ── Ticks ──────────────────────────────────────────────────────────────────

    public void tick(int n) {
        for (int i = 0; i < n; i++) tick();
    }

    private void tick() {
        server.ticks++;
        for (class_3218 w : server.worlds) {
            w.time++;
            w.timeOfDay++;
        }
        syncClientTime();
        for (class_3218 w : server.worlds) {
            for (class_1297 entity : List.copyOf(w.entities())) entity.method_5773();
            for (class_2586 be : List.copyOf(w.blockEntities().values())) tickBlockEntity(w, be);
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        server.runTasks();
        clientPlayer.method_5773();
        for (class_2586 be : List.copyOf(clientWorld.blockEntities().values())) tickBlockEntity(clientWorld, be);
        particles.forEach(class_703::method_3070);
        particles.removeIf(p -> !p.isAlive());
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        syncInventory();
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_2586> void tickBlockEntity(class_1937 w, T be) {
        class_2680 state = w.method_8320(be.method_11016());
        if (!(state.method_26204() instanceof class_2343 provider)) return;
        class_5558<T> ticker = provider.method_31645(w, state, (class_2591<T>) be.getType());
        if (ticker != null) ticker.tick(w, be.method_11016(), state, be);
    }

    public void setTimeOfDay(long timeOfDay) {
        for (class_3218 w : server.worlds) w.timeOfDay = timeOfDay;
        syncClientTime();
    }

    private void syncClientTime() {
        clientWorld.time = world.time;
        clientWorld.timeOfDay = world.timeOfDay;
    }

    /** The client player's inventory is refreshed from the server's. */
    private void syncInventory() {
        class_1661 from = player.method_31548(), to = clientPlayer.method_31548();
        for (int i = 0; i < from.method_5439(); i++) to.setStack(i, from.method_5438(i).method_7972());
        to.selectedSlot = from.selectedSlot;
    }

    // ── The player ─────────────────────────────────────────────────────────────

    public void moveTo(double x, double y, double z) {
        player.setPos(x, y, z);
        clientPlayer.setPos(x, y, z);
    }

    public void look(float yaw, float pitch) {
        player.yaw = clientPlayer.yaw = yaw;
        player.pitch = clientPlayer.pitch = pitch;
    }

    public void hold(class_1268 hand, class_1799 stack) {
        player.setStackInHand(hand, stack);
        syncInventory();
    }

    public class_1269 useItem(class_1268 hand) {
        use(clientPlayer, clientWorld, hand);
        class_1269 result = use(player, world, hand);
        syncInventory();
        return result;
    }

    private static class_1269 use(class_1657 p, class_1937 w, class_1268 hand) {
        class_1799 stack = p.method_5998(hand);
        // Makes no cooldown check, which the game's item use does first.
        return stack.method_7960() ? class_1269.field_5811 : stack.method_7909().method_7836(w, p, hand);
    }

    public class_1269 useOnBlock(class_2338 pos, class_2350 side, class_1268 hand) {
        useOnBlock(clientPlayer, clientWorld, pos, side, hand);
        class_1269 result = useOnBlock(player, player.method_37908(), pos, side, hand);
        syncInventory();
        return result;
    }

    private static class_1269 useOnBlock(class_1657 p, class_1937 w, class_2338 pos, class_2350 side, class_1268 hand) {
        class_3965 hit = new class_3965(class_243.method_24953(pos), side, pos, false);
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(p, w, hand, hit);
        if (result != class_1269.field_5811) return result;
        class_1799 stack = p.method_5998(hand);
        class_2680 state = w.method_8320(pos);
        // The game skips this block step while the player sneaks holding an item; here it always
        // runs.
        result = state.useWithItem(stack, w, p, hand, hit);
        if (result.method_23665()) return result;
        if (result == class_1269.field_52423 && hand == class_1268.field_5808) {
            result = state.use(w, p, hit);
            if (result.method_23665()) return result;
        }
        if (stack.method_7960() || p.method_7357().method_7904(stack)) return class_1269.field_5811;
        return stack.method_7909().method_7884(new class_1838(w, p, hand, stack, pos, side));
    }

    public void breakBlock(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        state.method_26204().method_9576(clientWorld, pos, state, clientPlayer);
        state.method_26204().method_9576(world, pos, state, player);
        // Only the break hook runs, with no drops or later break hooks as in the game, and air
        // replaces the block even where the game would leave its fluid.
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public void pressKey(int code) {
        for (class_304 key : KeyBindingHelper.KEYS) if (key.getCode() == code) key.press();
    }

    public boolean click(int x, int y, int button) {
        mouseX = x;
        mouseY = y;
        return client.field_1755 != null && client.field_1755.method_25402(x, y, button);
    }

    /** A payload goes through its registered codec into a byte buffer and back, then to the server's handler. */
    private <T extends class_8710> void sendToServer(T payload) {
        @SuppressWarnings("unchecked") class_8710.class_9154<T> id = (class_8710.class_9154<T>) payload.method_56479();
        class_9139<class_9129, T> codec = PayloadTypeRegistry.playC2S().get(id);
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        // The handler runs within this call, where the game passes the payload to the server
        // thread first.
        ServerPlayNetworking.handler(id).receive(codec.decode(buf), new ServerPlayNetworking.Context(player));
    }

    // ── Client: frames and particles ───────────────────────────────────────────

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Frame renderFrame() {
        class_243 eye = clientPlayer.method_33571();
        client.field_1773.method_19418().update(eye, clientPlayer.yaw, clientPlayer.pitch);
        class_4597 buffers = new class_4597();
        class_4587 matrices = new class_4587();
        class_5614.class_5615 context = new class_5614.class_5615(client.field_1772, itemRenderer);
        for (class_2586 be : clientWorld.blockEntities().values()) {
            class_5614 factory = BlockEntityRendererRegistry.FACTORIES.get(be.getType());
            class_2338 pos = be.method_11016();
            if (factory == null || class_243.method_24953(pos).method_1022(eye) > 64) continue;
            class_827 renderer = (class_827) renderers.computeIfAbsent(be.getType(), t -> factory.create(context));
            matrices.method_22903();
            matrices.method_22904(pos.method_10263() - eye.field_1352, pos.method_10264() - eye.field_1351, pos.method_10260() - eye.field_1350);
            // Full light always; the game passes the light at the block.
            renderer.method_3569(be, 0f, matrices, buffers, 0xF000F0, 0, eye);
            matrices.method_22909();
        }
        class_5617.class_5618 entityContext = new class_5617.class_5618(layer -> EntityModelLayerRegistry.PROVIDERS.get(layer).createModelData().method_32109());
        for (class_1297 entity : world.entities()) {
            class_5617 factory = EntityRendererRegistry.FACTORIES.get(entity.getType());
            // Draws the server world's entities, where the game draws the client world's.
            if (factory != null) ((class_897) renderers.computeIfAbsent(entity.getType(), t -> factory.create(entityContext))).draw(entity, matrices, buffers);
        }
        class_332 hud = new class_332();
        // The tick counter is null here, unlike the game's.
        HudRenderCallback.EVENT.invoker().onHudRender(hud, null);
        if (client.field_1755 != null) client.field_1755.method_25394(hud, mouseX, mouseY, 0f);
        return new Frame(buffers.draws, hud.draws);
    }

    /** Spawns a client particle through its registered provider, with the sprites its particles/*.json lists. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_703 spawnParticle(class_2396<?> type, double x, double y, double z, double vx, double vy, double vz) {
        class_2960 id = class_7923.field_41180.method_10221(type);
        Map<String, Object> json = Resources.json("assets/" + id.method_12836() + "/particles/" + id.method_12832() + ".json");
        if (json == null) throw new IllegalStateException("No particle definition for " + id);
        List<?> textures = (List<?>) json.get("textures");
        // A type with no registered provider fails on null here; the game's particle manager just
        // gives no particle.
        ParticleFactoryRegistry.PendingParticleFactory pending = ParticleFactoryRegistry.getInstance().factories.get(type);
        class_707 factory = pending.create(random -> class_2960.method_60654((String) textures.get((int) (random.method_43057() * textures.size()))));
        class_703 particle = factory.method_3090((class_2394) type, clientWorld, x, y, z, vx, vy, vz);
        particles.add(particle);
        return particle;
    }

    // ── Crafting, tooltips, saving, features ───────────────────────────────────

    public class_1799 craft(class_1799... grid) {
        class_9694 input = new class_9694(List.of(grid));
        for (class_1852 recipe : RECIPES) {
            if (recipe.method_8115(input, world)) return recipe.method_8116(input, class_7225.class_7874.STATIC);
        }
        return class_1799.field_8037;
    }

    public List<String> tooltip(class_1799 stack) {
        List<String> lines = new ArrayList<>();
        stack.method_7909().method_67187(stack, class_1792.class_9635.DEFAULT, class_10712.DEFAULT, t -> lines.add(t.getString()), class_1836.BASIC);
        return lines;
    }

    public static class_2487 save(class_2586 be) {
        return be.method_38244(class_7225.class_7874.STATIC);
    }

    public static <T extends class_2586> T load(class_2591<T> type, class_2338 pos, class_2680 state, class_2487 nbt) {
        T be = type.instantiate(pos, state);
        be.read(nbt);
        return be;
    }

    /** Runs a placed feature's feature at a position, as world generation would. */
    @SuppressWarnings("unchecked")
    public boolean placeFeature(class_2960 placedFeature, class_2338 pos) {
        class_3031<class_3111> feature = (class_3031<class_3111>) class_7923.field_41144.method_63535(placedFeatures.get(placedFeature));
        // Always uses the default config, not the configured feature's, and skips the placement
        // modifiers that the game applies.
        return feature.method_13151(new class_5821<>(world, pos, class_5819.method_43049(pos.method_10063()), class_3111.field_24894));
    }

    /** Starts the mod, prints what it registered, ticks a little and exits. */
    public static void main(String[] args) throws IllegalAccessException {
        Game game = start();
        for (java.lang.reflect.Field field : class_7923.class.getFields()) {
            if (!(field.get(null) instanceof class_2378<?> registry)) continue;
            long count = idsOf(registry).stream().filter(id -> id.method_12836().equals("elroscraft")).count();
            System.out.println(registry.method_46765().method_29177().method_12832() + ": " + count + " elroscraft entries");
        }
        game.tick(100);
        System.out.println("Ticked " + game.server.method_3780() + " times; " + game.placedFeatures.size() + " placed features and "
                + game.regionBiomes.size() + " region biome points resolved.");
    }
}
