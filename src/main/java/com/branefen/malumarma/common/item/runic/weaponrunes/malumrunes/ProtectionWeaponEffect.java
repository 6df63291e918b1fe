/*
 * Raises the wielder's armour while the weapon holding this rune is in the main hand, and takes
 * the bonus away otherwise. passiveEffect re-applies a modifier sized to the rune stack on each
 * call. removeEffect strips the modifier, and passiveEffect calls it too whenever the weapon is
 * not held. No state is kept between calls beyond the modifier on the attribute.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes;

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
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public class ProtectionWeaponEffect implements IWeaponRuneEffect {
    private static final ResourceLocation ARMOR_BONUS_ID = MalumArma.armaPath("protection_weapon_rune_modifier");

    @Override
    public void passiveEffect(ItemStack weapon, ItemStack rune, LivingEntity entity) {

        // This is a reference comparison: the bonus applies only when the main-hand stack is this
        // very ItemStack object, not merely an equal one.
        if (entity.getMainHandItem() != weapon) {
            removeEffect(weapon, rune, entity);
            return;
        }

        // Applied as ADD_MULTIPLIED_TOTAL, so one rune multiplies total armour by about 1.21 and
        // two by about 1.42.
        double armorAmount = rune.getCount()/4.8;

        AttributeInstance armor = entity.getAttribute(Attributes.ARMOR);
        if (armor == null) return;
        // Removing before adding makes each call replace the previous modifier, so a changed stack
        // size takes effect at once.
        armor.removeModifier(ARMOR_BONUS_ID);
        armor.addTransientModifier(new AttributeModifier(ARMOR_BONUS_ID, armorAmount, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

    }

    @Override
    public void removeEffect(ItemStack weaponStack, ItemStack runeStack, LivingEntity wielder) {
        AttributeInstance armor = wielder.getAttribute(Attributes.ARMOR);
        if (armor == null) return;
        armor.removeModifier(ARMOR_BONUS_ID);
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        tooltip.add(Component.translatable("tooltip.malumarma.protection.description")
                .withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB()).withStyle(ChatFormatting.ITALIC));
    }
}
