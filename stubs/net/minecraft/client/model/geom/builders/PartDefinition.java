// Stand-in for the host class net.minecraft.client.model.geom.builders.PartDefinition: only the members the mod calls, doing plain work.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<float[]> boxes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();
    PartDefinition(List<float[]> boxes, PartPose pose) { this.boxes = boxes; this.pose = pose; }
    /** addOrReplaceChild */
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition p = new PartDefinition(cubes.boxes, pose);
        children.put(name, p);
        return p;
    }
    /**
     * The game's bake takes texture width and height for UVs; this stub's takes neither.
     */
    public ModelPart bake() {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((k, v) -> baked.put(k, v.bake()));
        return new ModelPart(boxes, baked, pose);
    }
}
