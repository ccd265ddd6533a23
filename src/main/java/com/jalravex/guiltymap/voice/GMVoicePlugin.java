/*
 * Plugs the mod into Simple Voice Chat, found through the ForgeVoicechatPlugin annotation. On the
 * sending side it cancels microphone packets from any player that CourtGame.isMuted reports, so
 * muted players are not heard. Entity sounds received on the client, and the client's own
 * microphone audio, are both passed as raw PCM to TalkState, which turns them into mouth-opening
 * levels.
 */
package com.jalravex.guiltymap.voice;

import com.jalravex.guiltymap.GuiltyMap;
import com.jalravex.guiltymap.game.CourtGame;

import de.maxhenkel.voicechat.api.ForgeVoicechatPlugin;
import de.maxhenkel.voicechat.api.VoicechatApi;
import de.maxhenkel.voicechat.api.VoicechatConnection;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.events.ClientReceiveSoundEvent;
import de.maxhenkel.voicechat.api.events.ClientSoundEvent;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.MicrophonePacketEvent;

/**
 * Подключение к Simple Voice Chat: голосовые пакеты питают анимацию рта,
 * а голос замученных игроков отбрасывается.
 */
@ForgeVoicechatPlugin
public class GMVoicePlugin implements VoicechatPlugin {
    @Override
    public String getPluginId() {
        // Plugin id reported to the voice chat mod, the same namespace as the network channel.
        return "guiltymap";
    }

    @Override
    public void initialize(VoicechatApi api) {
        // Initialization only logs; all behaviour is attached in registerEvents.
        GuiltyMap.LOG.info("[GM] Simple Voice Chat подключён: работают анимация рта и микрофоны по команде судьи");
    }

    @Override
    public void registerEvents(EventRegistration reg) {
        // Голос замученного игрока отбрасывается.
        reg.registerEvent(MicrophonePacketEvent.class, e -> {
            VoicechatConnection c = e.getSenderConnection();
            // Both the connection and its player can be null, and both are checked before the UUID
            // is read; cancel drops only this one packet.
            if (c != null && c.getPlayer() != null && CourtGame.isMuted(c.getPlayer().getUuid())) {
                e.cancel();
            }
        });
        // Чей голос пришёл в наушники — того и анимируем.
        reg.registerEvent(ClientReceiveSoundEvent.EntitySound.class,
                e -> TalkState.heard(e.getEntityId(), e.getRawAudio()));
        // И собственный микрофон.
        reg.registerEvent(ClientSoundEvent.class, e -> TalkState.mine(e.getRawAudio()));
    }
}
