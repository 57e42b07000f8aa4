/*
 * Forwards Fabric Loader's start-up call to the shared updater bootstrap, naming the loader as
 * fabric.
 */
package com.github.calberex.hupdater.fabric;

import com.github.calberex.hupdater.internal.UpdaterBootstrap;

import net.fabricmc.api.ModInitializer;

/** Fabric Loader's entrypoint. */
public final class HupdaterFabric implements ModInitializer
{
    @Override
    public void onInitialize()
    {
        UpdaterBootstrap.initialise("fabric");
    }
}
