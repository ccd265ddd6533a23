// Stand-in for the host class de.maxhenkel.voicechat.api.ForgeVoicechatPlugin: only the members the mod calls, doing plain work.
package de.maxhenkel.voicechat.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface ForgeVoicechatPlugin {}
