// Stand-in for the host class de.maxhenkel.voicechat.api.events.ClientReceiveSoundEvent: only the members the mod calls, doing plain work.
package de.maxhenkel.voicechat.api.events;

import java.util.UUID;

public class ClientReceiveSoundEvent {
    private final short[] audio;
    protected ClientReceiveSoundEvent(short[] audio) { this.audio = audio; }
    public short[] getRawAudio() { return audio; }
    /** Audio the client hears from an entity. */
    public static class EntitySound extends ClientReceiveSoundEvent {
        private final UUID entity;
        public EntitySound(UUID entity, short[] audio) { super(audio); this.entity = entity; }
        public UUID getEntityId() { return entity; }
    }
}
