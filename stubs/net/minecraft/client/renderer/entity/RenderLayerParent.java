// Stand-in for the host class net.minecraft.client.renderer.entity.RenderLayerParent: only the members the mod calls, doing plain work.
package net.minecraft.client.renderer.entity;

public interface RenderLayerParent<T, M> {
    /** getModel */
    M m_7200_();
}
