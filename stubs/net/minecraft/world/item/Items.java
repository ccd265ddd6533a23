// Stand-in for the host class net.minecraft.world.item.Items: only the members the mod calls, doing plain work.
package net.minecraft.world.item;

/** Vanilla items the mod hands out, each a plain item named by its field. */
public class Items {
    public static final Item f_42386_ = of("f_42386_"), f_42408_ = of("f_42408_"), f_42462_ = of("f_42462_"),
            f_42680_ = of("f_42680_"), f_42688_ = of("f_42688_");
    private static Item of(String n) { Item i = new Item(new Item.Properties()); i.name = n; return i; }
}
