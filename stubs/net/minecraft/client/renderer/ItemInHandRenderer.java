// Stand-in for the host class net.minecraft.client.renderer.ItemInHandRenderer: only the members the mod calls, doing plain work.
package net.minecraft.client.renderer;

/** Draws held items; the stand-in draws nothing. */
public class ItemInHandRenderer {}
