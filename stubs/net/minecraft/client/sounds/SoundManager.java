// Stand-in for the host class net.minecraft.client.sounds.SoundManager: only the members the mod calls, doing plain work.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

/** The sounds playing; tickable ones tick each client tick until they stop. */
public class SoundManager {
    public final List<SoundInstance> playing = new ArrayList<>();
    /** play: PlaySoundEvent may swap the sound or drop it */
    public void m_120367_(SoundInstance s) {
        PlaySoundEvent e = new PlaySoundEvent(s);
        MinecraftForge.EVENT_BUS.post(e);
        if (e.getSound() != null) playing.add(e.getSound());
    }
    /** stop */
    public void m_120399_(SoundInstance s) { playing.remove(s); }
    /** isActive */
    public boolean m_120403_(SoundInstance s) { return playing.contains(s); }
    public void tick() {
        for (SoundInstance s : new ArrayList<>(playing))
            if (s instanceof AbstractTickableSoundInstance t) { t.m_7788_(); if (t.m_7801_()) playing.remove(s); }
    }
}
