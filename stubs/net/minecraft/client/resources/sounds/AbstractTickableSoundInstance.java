// Stand-in for the host class net.minecraft.client.resources.sounds.AbstractTickableSoundInstance: only the members the mod calls, doing plain work.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance implements SoundInstance {
    public final SoundEvent sound;
    private final SoundSource source;
    private boolean stopped;
    protected float f_119573_ = 1f;
    protected boolean f_119578_;
    protected int f_119579_;
    protected SoundInstance.Attenuation f_119580_ = SoundInstance.Attenuation.LINEAR;
    protected boolean f_119582_;
    /**
     * The random source is dropped here; the game keeps it for picking among a sound event's
     * variants.
     */
    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) { this.sound = sound; this.source = source; }
    @Override public SoundSource m_8070_() { return source; }
    /** getVolume */
    public float m_7769_() { return f_119573_; }
    /** isStopped */
    public boolean m_7801_() { return stopped; }
    /** stop */
    protected final void m_119609_() { stopped = true; }
    /** tick */
    public abstract void m_7788_();
}
