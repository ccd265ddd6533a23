// Stand-in for the host class net.minecraft.client.renderer.MultiBufferSource: only the members the mod calls, doing plain work.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType type);
}
