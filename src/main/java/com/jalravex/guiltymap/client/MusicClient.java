/*
 * Keeps at most one active looping music track in static state (current and track) and switches
 * tracks through play. Each Loop ramps its own volume every tick: up toward 0.55 while playing,
 * down to silence after fadeOut, then stops itself. A replaced loop is dropped from current at
 * once but keeps fading on its own. While a track is selected the PlaySoundEvent handler cancels
 * every other MUSIC sound; logging out stops the loop at once and clears the selection.
 */
package com.jalravex.guiltymap.client;

import com.jalravex.guiltymap.GuiltyMap;
import com.jalravex.guiltymap.ModRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Plays one looping music track at a time (MUSIC category, no distance attenuation), fading in and out.
 * While a track is selected, other music sounds are dropped. Logging out stops and forgets the loop.
 */
@Mod.EventBusSubscriber(modid = "guiltymap", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class MusicClient {
    private MusicClient() {}

    /**
     * The loop that is playing or fading in; a loop that is fading out is no longer referenced
     * here.
     */
    private static Loop current;
    /**
     * Zero means no track; per play, 2 selects the court music and any other non-zero value
     * selects the lobby music.
     */
    private static int track = 0;
    private static final float VOL = 0.55f;

    static final class Loop extends AbstractTickableSoundInstance {
        private float target = VOL;
        private boolean fading;

        Loop(SoundEvent music) {
            super(music, SoundSource.MUSIC, RandomSource.m_216327_());
            this.f_119578_ = true;
            this.f_119579_ = 0;
            // Starting volume is 0.01 so tick fades it in; NONE attenuation keeps it equally loud
            // wherever the listener stands.
            this.f_119573_ = 0.01f;
            this.f_119582_ = true;
            this.f_119580_ = SoundInstance.Attenuation.NONE;
        }

        void fadeOut() {
            fading = true;
            target = 0f;
        }

        @Override public void m_7788_() {
            if (fading) {
                // The fade-out loses 0.025 per tick, about 22 ticks from 0.55; the 0.001 threshold
                // catches float residue before stopping.
                f_119573_ = Math.max(0f, f_119573_ - 0.025f);
                if (f_119573_ <= 0.001f) m_119609_();
            } else if (f_119573_ < target) {
                // The fade-in gains 0.02 per tick, so 0.01 reaches 0.55 in 27 ticks.
                f_119573_ = Math.min(target, f_119573_ + 0.02f);
            }
        }
    }

    /** Start the loop for a track (0 = none), fading out the previous one. Re-applying the current
     *  track while it still plays does nothing, so instances do not stack. */
    public static void play(int want) {
        // Returns early only if the same track is asked for and its instance is still active in
        // the sound manager; a loop that has ended is replaced by a new one.
        if (want == track && current != null
                && Minecraft.m_91087_().m_91106_().m_120403_(current)) return;
        track = want;
        GuiltyMap.LOG.info("[GM] music track {}", want);
        // The old loop fades out over its own ticks instead of cutting off; current is cleared
        // even when switching to no track.
        if (current != null) current.fadeOut();
        current = null;
        if (want == 0) return;
        var mc = Minecraft.m_91087_();
        mc.m_91397_().m_120186_();
        SoundEvent ev = want == 2 ? ModRegistry.MUSIC_COURT.get() : ModRegistry.MUSIC_LOBBY.get();
        current = new Loop(ev);
        mc.m_91106_().m_120367_(current);
    }

    /** Drop any other music while one of our tracks is selected, so only one is ever audible. */
    @SubscribeEvent
    public static void vanilla(PlaySoundEvent e) {
        // Filtering applies only while a track is selected; any Loop, including one still fading
        // out, passes through.
        if (track == 0 || e.getSound() == null) return;
        if (e.getSound() instanceof Loop) return;
        // Replacing the sound with null cancels it.
        if (e.getSound().m_8070_() == SoundSource.MUSIC) e.setSound(null);
    }

    @SubscribeEvent
    public static void logout(ClientPlayerNetworkEvent.LoggingOut e) {
        // Stops without a fade, and the track is reset so other music is no longer blocked.
        if (current != null) Minecraft.m_91087_().m_91106_().m_120399_(current);
        current = null;
        track = 0;
    }
}
