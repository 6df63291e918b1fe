/*
 * Ties the rune to fire on both sides of a fight, 2 per rune in the stack. onHit deals extra
 * fire-type damage to burning targets. The static eventEffect, fed a LivingDamageEvent.Pre, lowers
 * damage taken by a runic-tool holder when the attacker is burning.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic;

import com.branefen.malumarma.common.item.runic.RunicWeaponContext;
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
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import team.lodestar.lodestone.helpers.DamageTypeHelper;

public class IgneousSolaceWeaponEffect implements IWeaponRuneEffect {

    @Override
    public void onHit(RunicWeaponContext ctx) {
        if (ctx.target.isOnFire()) {


            // The attacker is both the direct and the causing entity, so the extra damage is
            // credited to them while counting as on-fire damage.
            DamageSource source = DamageTypeHelper.create(ctx.attacker.level(), DamageTypes.ON_FIRE, ctx.attacker, ctx.attacker);

            // e.g. 3 runes deal 6 extra damage; nothing happens if the target isn't burning.
            ctx.target.hurt(source, 2 * ctx.runeStack.getCount());

        }
    }

    public static void eventEffect(LivingDamageEvent.Pre event) {
        LivingEntity target = event.getEntity();
        // Only runs when the damaged entity wields an item tagged as a runic tool; the runes are
        // then read from its main-hand item.
        if (!target.getWeaponItem().is(ArmaTagsRegistry.RUNIC_TOOL)) return;
        RuneDataComponent data = target.getMainHandItem().get(ArmaDataComponentRegistry.RUNES.get());
        if (data == null) return;
        for (ItemStack rune: data.runes()) {
            if (rune.getItem() == MalumItems.RUNE_OF_IGNEOUS_SOLACE.get()) {
                // Sources that are absent or not living yield null, so environmental damage is
                // never reduced.
                LivingEntity attacker = event.getSource().getEntity() instanceof LivingEntity e ? e : null;
                if (attacker != null && attacker.isOnFire()) {
                    // The damage becomes the original minus 2 per rune, e.g. 8 damage with 2 runes
                    // becomes 4. Each matching stack starts again from the original damage, so a
                    // later match overwrites an earlier one rather than adding to it.
                    float reduction = 2 * rune.getCount();
                    event.setNewDamage(event.getOriginalDamage() - reduction);
                }
            }
        }
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        tooltip.add(Component.translatable("tooltip.malumarma.igneous_solace.description").withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB()).withStyle(ChatFormatting.ITALIC));
    }
}
