// Stand-in for the host class net.minecraft.client.model.geom.ModelPart: only the members the mod calls, doing plain work.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.joml.Matrix4f;

/** Boxes (x, y, z, w, h, d in pixels) at a pivot, with named children. */
public class ModelPart {
    public boolean f_104207_ = true;
    public float f_104203_;
    private final float px, py, pz;
    private final List<float[]> boxes;
    private final Map<String, ModelPart> children;
    public ModelPart(List<float[]> boxes, Map<String, ModelPart> children, PartPose pose) {
        this.boxes = boxes; this.children = children; px = pose.x(); py = pose.y(); pz = pose.z();
    }
    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart p = children.get(name);
        if (p == null) throw new NoSuchElementException("Can't find part " + name);
        return p;
    }
    /** translateAndRotate */
    public void m_104299_(PoseStack ps) { ps.m_252880_(px / 16f, py / 16f, pz / 16f); if (f_104203_ != 0) ps.rotateX(f_104203_); }
    /** render: the corners of each box face, four per face */
    public void m_104301_(PoseStack ps, VertexConsumer vc, int light, int overlay) {
        if (!f_104207_) return;
        ps.m_85836_();
        m_104299_(ps);
        Matrix4f m = ps.m_85850_().m_252922_();
        for (float[] b : boxes)
            for (int face = 0; face < 6; face++)
                for (int c = 0; c < 4; c++) {
                    int axis = face / 2, u = (axis + 1) % 3, v = (axis + 2) % 3;
                    float[] at = {b[0] / 16f, b[1] / 16f, b[2] / 16f};
                    if (face % 2 == 1) at[axis] += b[3 + axis] / 16f;
                    if (c == 1 || c == 2) at[u] += b[3 + u] / 16f;
                    if (c >= 2) at[v] += b[3 + v] / 16f;
                    vc.m_252986_(m, at[0], at[1], at[2]).m_85969_(light).m_86008_(overlay).m_5752_();
                }
        for (ModelPart child : children.values()) child.m_104301_(ps, vc, light, overlay);
        ps.m_85849_();
    }
}
