// Stand-in for the host class net.minecraft.client.renderer.texture.OverlayTexture: only the members the mod calls, doing plain work.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** NO_OVERLAY */
    public static final int f_118083_ = 0;
}
