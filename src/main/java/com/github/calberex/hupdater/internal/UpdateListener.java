package com.github.calberex.hupdater.internal;

/** Hears an update check's answer. */
public interface UpdateListener
{
    /** Reports news. */
    void info(String message);

    /** Reports a warning. */
    void warn(String message);
}
