/*
 * Adds bonus damage and knockback to hits from a runic-tool wielder whose weapon carries the
 * unnatural stamina rune, scaled by how fast the attacker moves. The static eventEffect, fed a
 * LivingDamageEvent.Pre, derives a speed factor from sprinting and the movement speed attribute,
 * then softens it above a cap. It then raises the damage and knocks the target away. isOffensive
 * marks the rune offensive, and a tooltip line is added.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic;

import com.branefen.malumarma.common.item.runic.weaponrunes.IWeaponRuneEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;
import com.branefen.malumarma.data.components.RuneDataComponent;
import com.branefen.malumarma.registry.ArmaDataComponentRegistry;
import com.branefen.malumarma.registry.ArmaTagsRegistry;
import com.sammy.malum.registry.common.item.MalumItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public class UnnaturalStaminaWeaponEffect implements IWeaponRuneEffect {

    // hit effect (offensive)
    public static void eventEffect(LivingDamageEvent.Pre event) {
        LivingEntity target = event.getEntity();
        DamageSource source = event.getSource();

        LivingEntity attacker = source.getEntity() instanceof LivingEntity le ? le : null;
        if (attacker == null) return;

        ItemStack weapon = attacker.getMainHandItem();
        if (!weapon.is(ArmaTagsRegistry.RUNIC_TOOL)) return;
        RuneDataComponent data = weapon.get(ArmaDataComponentRegistry.RUNES.get());
        if (data == null) return;

        // Each matching rune stack applies the bonus again; the stack's count is never read.
        for (ItemStack rune: data.runes()) {
            if (rune.getItem() == MalumItems.RUNE_OF_UNNATURAL_STAMINA.get()) {
                double sprintBaseBoost = 1.25;
                double speedBoost = 1.0;
                if (attacker.isSprinting()) {
                    // Sprinting alone sets a floor of 1.25 on the factor.
                    speedBoost = Math.max(speedBoost, sprintBaseBoost);
                }

                AttributeInstance moveAttr = attacker.getAttribute(Attributes.MOVEMENT_SPEED);
                if (moveAttr != null) {
                    double attrVal = moveAttr.getValue();

                    // Speed above 0.10 adds ten times its excess to the factor, clamped to 1.0 to
                    // 2.5; e.g. a speed of 0.13 gives 1 + 0.3 = 1.3.
                    double baseline = 0.10;
                    double attrDelta = Math.max(0.0, attrVal - baseline);

                    double attrFactor = Mth.clamp(1.0 + (attrDelta * 10.0), 1.0, 2.5);

                    speedBoost = Math.max(speedBoost, attrFactor);
                }

                // A factor of about 1 gives no gain. The return leaves the whole handler and skips
                // any later rune stacks.
                if (speedBoost <= 1.01) return;

                final double cap = 5.0;
                double finalBoost = speedBoost;
                if (finalBoost > cap) {
                    // Above the cap only the square root of the excess counts, e.g. a factor of 9
                    // would become 5 + 2 = 7.
                    finalBoost = cap + Math.sqrt(finalBoost - cap);
                }

                float original = event.getOriginalDamage();
                // The bonus is the excess factor times the original damage, added on top of the
                // current new damage; e.g. a factor of 1.3 on 10 original damage adds 3.
                float bonus = (float)((finalBoost - 1.0) * original);
                event.setNewDamage(event.getNewDamage() + bonus);

                // The knockback strength is half the excess factor, 0.15 for a factor of 1.3, and
                // the vector toward the attacker pushes the target away.
                float kbBoost = (float)(0.5 * (finalBoost - 1.0));
                double dxatk = attacker.getX() - target.getX();
                double dzatk = attacker.getZ() - target.getZ();
                target.knockback(kbBoost, dxatk, dzatk);
            }
        }
    }

    @Override
    public boolean isOffensive() {
        return true;
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        tooltip.add(Component.translatable("tooltip.malumarma.unnatural_stamina.description").withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB()).withStyle(ChatFormatting.ITALIC));
    }
}
