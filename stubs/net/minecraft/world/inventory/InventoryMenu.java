// Stand-in for the host class net.minecraft.world.inventory.InventoryMenu: only the members the mod calls, doing plain work.
package net.minecraft.world.inventory;

public class InventoryMenu {
    /** broadcastChanges */
    public void m_38946_() {}
}
