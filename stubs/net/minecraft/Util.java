// Stand-in for the host class net.minecraft.Util: only the members the mod calls, doing plain work.
package net.minecraft;

import java.util.concurrent.Executor;

public class Util {
    /** getMillis */
    public static long m_137550_() { return System.nanoTime() / 1_000_000L; }
    /** backgroundExecutor: runs the task at once on the calling thread */
    public static Executor m_183991_() { return Runnable::run; }
}
