package net.minecraft;

/** Stand-in for Minecraft's client class. */
public final class class_310
{
}
