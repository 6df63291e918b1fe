package com.branefen.malumarma.common.item.runic.weaponrunes.armarunes;

import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.effects.OpposingWeaponEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;
import com.sammy.malum.core.systems.registry.SpiritHolder;
import com.sammy.malum.core.systems.spirit.type.SpiritArcanaType;
import com.sammy.malum.registry.common.magic.MalumSpiritTypes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * A Sacred rune with no cooldown and no trigger or passive part; its effect only adds tooltip
 * lines. It draws no screen particles, keeping the empty ones of ArmaRuneItem.
 */
public class OpposingRuneItem extends ArmaRuneItem {
    public OpposingRuneItem(Properties properties, SpiritHolder<SpiritArcanaType> spiritType, IArmaRuneEffect effect) {
        // Fixed to SACRED_SPIRIT, a new OpposingWeaponEffect and a cooldown of 0 ticks.
        super(properties, MalumSpiritTypes.SACRED_SPIRIT, new OpposingWeaponEffect(), 0);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, list, tooltipFlag);
        // The colour comes from the spirit resolved for this rune stack, brightened.
        list.add(Component.translatable("tooltip.malumarma.opposing.description")
                .withColor(WeaponHelper.getSpiritFromRune(stack).getPrimaryColor().brighter().getRGB())
                .withStyle(ChatFormatting.ITALIC));
    }
}
