// Stand-in for the host class net.minecraft.client.renderer.entity.EntityRendererProvider: only the members the mod calls, doing plain work.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    /** create */
    EntityRenderer<T> m_174009_(Context ctx);

    class Context {
        private final ItemInHandRenderer items = new ItemInHandRenderer();
        /** bakeLayer: every layer is an 8-pixel head with its hat over a body */
        public ModelPart m_174023_(String layer) {
            MeshDefinition m = new MeshDefinition();
            PartDefinition r = m.m_171576_();
            r.m_171599_("head", CubeListBuilder.m_171558_().m_171481_(-4, -8, -4, 8, 8, 8), PartPose.f_171404_);
            r.m_171599_("hat", CubeListBuilder.m_171558_().m_171481_(-4, -8, -4, 8, 8, 8), PartPose.f_171404_);
            r.m_171599_("body", CubeListBuilder.m_171558_().m_171481_(-4, 0, -2, 8, 12, 4), PartPose.f_171404_);
            return r.bake();
        }
        /** getItemInHandRenderer */
        public ItemInHandRenderer m_234598_() { return items; }
    }
}
