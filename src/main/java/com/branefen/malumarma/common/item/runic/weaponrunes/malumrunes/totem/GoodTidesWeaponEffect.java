/*
 * Gives the killer a 45-second Good Tides effect at level II when its weapon carries the matching
 * rune, and adds the rune's coloured italic description to a tooltip. The kill handler reads the
 * damage source, the attacker's weapon and that weapon's rune data in that order.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.totem;

import com.branefen.malumarma.common.item.runic.weaponrunes.IWeaponRuneEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;
import com.branefen.malumarma.data.components.RuneDataComponent;
import com.branefen.malumarma.registry.ArmaDataComponentRegistry;
import com.sammy.malum.registry.common.MalumMobEffects;
import com.sammy.malum.registry.common.item.MalumItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public class GoodTidesWeaponEffect implements IWeaponRuneEffect {
    public static void onKill(LivingDeathEvent event) {
        Entity source = event.getSource().getEntity();
        // A missing or non-living source entity fails the pattern match, so nothing is applied.
        if (source instanceof LivingEntity attacker) {
            ItemStack weaponStack = attacker.getWeaponItem();
            RuneDataComponent component = weaponStack.get(ArmaDataComponentRegistry.RUNES);
            // Without the rune component, or with an empty rune list, the handler returns early.
            if (component == null || component.runes().isEmpty()) return;

            // Having the rune more than once still grants just one effect.
            if (component.runes().stream().anyMatch(r -> r.getItem() == MalumItems.RUNE_OF_GOOD_TIDES.get())) {
                // Unlike the other runes here, amplifier 1 makes this level II; 900 ticks is 45
                // seconds, and it is ambient, visible and shown with an icon.
                attacker.addEffect(new MobEffectInstance(MalumMobEffects.GOOD_TIDES, 20 * 45, 1, true, true, true));
            }
        }
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        // The colour is the spirit's primary colour, taken via the helper from the rune stack.
        tooltip.add(Component.translatable("tooltip.malumarma.good_tides.description")
                .withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB())
                .withStyle(ChatFormatting.ITALIC));
    }
}
