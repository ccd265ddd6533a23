// Stand-in for the host class net.minecraftforge.eventbus.api.SubscribeEvent: only the members the mod calls, doing plain work.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
public @interface SubscribeEvent {}
