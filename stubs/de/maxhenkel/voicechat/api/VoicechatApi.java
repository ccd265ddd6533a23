// Stand-in for the host class de.maxhenkel.voicechat.api.VoicechatApi: only the members the mod calls, doing plain work.
package de.maxhenkel.voicechat.api;

/** What the voice-chat mod hands a plugin; the mod's plugin calls nothing on it. */
public interface VoicechatApi {}
