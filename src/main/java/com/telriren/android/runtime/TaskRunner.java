/*
 * Runs the SDK's background work on one shared pool of four scheduled threads.
 */
package com.telriren.android.runtime;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

// The SDK's background threads.
public class TaskRunner {
    private static final ScheduledExecutorService workers = Executors.newScheduledThreadPool(4, task -> {
        Thread thread = new Thread(task, "TaskRunner");
        // Daemon threads do not keep the process's JVM alive.
        thread.setDaemon(true);
        return thread;
    });

    public static void schedule(Runnable task) {
        // Zero delay: runs as soon as a worker is free.
        schedule(task, 0L);
    }

    public static void schedule(Runnable task, long delayMs) {
        // Exceptions thrown by a task are held in its discarded future, so they are not reported
        // anywhere.
        workers.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }

    public static void execute(Runnable task) {
        workers.execute(task);
    }

    public static void post(Runnable task) {
        // Same as execute: runs on a pool thread, not the main thread.
        execute(task);
    }
}
