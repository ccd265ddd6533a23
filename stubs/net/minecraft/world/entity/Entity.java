// Stand-in for the host class net.minecraft.world.entity.Entity: only the members the mod calls, doing plain work.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public final EntityType<?> type;
    protected Level level;
    public boolean f_19794_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;
    public boolean f_19864_;
    protected UUID uuid = UUID.randomUUID();
    protected double x, y, z;
    protected float yRot, xRot;
    private Vec3 motion = new Vec3(0, 0, 0);
    private final Set<String> tags = new HashSet<>();
    private boolean removed, noGravity, invulnerable, invisible, glowing, nameVisible, shift;
    private Component customName;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
    }
    /** defineSynchedData */
    protected abstract void m_8097_();
    /** readAdditionalSaveData */
    protected abstract void m_7378_(CompoundTag tag);
    /** addAdditionalSaveData */
    protected abstract void m_7380_(CompoundTag tag);
    /** tick */
    public void m_8119_() {}
    /** isPickable */
    public boolean m_6087_() { return true; }
    /** isPushable */
    public boolean m_6094_() { return true; }
    /** getBoundingBoxForCulling */
    public AABB m_6921_() { return new AABB(x - 0.5, y, z - 0.5, x + 0.5, y + 2, z + 0.5); }
    /** shouldRenderAtSqrDistance */
    public boolean m_6783_(double dist) { return dist < 4096; }
    /** handleEntityEvent */
    public void m_7822_(byte id) {}

    /** saveWithoutId: position, rotation, UUID and the common tags, then the entity's own data */
    public CompoundTag m_20240_(CompoundTag t) {
        // Pos and Rotation are stored as raw arrays, and only these few fields are saved. The host
        // writes them as list tags and also saves motion, fire, air and more.
        t.put("Pos", new double[] {x, y, z});
        t.put("Rotation", new float[] {yRot, xRot});
        t.m_128362_("UUID", uuid);
        ListTag l = new ListTag();
        for (String s : tags) l.add(StringTag.m_129297_(s));
        t.m_128365_("Tags", l);
        t.m_128379_("NoGravity", noGravity);
        t.m_128379_("Invulnerable", invulnerable);
        m_7380_(t);
        return t;
    }
    /** load: common tags, then the entity's own data */
    public void load(CompoundTag t) {
        if (t.get("Pos") instanceof double[] p) setPos(p[0], p[1], p[2]);
        if (t.get("Rotation") instanceof float[] r) { yRot = r[0]; xRot = r[1]; }
        if (t.m_128403_("UUID")) uuid = t.m_128342_("UUID");
        if (t.get("Tags") instanceof ListTag l) for (Tag s : l) if (s instanceof StringTag st) tags.add(st.value());
        noGravity = t.m_128471_("NoGravity");
        invulnerable = t.m_128471_("Invulnerable");
        m_7378_(t);
    }
    /** getX / getY / getZ */
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /** setPos */
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /** moveTo */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    /** distanceToSqr */
    public double m_20275_(double x, double y, double z) { double a = this.x - x, b = this.y - y, c = this.z - z; return a * a + b * b + c * c; }
    /** blockPosition */
    public BlockPos m_20183_() { return BlockPos.m_274446_(new Vec3(x, y, z)); }
    /** getYRot / getXRot */
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    /** getDeltaMovement / setDeltaMovement / push */
    public Vec3 m_20184_() { return motion; }
    public void m_20334_(double a, double b, double c) { motion = new Vec3(a, b, c); }
    /**
     * Only the motion is added to here. The host's push also sets the impulse flag.
     */
    public void m_5997_(double a, double b, double c) { motion = new Vec3(motion.f_82479_ + a, motion.f_82480_ + b, motion.f_82481_ + c); }
    /** getUUID */
    public UUID m_20148_() { return uuid; }
    /** getTags / addTag */
    public Set<String> m_19880_() { return tags; }
    /**
     * There is no cap on tags here. The host refuses new tags once an entity has 1024.
     */
    public boolean m_20049_(String t) { return tags.add(t); }
    /** level */
    public Level m_9236_() { return level; }
    public void setLevel(Level l) { level = l; }
    /** getServer */
    public MinecraftServer m_20194_() { return level.getServer(); }
    /** discard */
    public void m_146870_() { removed = true; level.removeEntity(this); }
    public boolean isRemoved() { return removed; }
    /** setNoGravity / setInvulnerable / setCustomNameVisible / setGlowingTag */
    public void m_20242_(boolean b) { noGravity = b; }
    public void m_20331_(boolean b) { invulnerable = b; }
    public void m_20340_(boolean b) { nameVisible = b; }
    public void m_146915_(boolean b) { glowing = b; }
    public boolean isGlowing() { return glowing; }
    /** isInvisible */
    public boolean m_20145_() { return invisible; }
    /** setCustomName / getCustomName */
    public void m_6593_(Component c) { customName = c; }
    public Component getCustomName() { return customName; }
    /** isShiftKeyDown */
    public boolean m_6144_() { return shift; }
    public void setShiftKeyDown(boolean b) { shift = b; }
    /** stopRiding */
    public void m_8127_() {}
    /** hurt */
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) { return !invulnerable; }
    /** createCommandSourceStack */
    public CommandSourceStack m_20203_() { return new CommandSourceStack(this, level.getServer(), 0); }
    /**
     * A String is returned, falling back to the Java class's simple name. The host returns a
     * Component and falls back to the entity type's name.
     */
    public String getName() { return customName != null ? customName.getString() : getClass().getSimpleName(); }
}
