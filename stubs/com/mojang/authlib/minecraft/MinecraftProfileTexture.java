// Stand-in for the host class com.mojang.authlib.minecraft.MinecraftProfileTexture: only the members the mod calls, doing plain work.
package com.mojang.authlib.minecraft;

/** A skin texture of a profile; the stand-in has none to fetch. */
public class MinecraftProfileTexture {
    public enum Type { SKIN }
    public String getMetadata(String key) { return null; }
}
