/*
 * Turns voice audio into a per-player mouth-opening value. heard, mine and force all write through
 * put, which jumps straight up to louder input and otherwise keeps 60 percent of the previous
 * level. open reads that level and fades it to zero within 250 ms of the last write. The map is
 * concurrent and the entry fields are volatile, so a value written on one thread can be read on
 * another.
 */
package com.jalravex.guiltymap.voice;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Громкость каждого игрока за последние мгновения для анимации рта.
 */
public final class TalkState {
    /**
     * level is the last smoothed loudness from 0 to 1; at is the wall-clock time of that update in
     * milliseconds.
     */
    private static final class Entry {volatile float level; volatile long at;}

    /**
     * Entries are created on first write and are never removed afterwards.
     */
    private static final Map<UUID, Entry> ENTRIES = new ConcurrentHashMap<>();
    /** UUID своего игрока, к которому относится собственный микрофон. */
    public static volatile UUID self;

    public static void heard(UUID id, short[] pcm) {
        if (id != null && pcm != null) put(id, rms(pcm));
    }

    public static void mine(short[] pcm) {
        UUID s = self;
        // Own-microphone audio is dropped until self has been set.
        if (s != null && pcm != null) put(s, rms(pcm));
    }

    /**
     * Bypasses rms but still goes through the same smoothing and fade; id must not be null, since
     * ConcurrentHashMap rejects null keys.
     */
    public static void force(UUID id, float level) {put(id, level);}

    private static void put(UUID id, float v) {
        Entry e = ENTRIES.computeIfAbsent(id, k -> new Entry());
        // With a previous level of 0.5, a new value of 0.2 gives max(0.2, 0.3) = 0.3, while a new
        // value of 0.8 gives 0.8 at once.
        e.level = Math.max(v, e.level * 0.6f); // мгновенная атака, плавный спад
        e.at = System.currentTimeMillis();
    }

    /** RMS PCM16 → 0..1 с усилением в 7 раз. */
    private static float rms(short[] pcm) {
        // Returning early avoids 0/0, which would produce NaN as the level.
        if (pcm.length == 0) return 0;
        double s = 0;
        for (short v : pcm) s += (double) v * v;
        // Dividing by 32768 scales the result to 0..1. If every sample is ±1000, r is about 0.0305
        // and the result about 0.21; an RMS of about 4681 or more saturates at 1.0.
        double r = Math.sqrt(s / pcm.length) / 32768.0;
        return (float) Math.min(1.0, r * 7.0);
    }

    /** Текущее открытие 0..1, линейно гаснет за 250 мс после последнего пакета. */
    public static float open(UUID id) {
        Entry e = ENTRIES.get(id);
        if (e == null) return 0f;
        long dt = System.currentTimeMillis() - e.at;
        if (dt > 250) return 0f;
        // 125 ms after the last packet the result is half the stored level, and at 250 ms it
        // reaches 0.
        return e.level * (1f - dt / 250f);
    }

    private TalkState() {}
}
