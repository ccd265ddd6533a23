// Stand-in for the host class net.minecraft.client.renderer.RenderType: only the members the mod calls, doing plain work.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A render type named by its kind and texture. */
public record RenderType(String kind, ResourceLocation texture) {
    /** entityCutoutNoCull */
    public static RenderType m_110458_(ResourceLocation tex) { return new RenderType("cutout", tex); }
    /** entityTranslucent */
    public static RenderType m_110473_(ResourceLocation tex) { return new RenderType("translucent", tex); }
    @Override public String toString() { return kind + " " + texture; }
}
