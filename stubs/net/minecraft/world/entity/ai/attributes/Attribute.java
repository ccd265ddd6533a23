// Stand-in for the host class net.minecraft.world.entity.ai.attributes.Attribute: only the members the mod calls, doing plain work.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {}
