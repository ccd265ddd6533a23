// Stand-in for the host class net.minecraft.core.particles.ItemParticleOption: only the members the mod calls, doing plain work.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public record ItemParticleOption(Object type, ItemStack stack) {}
