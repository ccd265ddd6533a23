// Stand-in for the host class net.minecraft.client.model.geom.builders.LayerDefinition: only the members the mod calls, doing plain work.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final MeshDefinition mesh;
    private LayerDefinition(MeshDefinition mesh) { this.mesh = mesh; }
    /** create: the texture size is not used by the stand-in */
    public static LayerDefinition m_171565_(MeshDefinition mesh, int texW, int texH) { return new LayerDefinition(mesh); }
    /** bakeRoot */
    public ModelPart m_171564_() { return mesh.m_171576_().bake(); }
}
