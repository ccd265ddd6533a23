// Stand-in for the host class net.minecraft.client.resources.sounds.SoundInstance: only the members the mod calls, doing plain work.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundSource;

public interface SoundInstance {
    enum Attenuation { NONE, LINEAR }
    /** getSource */
    SoundSource m_8070_();
}
