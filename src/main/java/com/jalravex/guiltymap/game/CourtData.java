/*
 * Persists the court hall's origin, a built flag, a layout version and a statue flag as saved data
 * under the key guiltymap_court. get() loads the existing entry through load, or creates an empty
 * one with the no-argument constructor.
 */
package com.jalravex.guiltymap.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

/** origin + метка постройки зала + версия разметки (bump → пересборка старых мир-сейвов). */
public class CourtData extends SavedData {
    public BlockPos origin = BlockPos.f_121853_;
    public boolean built = false;
    public int version = 0;
    public boolean statue = false;

    public static CourtData load(CompoundTag t) {
        CourtData d = new CourtData();
        // Missing keys read as 0 or false, so a fresh tag yields origin (0,0,0), not built,
        // version 0 and no statue.
        d.origin = new BlockPos(t.m_128451_("x"), t.m_128451_("y"), t.m_128451_("z"));
        d.built = t.m_128471_("built");
        d.version = t.m_128451_("version");
        d.statue = t.m_128471_("statue");
        return d;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag t) {
        t.m_128405_("x", origin.m_123341_());
        t.m_128405_("y", origin.m_123342_());
        t.m_128405_("z", origin.m_123343_());
        t.m_128379_("built", built);
        t.m_128405_("version", version);
        t.m_128379_("statue", statue);
        return t;
    }

    public static CourtData get(MinecraftServer s) {
        return s.m_129783_().m_8895_().m_164861_(CourtData::load, CourtData::new, "guiltymap_court");
    }
}
