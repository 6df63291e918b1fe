/*
 * Gives the killer a 45-second Burning Fervor effect when the weapon it holds carries the matching
 * rune, and adds the rune's coloured italic description to a tooltip. The kill handler goes from
 * the damage source to the attacker's weapon and then to that weapon's rune list.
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

public class BurningFervorWeaponEffect implements IWeaponRuneEffect {
    public static void onKill(LivingDeathEvent event) {
        Entity source = event.getSource().getEntity();
        // A null or non-living damage source fails this match, so the kill grants nothing.
        if (source instanceof LivingEntity attacker) {
            ItemStack weaponStack = attacker.getWeaponItem();
            RuneDataComponent component = weaponStack.get(ArmaDataComponentRegistry.RUNES);
            // No rune component, or an empty rune list, means no effect.
            if (component == null || component.runes().isEmpty()) return;

            // Presence is all that counts, so duplicate runes still grant one effect.
            if (component.runes().stream().anyMatch(r -> r.getItem() == MalumItems.RUNE_OF_BURNING_FERVOR.get())) {
                // 20 * 45 = 900 ticks, which is 45 seconds at 20 ticks per second; amplifier 0 is
                // level I, and the flags make it ambient, visible and shown with an icon.
                attacker.addEffect(new MobEffectInstance(MalumMobEffects.BURNING_FERVOR, 20 * 45, 0, true, true, true));
            }
        }
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        // The colour is the primary colour of the spirit the helper maps this rune to.
        tooltip.add(Component.translatable("tooltip.malumarma.burning_fervor.description")
                .withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB())
                .withStyle(ChatFormatting.ITALIC));
    }
}
