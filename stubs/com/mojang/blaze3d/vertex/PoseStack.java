// Stand-in for the host class com.mojang.blaze3d.vertex.PoseStack: only the members the mod calls, doing plain work.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;

/** A stack of transforms. */
public class PoseStack {
    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;
        Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }
        /** pose */
        public Matrix4f m_252922_() { return pose; }
        /** normal */
        public Matrix3f m_252943_() { return normal; }
    }
    private final Deque<Pose> stack = new ArrayDeque<>();
    public PoseStack() { stack.push(new Pose(new Matrix4f(), new Matrix3f())); }
    /** pushPose */
    public void m_85836_() { Pose p = stack.peek(); stack.push(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal))); }
    /** popPose */
    public void m_85849_() { stack.pop(); }
    /** last */
    public Pose m_85850_() { return stack.peek(); }
    /** translate */
    public void m_252880_(float x, float y, float z) { stack.peek().pose.translate(x, y, z); }
    /** scale */
    public void m_85841_(float x, float y, float z) { stack.peek().pose.scale(x, y, z); }
    /** rotate about X, in radians */
    public void rotateX(float a) { stack.peek().pose.rotateX(a); stack.peek().normal.rotateX(a); }
    public int depth() { return stack.size(); }
}
