// Stand-in for the host class net.minecraft.world.entity.player.Player: only the members the mod calls, doing plain work.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Abilities abilities = new Abilities();
    private final FoodData food = new FoodData();
    public final InventoryMenu f_36095_ = new InventoryMenu();
    private final Map<EquipmentSlot, ItemStack> armor = new EnumMap<>(EquipmentSlot.class);

    protected Player(Level level, GameProfile profile) {
        // The entity type is null in this stub, while Minecraft passes the player entity type.
        super(null, level);
        this.profile = profile;
        this.uuid = profile.getId();
    }
    /** getGameProfile */
    public GameProfile m_36316_() { return profile; }
    @Override public String getName() { return profile.getName(); }
    /** getInventory / getCooldowns / getAbilities / getFoodData */
    public Inventory m_150109_() { return inventory; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return food; }
    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : ItemStack.f_41583_; }
    @Override public Iterable<ItemStack> m_6168_() { return List.copyOf(armor.values()); }
    @Override public ItemStack m_6844_(EquipmentSlot s) { return s == EquipmentSlot.MAINHAND ? inventory.getSelected() : armor.getOrDefault(s, ItemStack.f_41583_); }
    @Override public void m_8061_(EquipmentSlot s, ItemStack st) { if (s == EquipmentSlot.MAINHAND) inventory.m_6836_(inventory.f_35977_, st); else armor.put(s, st); }
    @Override public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
}
