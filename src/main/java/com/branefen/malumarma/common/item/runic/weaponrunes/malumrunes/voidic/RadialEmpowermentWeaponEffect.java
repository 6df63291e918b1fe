/*
 * Enlarges the wielder's sweeping-damage radius while the rune's weapon is in the main hand, using
 * one transient modifier on the Wayward Attributes sweep radius attribute. passiveEffect refreshes
 * the modifier on each call and clears it once the weapon leaves the main hand. removeEffect
 * clears it by the same id.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.common.item.runic.weaponrunes.IWeaponRuneEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import team.lodestar.wayward_attributes.registry.WaywardAttributeTypes;

public class RadialEmpowermentWeaponEffect implements IWeaponRuneEffect {

    private static final ResourceLocation SWEEP_BONUS_ID =
            MalumArma.armaPath("radial_empowerment_weapon_rune_modifier");

    @Override
    public void passiveEffect(ItemStack weapon, ItemStack rune, LivingEntity wielder) {

        // This is a reference comparison: the exact stack passed in must be the main-hand stack,
        // not just an equal one.
        if (wielder.getMainHandItem() != weapon) {
            removeEffect(weapon, rune, wielder);
            return;
        }

        // The multiplier is 1/1.5 per rune; e.g. 3 runes give 2.0, which under
        // ADD_MULTIPLIED_TOTAL triples the final radius.
        double sweepAmount = rune.getCount() / (1.5);

        AttributeInstance sweep = wielder.getAttribute(WaywardAttributeTypes.SWEEPING_DAMAGE_RADIUS);
        if (sweep == null) {return;}

        // Removing before re-adding keeps exactly one modifier under this id and lets the amount
        // follow a changed rune count.
        sweep.removeModifier(SWEEP_BONUS_ID);
        sweep.addTransientModifier(
                new AttributeModifier(SWEEP_BONUS_ID,
                        sweepAmount,
                        AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
        );
    }

    @Override
    public void removeEffect(ItemStack weaponStack, ItemStack runeStack, LivingEntity wielder) {
        AttributeInstance sweep = wielder.getAttribute(WaywardAttributeTypes.SWEEPING_DAMAGE_RADIUS);
        if (sweep == null) {return;}
        sweep.removeModifier(SWEEP_BONUS_ID);
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        tooltip.add(Component.translatable("tooltip.malumarma.radial_empowerment.description").withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB()).withStyle(ChatFormatting.ITALIC));
    }
}
