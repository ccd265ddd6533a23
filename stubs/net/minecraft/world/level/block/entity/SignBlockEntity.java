// Stand-in for the host class net.minecraft.world.level.block.entity.SignBlockEntity: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;

public class SignBlockEntity {
    private SignText front = new SignText(new Component[] {Component.m_237119_(), Component.m_237119_(), Component.m_237119_(), Component.m_237119_()});
    /** getFrontText */
    public SignText m_277142_() { return front; }
    /** setText */
    public boolean m_276956_(SignText t, boolean isFront) { if (isFront) front = t; return true; }
    /** setChanged */
    public void m_6596_() {}
}
