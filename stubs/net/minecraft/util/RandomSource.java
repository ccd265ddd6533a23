// Stand-in for the host class net.minecraft.util.RandomSource: only the members the mod calls, doing plain work.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;
    private RandomSource(Random r) { random = r; }
    /** create */
    public static RandomSource m_216327_() { return new RandomSource(new Random()); }
    /** nextDouble */
    public double m_188500_() { return random.nextDouble(); }
}
