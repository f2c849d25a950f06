// Stand-in for Minecraft's MinecraftServer: tick count, players, worlds, spawn protection and the task queue.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer implements Executor {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final class_3324 playerManager = new class_3324();
    public final List<class_3218> worlds = new ArrayList<>();
    public int ticks;
    /** The spawn protection radius; 0, as on a server without operators, protects nothing. */
    public int spawnProtection;

    public int method_3780() { return ticks; }

    public class_3324 method_3760() { return playerManager; }

    /** Queues the task, from any thread; the next tick runs it. */
    @Override
    public void execute(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    /** Runs the tasks queued before this call, once each. */
    public void runTasks() {
        List<Runnable> now;
        synchronized (tasks) {
            now = new ArrayList<>(tasks);
            tasks.clear();
        }
        now.forEach(Runnable::run);
    }
}
