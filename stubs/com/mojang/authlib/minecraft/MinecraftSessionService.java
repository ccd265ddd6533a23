// Stand-in for the host class com.mojang.authlib.minecraft.MinecraftSessionService: only the members the mod calls, doing plain work.
package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;

/** No sign-in service here: the profile is handed back as it came. */
public class MinecraftSessionService {
    public GameProfile fillProfileProperties(GameProfile p, boolean secure) { return p; }
}
