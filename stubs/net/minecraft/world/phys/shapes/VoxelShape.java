// Stand-in for the host class net.minecraft.world.phys.shapes.VoxelShape: only the members the mod calls, doing plain work.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    public final List<AABB> boxes;
    public VoxelShape(List<AABB> boxes) { this.boxes = boxes; }
}
