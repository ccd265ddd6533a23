// Stand-in for the host class net.minecraft.world.phys.shapes.Shapes: only the members the mod calls, doing plain work.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

public class Shapes {
    /** or */
    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... rest) {
        List<net.minecraft.world.phys.AABB> all = new ArrayList<>(first.boxes);
        for (VoxelShape s : rest) all.addAll(s.boxes);
        return new VoxelShape(all);
    }
}
