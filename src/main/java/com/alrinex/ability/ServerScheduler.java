package com.alrinex.ability;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

/**
 * Contador de ticks del servidor y tareas diferidas. Una tarea programada en
 * el tick T para N ticks corre una vez, en el tick T + N.
 */
public final class ServerScheduler {
    private record Task(long dueTick, Runnable action) {
    }

    private static final List<Task> TASKS = new ArrayList<>();
    private static long tick;

    private ServerScheduler() {
    }

    public static void register() {
        // Registered before the ability systems, so the counter advances before they read it.
        ServerTickEvents.START_SERVER_TICK.register(server -> {
            // The counter starts at 0, so handlers read 1 on the first tick.
            tick++;
            // Due tasks are taken out first, so a task that schedules another never runs it in the
            // same tick.
            List<Task> due = new ArrayList<>();
            for (Iterator<Task> it = TASKS.iterator(); it.hasNext(); ) {
                Task task = it.next();
                // With <=, late or zero-delay tasks still run once. A task scheduled for 0 ticks
                // during tick 5 is due at 5, but this check already ran for tick 5, so it runs at
                // tick 6.
                if (task.dueTick() <= tick) {
                    due.add(task);
                    it.remove();
                }
            }
            due.forEach(task -> task.action().run());
        });
    }

    public static long currentTick() {
        return tick;
    }

    /**
     * The due tick is taken from the counter's current value, so the delay counts from the tick
     * being handled.
     */
    public static void schedule(int ticks, Runnable task) {
        TASKS.add(new Task(tick + ticks, task));
    }
}
