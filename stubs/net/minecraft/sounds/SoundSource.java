// Stand-in for the host class net.minecraft.sounds.SoundSource: only the members the mod calls, doing plain work.
package net.minecraft.sounds;

public enum SoundSource { MASTER, MUSIC, BLOCKS, PLAYERS }
