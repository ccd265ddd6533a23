// Stand-in for the host class net.minecraft.client.Options: only the members the mod calls, doing plain work.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.tutorial.TutorialSteps;

/** Client options, saved as key:value lines to options.txt in the game folder. */
public class Options {
    public static class Value<T> {
        private T value;
        Value(T value) { this.value = value; }
        /** set */
        public void m_231514_(T v) { value = v; }
        /** get */
        public T m_231551_() { return value; }
        @Override public String toString() { return String.valueOf(value); }
    }
    private final File dir;
    private final Map<String, Value<?>> values = new LinkedHashMap<>();
    /** skipMultiplayerWarning */
    public boolean f_92126_ = true;
    public TutorialSteps f_92030_ = TutorialSteps.NONE;
    /** hideGui */
    public boolean f_92062_;
    public CameraType camera = CameraType.FIRST_PERSON;
    Options(File dir) { this.dir = dir; }
    private <T> Value<T> value(String key, T def) {
        @SuppressWarnings("unchecked") Value<T> v = (Value<T>) values.computeIfAbsent(key, k -> new Value<>(def));
        return v;
    }
    /** fov */
    public Value<Integer> m_231837_() { return value("fov", 70); }
    /** chatOpacity */
    public Value<Double> m_232110_() { return value("chatOpacity", 1.0); }
    /** chatWidth */
    public Value<Double> m_232113_() { return value("chatWidth", 1.0); }
    /** chatHeightFocused */
    public Value<Double> m_232116_() { return value("chatHeightFocused", 1.0); }
    /** chatHeightUnfocused */
    public Value<Double> m_232117_() { return value("chatHeightUnfocused", 0.44); }
    /** setCameraType */
    public void m_92157_(CameraType t) { camera = t; }
    /** save */
    public void m_92169_() {
        StringBuilder sb = new StringBuilder();
        // Only options read through an accessor at least once are written; Minecraft writes every
        // option.
        values.forEach((k, v) -> sb.append(k).append(':').append(v).append('\n'));
        // A failed write is dropped silently here; Minecraft logs it.
        try { dir.mkdirs(); Files.writeString(new File(dir, "options.txt").toPath(), sb); } catch (IOException ignored) {}
    }
}
