// Stand-in for the host class net.minecraft.world.level.Level: only the members the mod calls, doing plain work.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/** A plain block map and entity list over flat ground whose surface is y = -60. */
public class Level implements BlockGetter {
    public static final int GROUND = -60;
    public final boolean f_46443_;
    protected final MinecraftServer server;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, SignBlockEntity> signs = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final GameRules rules = new GameRules();
    public final List<String> sounds = new ArrayList<>();
    public final List<Object> particles = new ArrayList<>();
    public BlockPos spawn = new BlockPos(0, GROUND, 0);
    public float spawnAngle;

    public Level(boolean clientSide, MinecraftServer server) { f_46443_ = clientSide; this.server = server; }
    public MinecraftServer getServer() { return server; }
    /** isClientSide */
    public boolean m_5776_() { return f_46443_; }
    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    /** setBlock */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored, no neighbours are updated and the result is always true; Minecraft
        // returns false when the block does not change.
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        // Only sign blocks get a block entity in this stub.
        if (state.getBlock() instanceof SignBlock) signs.putIfAbsent(pos, new SignBlockEntity()); else signs.remove(pos);
        return true;
    }
    /** getBlockEntity */
    public Object m_7702_(BlockPos pos) { return signs.get(pos); }
    /** getHeight: one above the highest block in the column, at least the ground */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored, so every block counts, unlike Minecraft, where each type
        // leaves some kinds of block out.
        int top = GROUND;
        for (BlockPos p : blocks.keySet()) if (p.x() == x && p.z() == z) top = Math.max(top, p.y() + 1);
        return top;
    }
    /** getSharedSpawnPos */
    public BlockPos m_220360_() { return spawn; }
    /** getChunkAt: the stand-in has no chunks to load */
    public Object m_46865_(BlockPos pos) { return null; }
    /** getGameRules */
    public GameRules m_46469_() { return rules; }
    /** addFreshEntity: fires EntityJoinLevelEvent, which may cancel it */
    public boolean m_7967_(Entity e) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, this))) return false;
        e.setLevel(this);
        if (!entities.contains(e)) entities.add(e);
        return true;
    }
    public void removeEntity(Entity e) { entities.remove(e); }
    public List<Entity> entities() { return new ArrayList<>(entities); }
    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) { return m_6443_(cls, box, e -> true); }
    public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities)
            if (cls.isInstance(e) && box.contains(e.m_20185_(), e.m_20186_(), e.m_20189_()) && filter.test(cls.cast(e))) out.add(cls.cast(e));
        return out;
    }
    /** broadcastEntityEvent */
    public void m_7605_(Entity e, byte id) { e.m_7822_(id); }
    /** addParticle */
    public void m_7106_(Object particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }
    /** playSound at a block */
    public void m_5594_(Player except, BlockPos pos, SoundEvent s, SoundSource src, float vol, float pitch) { sounds.add(s.toString()); }
    /** playSound at a point */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent s, SoundSource src, float vol, float pitch) { sounds.add(s.toString()); }
}
