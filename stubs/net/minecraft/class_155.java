package net.minecraft;

/** Stand-in for Minecraft's SharedConstants. */
public final class class_155
{
    /** A game version. */
    public record Version(String comp_4025)
    {
    }

    /** The running version; throws when minecraft.version is unset. */
    public static Version method_16673()
    {
        return new Version(java.util.Objects.requireNonNull(System.getProperty("minecraft.version")));
    }
}
