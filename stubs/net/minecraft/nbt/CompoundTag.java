// Stand-in for the host class net.minecraft.nbt.CompoundTag: only the members the mod calls, doing plain work.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> map = new HashMap<>();
    public Object get(String key) { return map.get(key); }
    public java.util.Set<String> keys() { return map.keySet(); }
    /** put */
    public void m_128365_(String k, Tag v) { map.put(k, v); }
    /** putString */
    public void m_128359_(String k, String v) { map.put(k, v); }
    /** putInt */
    public void m_128405_(String k, int v) { map.put(k, v); }
    /** putByte */
    public void m_128344_(String k, byte v) { map.put(k, v); }
    /** putBoolean */
    public void m_128379_(String k, boolean v) { map.put(k, v); }
    /** putUUID */
    public void m_128362_(String k, UUID v) { map.put(k, v); }
    /** Any other serializable value, such as the arrays the stand-in world saves. */
    public void put(String k, java.io.Serializable v) { map.put(k, v); }
    /** contains */
    public boolean m_128441_(String k) { return map.containsKey(k); }
    /** hasUUID */
    public boolean m_128403_(String k) { return map.get(k) instanceof UUID; }
    /** getUUID */
    public UUID m_128342_(String k) { return (UUID) map.get(k); }
    /** getString */
    public String m_128461_(String k) { return map.get(k) instanceof String s ? s : ""; }
    /** getInt */
    public int m_128451_(String k) { return map.get(k) instanceof Number n ? n.intValue() : 0; }
    /** getBoolean */
    public boolean m_128471_(String k) { return map.get(k) instanceof Boolean b && b; }
    /** getCompound, created when missing (as ItemStack tags need) */
    public CompoundTag child(String k) {
        if (!(map.get(k) instanceof CompoundTag)) map.put(k, new CompoundTag());
        return (CompoundTag) map.get(k);
    }
    @Override public String toString() { return map.toString(); }
}
