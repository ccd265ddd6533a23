// Stand-in for the host class net.minecraft.commands.arguments.blocks.BlockStateParser: only the members the mod calls, doing plain work.
package net.minecraft.commands.arguments.blocks;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStateParser {
    public record BlockResult(BlockState f_234748_) {}

    /** parseForBlock: "namespace:name[key=value,...]" */
    public static BlockResult m_245437_(HolderLookup<Block> blocks, String text, boolean allowNbt) {
        // The game throws CommandSyntaxException for bad syntax; this stub throws
        // IllegalArgumentException, and ignores allowNbt, never reading tag data.
        int b = text.indexOf('[');
        String id = b < 0 ? text : text.substring(0, b);
        BlockState state = blocks.get(id).m_49966_();
        if (b >= 0) {
            if (!text.endsWith("]")) throw new IllegalArgumentException("Expected ] in " + text);
            String body = text.substring(b + 1, text.length() - 1);
            for (String kv : body.isEmpty() ? new String[0] : body.split(",")) {
                String[] p = kv.split("=", 2);
                if (p.length != 2 || p[0].isBlank() || p[1].isBlank()) throw new IllegalArgumentException("Bad property " + kv);
                state = state.with(p[0].trim(), p[1].trim());
            }
        }
        return new BlockResult(state);
    }
}
