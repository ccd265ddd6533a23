// Stand-in for the host class com.mojang.blaze3d.vertex.VertexConsumer: only the members the mod calls, doing plain work.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Records the positions of the vertices ended into it. */
public class VertexConsumer {
    public final List<Vector3f> vertices = new ArrayList<>();
    private Vector3f pending;
    /** vertex */
    public VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) { pending = m.transformPosition(new Vector3f(x, y, z)); return this; }
    /** color */
    public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
    /** uv */
    public VertexConsumer m_7421_(float u, float v) { return this; }
    /** overlayCoords */
    public VertexConsumer m_86008_(int overlay) { return this; }
    /** uv2 (light) */
    public VertexConsumer m_85969_(int light) { return this; }
    /** normal */
    public VertexConsumer m_252939_(Matrix3f n, float x, float y, float z) { return this; }
    /** endVertex */
    public void m_5752_() { vertices.add(pending); }
}
