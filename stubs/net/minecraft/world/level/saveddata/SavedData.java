// Stand-in for the host class net.minecraft.world.level.saveddata.SavedData: only the members the mod calls, doing plain work.
package net.minecraft.world.level.saveddata;

import java.io.File;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.storage.DimensionDataStorage;

public abstract class SavedData {
    private boolean dirty;
    /** save */
    public abstract CompoundTag m_7176_(CompoundTag tag);
    /** setDirty */
    public void m_77762_() { dirty = true; }
    public boolean isDirty() { return dirty; }
    public void save(File file) {
        if (!dirty) return;
        DimensionDataStorage.write(file, m_7176_(new CompoundTag()));
        dirty = false;
    }
}
