// Stand-in for the host class net.minecraft.client.model.geom.PartPose: only the members the mod calls, doing plain work.
package net.minecraft.client.model.geom;

/** A pivot offset in pixels. */
public record PartPose(float x, float y, float z) {
    public static final PartPose f_171404_ = new PartPose(0, 0, 0);
    /** offset */
    public static PartPose m_171419_(float x, float y, float z) { return new PartPose(x, y, z); }
}
