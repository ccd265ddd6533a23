// Stand-in for the host class net.minecraft.world.entity.Display: only the members the mod calls, doing plain work.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class Display extends Entity {
    protected Display(EntityType<?> type, Level level) { super(type, level); }
    @Override protected void m_8097_() {}
    @Override protected void m_7380_(CompoundTag tag) {}

    public static class TextDisplay extends Display {
        public String text = "";
        public TextDisplay(EntityType<?> type, Level level) { super(type, level); }
        @Override protected void m_7378_(CompoundTag tag) { text = tag.m_128461_("text"); }
        @Override protected void m_7380_(CompoundTag tag) { tag.m_128359_("text", text); }
    }
}
