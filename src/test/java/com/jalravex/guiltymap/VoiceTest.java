/*
 * Checks the voice-chat hooks. The first test starts a real three-player case, has the judge
 * toggle a mute on the other player and reads whether microphone packets pass. The second sends
 * loud and quiet packets for the local player and reads TalkState's mouth level and the rendered
 * mouth texture over time.
 */
package com.jalravex.guiltymap;

import static org.junit.jupiter.api.Assertions.*;

import com.jalravex.guiltymap.game.CourtGame.Role;
import com.jalravex.guiltymap.voice.TalkState;

import org.junit.jupiter.api.Test;

/** The voice-chat plugin: the judge's mute drops a microphone, loud audio opens the mouth. */
class VoiceTest {
    @Test
    void aMutedMicrophoneIsDroppedAndUnmutingLetsItPass() throws Exception {
        Host.boot();
        Host.run("join Anna", "join Boris", "Player /court start", "tick 101");
        // Of Anna and Boris, whichever is not the judge is the one muted.
        String judge = Host.who(Role.JUDGE), other = judge.equals("Anna") ? "Boris" : "Anna";
        assertTrue(Host.run(other + " mic loud").contains("microphone packet of " + other + " passed"));
        // Mute works as a toggle: this call drops the player's packets and the same call below
        // lets them pass again.
        Host.run(judge + " /court mute " + other);
        assertTrue(Host.run(other + " mic loud").contains("microphone packet of " + other + " dropped"));
        Host.run(judge + " /court mute " + other);
        assertTrue(Host.run(other + " mic loud").contains("passed"));
    }

    @Test
    void loudAudioOpensTheMouthAndSilenceLetsItClose() throws Exception {
        Host.boot();
        Host.run("Player mic loud");
        // A loud packet raises the mouth level above one half.
        assertTrue(TalkState.open(Host.ME) > 0.5f);
        String drawn = Host.run("render");
        assertTrue(drawn.contains("LocalPlayer cutout minecraft:textures/entity/player/wide/steve.png: 24,"), drawn);
        assertTrue(drawn.contains("guiltymap:textures/entity/mouth.png: 48"), drawn);
        // With no packets for 300 ms the level falls back to 0, and the rendered texture then
        // shows 72 instead of 24.
        Thread.sleep(300);
        assertEquals(0f, TalkState.open(Host.ME));
        assertTrue(Host.run("render").contains("LocalPlayer cutout minecraft:textures/entity/player/wide/steve.png: 72\n"));
        // Silence after a loud packet keeps 60 percent of the last level rather than snapping shut.
        Host.run("Player mic quiet");
        assertEquals(0.6f, TalkState.open(Host.ME), 0.05f);
    }
}
