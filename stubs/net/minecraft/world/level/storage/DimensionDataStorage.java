// Stand-in for the host class net.minecraft.world.level.storage.DimensionDataStorage: only the members the mod calls, doing plain work.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** Saved data by name, each kept in dir/NAME.dat. */
public class DimensionDataStorage {
    private final File dir;
    private final Map<String, SavedData> cache = new HashMap<>();
    public DimensionDataStorage(File dir) { this.dir = dir; }
    /** computeIfAbsent */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, n -> {
            File f = new File(dir, n + ".dat");
            if (!f.exists()) return create.get();
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(f.toPath()))) {
                return load.apply((CompoundTag) in.readObject());
            } catch (Exception e) {
                throw new RuntimeException("Cannot read " + f, e);
            }
        });
    }
    public void save() {
        dir.mkdirs();
        cache.forEach((n, d) -> d.save(new File(dir, n + ".dat")));
    }
}
