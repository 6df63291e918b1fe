/*
 * Grants the wielder extra maximum health while the rune is active, removes it when the effect
 * ends, and adds a tooltip line tinted with the rune's spirit colour. passiveEffect adds one
 * transient modifier under a fixed id, and removeEffect strips that same id, so both must keep
 * using HEALTH_BONUS_ID for the bonus to be cleared.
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
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public class BolsteringWeaponEffect implements IWeaponRuneEffect {

    /**
     * A single shared id means an entity holds at most one bonus from this rune, however often
     * passiveEffect runs.
     */
    private static final ResourceLocation HEALTH_BONUS_ID =
            MalumArma.armaPath("bolstering_health_bonus");

    @Override
    public void passiveEffect(ItemStack weaponStack, ItemStack runeStack, LivingEntity entity) {
        AttributeInstance entityHp = entity.getAttribute(Attributes.MAX_HEALTH);
        // Entities without a max-health attribute get no bonus.
        if (entityHp == null) return;

        // health boost
        double percent = 0.20 * runeStack.getCount();
        // The bonus is 20% of base max health per rune in the stack, taken from the base value so
        // other modifiers don't compound it; e.g. base 20 with 2 runes gives 0.40 * 20 = 8 extra
        // health.
        double amount = entityHp.getBaseValue() * percent;
        // Once the modifier is present it is left as it is, so a changed rune count only takes
        // effect after removeEffect has cleared the old modifier.
        if (entityHp.hasModifier(HEALTH_BONUS_ID)) {
            return;
        }

        entityHp.addTransientModifier(new AttributeModifier(
                HEALTH_BONUS_ID,
                amount,
                AttributeModifier.Operation.ADD_VALUE
        ));

    }

    @Override
    public void removeEffect(ItemStack weaponStack, ItemStack runeStack, LivingEntity wielder) {
        removeHpBonus(wielder);
    }

    private void removeHpBonus(LivingEntity entity) {
        AttributeInstance hp = entity.getAttribute(Attributes.MAX_HEALTH);
        if (hp == null) return;
        if (hp.hasModifier(HEALTH_BONUS_ID)) {
            hp.removeModifier(HEALTH_BONUS_ID);
        }
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        tooltip.add(Component.translatable("tooltip.malumarma.bolstering.description").withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB()).withStyle(ChatFormatting.ITALIC));
    }
}
