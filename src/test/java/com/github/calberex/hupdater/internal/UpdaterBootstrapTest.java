/*
 * Runs two direct update checks against file: URLs under stubs/updates with this class as
 * listener, captures standard error across two Fabric initialisations, and asserts after a
 * one-second wait for the background thread.
 */
package com.github.calberex.hupdater.internal;

import static org.junit.Assert.assertEquals;

import com.github.calberex.hupdater.fabric.HupdaterFabric;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import org.junit.Test;

/** Tests against stubs/updates. */
public class UpdaterBootstrapTest implements UpdateListener
{
    private final Vector<String> heard = new Vector<>();

    public void info(String message)
    {
        heard.add(message);
    }

    public void warn(String message)
    {
        // Keeps the first 50 characters, which is exactly the failure text through the exception
        // class name, so the exception's detail drops out.
        heard.add(message.substring(0, 50));
    }

    /** A client start checks once; other checks are up to date or fail. */
    @Test
    public void checksForUpdates() throws Exception
    {
        System.setProperty("hupdater.url", "file:stubs/updates");
        System.setProperty("minecraft.version", "1.21.8");
        UpdateService.getInstance().check("1.21.5", "", this);
        UpdateService.getInstance().check("1.20", "", this);
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log));
        new HupdaterFabric().onInitialize();
        new HupdaterFabric().onInitialize();
        Thread.sleep(1000);
        // Strips each line's prefix up to " - ", and expects the second initialisation to add no
        // second check line.
        assertEquals("hupdater 1.0.0 initialising (fabric / Minecraft 1.21.8)\n"
                     + "hupdater: version 1.1.0 is available for Minecraft 1.21.8\n",
                     log.toString().replaceAll(".* - ", ""));
        assertEquals("[up to date, update check failed (java.io.FileNotFoundException]", heard.toString());
    }
}
