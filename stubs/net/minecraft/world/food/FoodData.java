// Stand-in for the host class net.minecraft.world.food.FoodData: only the members the mod calls, doing plain work.
package net.minecraft.world.food;

public class FoodData {
    public int food = 20;
    /** setFoodLevel */
    public void m_38705_(int f) { food = f; }
}
