/*
 * Handles knockback in both directions for the indomitability rune through two static event
 * handlers. handleEffect scales down knockback received by an entity holding a runic weapon that
 * carries the rune. eventOnHitEffect pushes a target hit by a runic-tool wielder whose weapon
 * carries the rune. The instance method only supplies the spirit-coloured tooltip.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic;

import com.branefen.malumarma.common.item.runic.RunicWeaponItem;
import com.branefen.malumarma.common.item.runic.weaponrunes.IWeaponRuneEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;
import com.branefen.malumarma.data.components.RuneDataComponent;
import com.branefen.malumarma.registry.ArmaDataComponentRegistry;
import com.branefen.malumarma.registry.ArmaTagsRegistry;
import com.sammy.malum.registry.common.item.MalumItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;

public class IndomitabilityWeaponEffect implements IWeaponRuneEffect {

    public static void handleEffect(LivingKnockBackEvent event) {
        LivingEntity entity = event.getEntity();

        ItemStack weapon = entity.getMainHandItem();
        // This side checks the item class, while eventOnHitEffect checks the runic-tool tag.
        if (!(weapon.getItem() instanceof RunicWeaponItem)) return;
        RuneDataComponent data = weapon.get(ArmaDataComponentRegistry.RUNES.get());
        if (data == null) return;
        for (ItemStack rune: data.runes()) {
            if (rune.getItem() == MalumItems.RUNE_OF_INDOMITABILITY.get()) {
                int count = rune.getCount();
                // Each rune removes 25% of the knockback, floored at zero: 2 runes leave 0.5 of
                // the strength, and 4 or more cancel it.
                float reduction = 1 - (0.25f * count);
                reduction = Math.max(reduction, 0);
                float newStrength = event.getOriginalStrength() * reduction;
                event.setStrength(newStrength);
                // Only the first matching rune stack is applied.
                return;
            }
        }
    }

    public static void eventOnHitEffect(LivingDamageEvent.Pre event) {
        LivingEntity target = event.getEntity();
        DamageSource source = event.getSource();
        LivingEntity attacker = source.getEntity() instanceof LivingEntity le ? le : null;
        // Damage without a living source entity gives no extra knockback.
        if (attacker == null) return;

        ItemStack weapon = attacker.getMainHandItem();
        if (!weapon.is(ArmaTagsRegistry.RUNIC_TOOL)) return;
        RuneDataComponent data = weapon.get(ArmaDataComponentRegistry.RUNES.get());
        if (data == null) return;
        for (ItemStack rune: data.runes()) {
            if (rune.getItem() != MalumItems.RUNE_OF_INDOMITABILITY.get()) continue;
            // The vector points from target to attacker, which knockback uses to push the target
            // away from the attacker.
            double dxatk = attacker.getX() - target.getX();
            double dzatk = attacker.getZ() - target.getZ();
            // The strength is fixed at 2 and is applied once for each matching rune stack,
            // whatever the stack's count.
            target.knockback(2, dxatk, dzatk);
        }
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        tooltip.add(Component.translatable("tooltip.malumarma.indomitability.description").withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB()).withStyle(ChatFormatting.ITALIC));
    }
}
