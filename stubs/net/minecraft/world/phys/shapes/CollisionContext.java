// Stand-in for the host class net.minecraft.world.phys.shapes.CollisionContext: only the members the mod calls, doing plain work.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {}
