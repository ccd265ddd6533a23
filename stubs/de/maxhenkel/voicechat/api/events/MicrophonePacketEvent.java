// Stand-in for the host class de.maxhenkel.voicechat.api.events.MicrophonePacketEvent: only the members the mod calls, doing plain work.
package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.VoicechatConnection;

/** A microphone packet on its way from a sender; a cancelled one is not passed on. */
public class MicrophonePacketEvent {
    private final VoicechatConnection sender;
    private boolean cancelled;
    public MicrophonePacketEvent(VoicechatConnection sender) { this.sender = sender; }
    public VoicechatConnection getSenderConnection() { return sender; }
    public void cancel() { cancelled = true; }
    public boolean isCancelled() { return cancelled; }
}
