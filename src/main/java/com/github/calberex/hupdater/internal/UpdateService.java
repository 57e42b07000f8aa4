/*
 * Queues one background task per check call, which fetches the newest release for a Minecraft
 * version and tells the listener whether it equals the running mod version. Tasks wait in
 * UpdateScheduler.CHECKS until UpdateScheduler.start drains them on a daemon thread.
 */
package com.github.calberex.hupdater.internal;

import java.io.IOException;
import java.net.URL;

/** Asks the update server for the newest release. */
public final class UpdateService
{
    private static final UpdateService INSTANCE = new UpdateService();

    private UpdateService()
    {
    }

    /** The one instance. */
    public static UpdateService getInstance()
    {
        return INSTANCE;
    }

    /** Queues a check for a Minecraft version. */
    public void check(String minecraftVersion, String userAgent, UpdateListener listener)
    {
        UpdateScheduler.CHECKS.add(() ->
        {
            try
            {
                String server = System.getProperty("hupdater.url", "https://calberex.github.io/hupdater");
                // Appends the version as a path segment, so file:stubs/updates plus 1.21.5 gives
                // file:stubs/updates/1.21.5.
                var connection = new URL(server + "/" + minecraftVersion).openConnection();
                connection.setRequestProperty("User-Agent", userAgent);
                try(var in = connection.getInputStream())
                {
                    // Trimming drops a trailing newline, so the body compares exactly.
                    String latest = new String(in.readAllBytes()).trim();
                    if(latest.equals(UpdaterBootstrap.MOD_VERSION)) listener.info("up to date");
                    else listener.warn("version " + latest + " is available for Minecraft " + minecraftVersion);
                }
            }
            catch(IOException e)
            {
                listener.warn("update check failed (" + e + ")");
            }
        });
    }
}
