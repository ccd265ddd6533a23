// Stand-in for the host class net.minecraft.client.model.geom.builders.CubeDeformation: only the members the mod calls, doing plain work.
package net.minecraft.client.model.geom.builders;

/** How far a box grows on every side. */
public record CubeDeformation(float grow) {}
