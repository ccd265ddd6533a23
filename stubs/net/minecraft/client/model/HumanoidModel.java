// Stand-in for the host class net.minecraft.client.model.HumanoidModel: only the members the mod calls, doing plain work.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    public enum ArmPose { EMPTY, ITEM, THROW_SPEAR }
    public final ModelPart root;
    public final ModelPart f_102808_;
    public final ModelPart f_102809_;
    public ArmPose f_102815_ = ArmPose.EMPTY;
    public ArmPose f_102816_ = ArmPose.EMPTY;
    public HumanoidModel(ModelPart root) { this.root = root; f_102808_ = root.m_171324_("head"); f_102809_ = root.m_171324_("hat"); }
}
