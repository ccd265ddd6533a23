/*
 * A baton item that only supplies tooltip text. It adds two fixed lines, the first gray and the
 * second dark gray, describing a 15-second cage and a 45-second cooldown. The class overrides no
 * use or hit behaviour itself.
 */
package com.jalravex.guiltymap.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/** Дубинка. Здесь только подсказка к предмету. */
public class BatonItem extends Item {
    public BatonItem(Properties properties) { super(properties); }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tip, TooltipFlag flag) {
        tip.add(Component.m_237113_("Ударь игрока — клетка на 15 секунд").m_130940_(ChatFormatting.GRAY));
        tip.add(Component.m_237113_("Перезарядка 45 секунд, судью трогать нельзя")
                .m_130940_(ChatFormatting.DARK_GRAY));
    }
}
