// Stand-in for the host class net.minecraft.server.level.ServerLevel: only the members the mod calls, doing plain work.
package net.minecraft.server.level;

import java.io.File;
import java.util.LinkedHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

/** The overworld; its blocks and entities are kept in the world folder as blocks.dat and entities.dat. */
public class ServerLevel extends Level {
    private final File dir;
    private final DimensionDataStorage storage;
    public long dayTime;
    public boolean raining;
    public ServerLevel(MinecraftServer server, File worldDir) { super(false, server); dir = worldDir; storage = new DimensionDataStorage(new File(worldDir, "data")); }
    /** getDataStorage */
    public DimensionDataStorage m_8895_() { return storage; }
    /** setWeatherParameters */
    public void m_8606_(int clear, int rain, boolean raining, boolean thunder) { this.raining = raining; }
    /** setDayTime */
    public void m_8615_(long t) { dayTime = t; }
    /** setDefaultSpawnPos */
    public void m_8733_(BlockPos pos, float angle) { spawn = pos; spawnAngle = angle; }
    /**
     * Only each live entity is ticked here. The host's tick also runs weather, time, chunks, block
     * ticks and much more.
     */
    public void tick() { for (Entity e : entities()) if (!e.isRemoved()) e.m_8119_(); }

    /** Writes every block (state and sign text) and every entity but players and the match's bots. */
    public void save() {
        // Blocks and entities are kept in two flat files in the world folder. The host stores
        // chunks and entities in region files.
        ListTag bl = new ListTag(), el = new ListTag();
        blocks.forEach((pos, st) -> {
            CompoundTag b = new CompoundTag();
            b.put("Pos", new int[] {pos.x(), pos.y(), pos.z()});
            b.m_128359_("Name", String.valueOf(st.getBlock()));
            b.put("Properties", new LinkedHashMap<>(st.values()));
            if (m_7702_(pos) instanceof SignBlockEntity s) {
                String[] lines = new String[s.m_277142_().lines.length];
                for (int i = 0; i < lines.length; i++) lines[i] = s.m_277142_().lines[i].getString();
                b.put("Text", lines);
            }
            bl.add(b);
        });
        for (Entity e : entities())
            if (!(e instanceof Player) && !e.m_19880_().contains("gm_bot") && e.type != null && e.type.id != null) {
                CompoundTag t = e.m_20240_(new CompoundTag());
                t.m_128359_("id", e.type.id);
                el.add(t);
            }
        DimensionDataStorage.write(new File(dir, "blocks.dat"), bl);
        DimensionDataStorage.write(new File(dir, "entities.dat"), el);
    }

    /** Reads what save() wrote: blocks by name, entities from their registered type, added as the host adds them. */
    @SuppressWarnings("unchecked")
    public void load() {
        for (Tag t : read("blocks.dat")) {
            CompoundTag b = (CompoundTag) t;
            int[] p = (int[]) b.get("Pos");
            BlockPos pos = new BlockPos(p[0], p[1], p[2]);
            m_7731_(pos, new BlockState(Block.byName(b.m_128461_("Name")), (LinkedHashMap<String, Object>) b.get("Properties")), 3);
            if (b.get("Text") instanceof String[] lines && m_7702_(pos) instanceof SignBlockEntity s) {
                Component[] c = new Component[lines.length];
                for (int i = 0; i < c.length; i++) c[i] = Component.m_237113_(lines[i]);
                s.m_276956_(new SignText(c), true);
            }
        }
        for (Tag t : read("entities.dat")) {
            Entity e = EntityType.m_20645_((CompoundTag) t, this, x -> x);
            if (e != null) m_7967_(e);
        }
    }

    private ListTag read(String name) {
        File f = new File(dir, name);
        return f.exists() ? (ListTag) DimensionDataStorage.read(f) : new ListTag();
    }
}
