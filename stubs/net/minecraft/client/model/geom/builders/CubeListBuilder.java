// Stand-in for the host class net.minecraft.client.model.geom.builders.CubeListBuilder: only the members the mod calls, doing plain work.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

/** The boxes of one part; a deformation grows a box on each side. */
public class CubeListBuilder {
    final List<float[]> boxes = new ArrayList<>();
    /** create */
    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }
    /** texOffs: texture placement is not used by the stand-in */
    public CubeListBuilder m_171514_(int u, int v) { return this; }
    /** addBox */
    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) { boxes.add(new float[]{x, y, z, w, h, d}); return this; }
    /** addBox with a deformation */
    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation g) {
        return m_171481_(x - g.growX(), y - g.growY(), z - g.growZ(), w + 2 * g.growX(), h + 2 * g.growY(), d + 2 * g.growZ());
    }
}
