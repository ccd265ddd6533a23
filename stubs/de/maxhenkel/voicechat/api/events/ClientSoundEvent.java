// Stand-in for the host class de.maxhenkel.voicechat.api.events.ClientSoundEvent: only the members the mod calls, doing plain work.
package de.maxhenkel.voicechat.api.events;

/** The client's own microphone audio. */
public class ClientSoundEvent {
    private final short[] audio;
    public ClientSoundEvent(short[] audio) { this.audio = audio; }
    public short[] getRawAudio() { return audio; }
}
