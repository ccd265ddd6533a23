// Stand-in for the host class net.minecraftforge.fml.DistExecutor: only the members the mod calls, doing plain work.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    /** The side this program runs as. */
    public static Dist dist = Dist.CLIENT;
    public static void unsafeRunWhenOn(Dist d, Supplier<Runnable> toRun) { if (d == dist) toRun.get().run(); }
}
