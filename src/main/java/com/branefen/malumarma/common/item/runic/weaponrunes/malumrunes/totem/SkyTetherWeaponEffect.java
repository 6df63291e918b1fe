/*
 * Gives the attacker a 45-second Sky Tether effect when a kill is made with a weapon carrying the
 * matching rune, and adds the rune's coloured italic description to a tooltip. The kill handler
 * goes from damage source to attacker, then to the weapon's rune data.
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

public class SkyTetherWeaponEffect implements IWeaponRuneEffect {
    public static void onKill(LivingDeathEvent event) {
        Entity source = event.getSource().getEntity();
        // A null or non-living source entity fails this check, and the kill gives nothing.
        if (source instanceof LivingEntity attacker) {
            ItemStack weaponStack = attacker.getWeaponItem();
            RuneDataComponent component = weaponStack.get(ArmaDataComponentRegistry.RUNES);
            // The handler stops when the weapon has no rune component or an empty rune list.
            if (component == null || component.runes().isEmpty()) return;

            // Any single match is enough, so repeated runes give one effect.
            if (component.runes().stream().anyMatch(r -> r.getItem() == MalumItems.RUNE_OF_SKY_TETHER.get())) {
                // 20 * 45 = 900 ticks, or 45 seconds; amplifier 0 gives level I, and the effect is
                // ambient, visible and shows an icon.
                attacker.addEffect(new MobEffectInstance(MalumMobEffects.SKY_TETHER, 20 * 45, 0, true, true, true));
            }
        }
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        // The line is coloured by the primary colour of the spirit the helper maps from the rune
        // stack.
        tooltip.add(Component.translatable("tooltip.malumarma.sky_tether.description")
                .withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB())
                .withStyle(ChatFormatting.ITALIC));
    }
}
