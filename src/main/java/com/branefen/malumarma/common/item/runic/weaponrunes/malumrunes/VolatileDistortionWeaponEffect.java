/*
 * On each hit, rolls a chance that grows with the rune stack to deal an extra burst of voodoo
 * damage to the target. It then fires either the offensive or the beneficial group of the
 * attacker's runes, at even odds. The damage is the weapon's base physical plus magic damage,
 * scaled by swing charge. A sound follows, and its volume rises with ctx.runesTriggered. The
 * priority of 10 and the offensive flag tell the rune system how to order and select this effect.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes;

import com.branefen.malumarma.common.item.runic.RunicWeaponContext;
import com.branefen.malumarma.common.item.runic.weaponrunes.IWeaponRuneEffect;
import com.branefen.malumarma.core.systems.events.VolatileCritEvent;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;
import com.branefen.malumarma.registry.ArmaSoundEventsRegistry;
import com.sammy.malum.registry.common.MalumDamageTypes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;

import team.lodestar.lodestone.helpers.DamageTypeHelper;
import team.lodestar.lodestone.helpers.SoundHelper;

public class VolatileDistortionWeaponEffect implements IWeaponRuneEffect {


    @Override
    public void onHit(RunicWeaponContext ctx) {
        // The chance is 15% per rune: one rune procs on 15% of hits, two on 30%, and from seven
        // runes up the chance exceeds 1, so it procs on every hit.
        if (ctx.attacker.getRandom().nextFloat() < 0.15f*ctx.runeStack.getCount()) {
            // The attacker is passed as both the direct and the causing entity of the damage
            // source.
            DamageSource source = DamageTypeHelper.create(ctx.attacker.level(), MalumDamageTypes.VOODOO,
                    ctx.attacker, ctx.attacker);

            float strengthScale = ctx.attacker.getAttackStrengthScale(0);
            // For example, base physical 6 plus magic 2 at full charge gives 8 × 1.5 = 12; at half
            // charge it gives 8 × 0.75 = 6.
            float amount = (WeaponHelper.getBaseWeaponPhysicalDamage(ctx.weaponStack) + WeaponHelper.getBaseWeaponMagicDamage(ctx.weaponStack)) * (strengthScale * 1.5f);
            ctx.target.hurt(source, amount);

            // Exactly one trigger group fires per proc, each with 50% odds.
            if (ctx.attacker.getRandom().nextFloat()<0.5f) {
                WeaponHelper.triggerRunes(ctx, WeaponHelper.RuneTriggerType.OFFENSIVE);
            }
            else {
                WeaponHelper.triggerRunes(ctx, WeaponHelper.RuneTriggerType.BENEFICIAL);
            }
            // Volume starts at 0.3 and rises by 1 per unit of ctx.runesTriggered, which is read
            // only after the trigger call above.
            SoundHelper.playSound(ctx.attacker, ArmaSoundEventsRegistry.VOLATILE_DISTORTION_CRIT.get(), 0.3f + ctx.runesTriggered, 1);

        }
    }

    @Override
    public void onVolatileCrit(VolatileCritEvent event) {

    }

    @Override
    public int getPriority() {
        return 10;
    }

    @Override
    public boolean isOffensive() {
        return true;
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        tooltip.add(Component.translatable("tooltip.malumarma.volatile_distortion.description")
                .withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB()).withStyle(ChatFormatting.ITALIC));
    }
}
