// Stand-in for the host class net.minecraft.client.model.geom.builders.CubeDeformation: only the members the mod calls, doing plain work.
package net.minecraft.client.model.geom.builders;

/** How far a box grows on each side, along x, y and z. */
public record CubeDeformation(float growX, float growY, float growZ) {
    public CubeDeformation(float grow) { this(grow, grow, grow); }
}
