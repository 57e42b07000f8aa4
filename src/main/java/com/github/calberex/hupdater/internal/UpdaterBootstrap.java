package com.github.calberex.hupdater.internal;

import net.minecraft.class_155;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared, loader-agnostic entry point for hupdater.
 *
 * <p>Loaders call {@link #initialise(String)}, which performs the single client-only
 * kick-off of the update check.
 */
public final class UpdaterBootstrap
{
    /** Project identifier. */
    public static final String MOD_ID = "hupdater";

    /** Logger shared by the mod. */
    public static final Logger  LOGGER          = LoggerFactory.getLogger(MOD_ID);

    /** Mod build version. */
    public static final String MOD_VERSION      = "1.0.0";

    /** Minecraft version used when the running instance cannot be identified. */
    public static final String FALLBACK_MINECRAFT_VERSION = "1.21.8";

    /**
     * Read and written only inside the synchronized initialise, so the class lock guards it.
     */
    private static boolean initialised;

    private UpdaterBootstrap()
    {
    }

    /** Starts the update check once per client. Safe to call repeatedly (only the first call does work). */
    public static synchronized void initialise(String loader)
    {
        if(initialised) return;
        // The flag is set before the client test, so a non-client run or a failed check is never
        // retried by a later call.
        initialised = true;

        if(!isClientEnvironment())
        {
            LOGGER.info("{} {} ({}): not a client, update checks disabled", MOD_ID, MOD_VERSION, loader);
            return;
        }

        String minecraftVersion = getMinecraftVersion();
        LOGGER.info("{} {} initialising ({} / Minecraft {})", MOD_ID, MOD_VERSION, loader, minecraftVersion);

        // The second argument evaluates to "hupdater/1.0.0".
        UpdateService.getInstance().check(minecraftVersion, MOD_ID + "/" + MOD_VERSION, new UpdateListener()
        {
            @Override
            public void info(String message)
            {
                LOGGER.info("{}: {}", MOD_ID, message);
            }

            @Override
            public void warn(String message)
            {
                LOGGER.warn("{}: {}", MOD_ID, message);
            }
        });

        UpdateScheduler.start();
    }

    /**
     * Reads the running Minecraft version.
     *
     * <p>Defaults to {@link #FALLBACK_MINECRAFT_VERSION} when the lookup fails with a runtime exception.
     */
    public static String getMinecraftVersion()
    {
        try
        {
            // Only RuntimeExceptions fall back; Errors still propagate.
            return class_155.method_16673().comp_4025();
        }
        catch(RuntimeException e)
        {
            LOGGER.warn("{}: running Minecraft version unavailable ({}), using {}",
                        MOD_ID, e.toString(), FALLBACK_MINECRAFT_VERSION);
            return FALLBACK_MINECRAFT_VERSION;
        }
    }

    /** The client class only loads on a client; failing to load it means a server. */
    private static boolean isClientEnvironment()
    {
        try
        {
            // A class literal is never null, so this only forces the class to resolve; a failed
            // resolution raises a LinkageError such as NoClassDefFoundError, which maps to false.
            return class_310.class != null;
        }
        catch(RuntimeException | LinkageError e)
        {
            return false;
        }
    }
}
