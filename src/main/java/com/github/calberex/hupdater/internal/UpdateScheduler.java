package com.github.calberex.hupdater.internal;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Runs update checks in the background. */
public final class UpdateScheduler
{
    static final Queue<Runnable> CHECKS = new ConcurrentLinkedQueue<>();

    private UpdateScheduler()
    {
    }

    /** Starts a daemon thread that runs each queued check once. */
    public static void start()
    {
        Thread thread = new Thread(() ->
        {
            Runnable check;
            while((check = CHECKS.poll()) != null) check.run();
        }, UpdaterBootstrap.MOD_ID);
        thread.setDaemon(true);
        thread.start();
    }
}
