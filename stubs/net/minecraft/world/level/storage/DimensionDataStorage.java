// Stand-in for the host class net.minecraft.world.level.storage.DimensionDataStorage: only the members the mod calls, doing plain work.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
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
            return f.exists() ? load.apply((CompoundTag) read(f)) : create.get();
        });
    }
    public void save() {
        cache.forEach((n, d) -> d.save(new File(dir, n + ".dat")));
    }

    /** Writes one object to the file, as every file the stand-in saves is kept. */
    public static void write(File f, Serializable o) {
        f.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(f.toPath()))) {
            out.writeObject(o);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Reads back what write() put in the file. */
    public static Object read(File f) {
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(f.toPath()))) {
            return in.readObject();
        } catch (Exception e) {
            throw new RuntimeException("Cannot read " + f, e);
        }
    }
}
