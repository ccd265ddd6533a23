// Stand-in for the host class net.minecraft.core.registries.BuiltInRegistries: only the members the mod calls, doing plain work.
package net.minecraft.core.registries;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final BlockRegistry f_256975_ = new BlockRegistry();

    /** The block registry: vanilla ids are well formed "namespace:path" names; a known one (such as air) is that block, a new one is held as a plain block. */
    public static class BlockRegistry {
        /** asLookup */
        public HolderLookup<Block> m_255303_() {
            return id -> {
                String full = id.contains(":") ? id : "minecraft:" + id;
                if (!full.matches("[a-z0-9_.-]+:[a-z0-9_./-]+")) throw new IllegalArgumentException("Invalid block id " + id);
                return Block.byName(full);
            };
        }
    }
}
