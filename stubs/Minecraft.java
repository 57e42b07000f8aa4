/** Stand-in for Minecraft under Fabric Loader. */
public final class Minecraft
{
    /** Starts the mod, then runs until Enter. */
    public static void main(String[] args) throws Exception
    {
        new com.github.calberex.hupdater.fabric.HupdaterFabric().onInitialize();
        System.in.read();
    }
}
