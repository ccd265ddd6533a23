// Stand-in for the host class net.minecraft.world.level.block.state.BlockState: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

/** A block with its property values, keyed by property name. */
public class BlockState {
    private final Block block;
    private final Map<String, Object> values;
    public BlockState(Block block, Map<String, Object> values) { this.block = block; this.values = values; }
    public Block getBlock() { return block; }
    public Map<String, Object> values() { return values; }
    /** setValue */
    public <T, V extends T> BlockState m_61124_(Property<T> p, V v) { return with(p.name, v); }
    public BlockState with(String name, Object v) {
        Map<String, Object> m = new LinkedHashMap<>(values);
        m.put(name, v);
        return new BlockState(block, m);
    }
    /** getValue */
    @SuppressWarnings("unchecked")
    public <T> T m_61143_(Property<T> p) { return (T) values.get(p.name); }
    /** is */
    public boolean m_60713_(Block b) { return block == b; }
    /** isAir */
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    /** canBeReplaced */
    public boolean m_247087_() { return m_60795_(); }
    @Override public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
