// Stand-in for the host class net.minecraft.world.level.block.state.BlockBehaviour: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected final Properties properties;
    /**
     * The stub only keeps the properties; Minecraft's constructor also copies them into its own
     * fields, such as sound and resistance.
     */
    protected BlockBehaviour(Properties p) { properties = p; }

    public static class Properties {
        public MapColor color;
        public float hardness, resistance;
        public boolean noOcclusion;
        public SoundType sound;
        /** of */
        public static Properties m_284310_() { return new Properties(); }
        /** mapColor */
        public Properties m_284180_(MapColor c) { color = c; return this; }
        /** strength */
        public Properties m_60913_(float h, float r) { hardness = h; resistance = r; return this; }
        /** noOcclusion */
        public Properties m_60955_() { noOcclusion = true; return this; }
        /** sound */
        public Properties m_60918_(SoundType s) { sound = s; return this; }
    }
}
