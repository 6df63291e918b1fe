/*
 * Queues delayed bonus damage on the target when the attacker's swing is nearly fully charged or
 * the hit came from another rune, then fires the attacker's offensive runes. The damage is a
 * DelayedDamageWorldEvent with wicked-spirit particle colour and a sound.
 * WeaponHelper.triggerRunes passes the same context on to the other runes. The priority, offensive
 * and rune-triggerable flags tell the calling rune system how to order and select this effect.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes;

import com.branefen.malumarma.common.item.runic.RunicWeaponContext;
import com.branefen.malumarma.common.item.runic.weaponrunes.IWeaponRuneEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;
import com.branefen.malumarma.registry.vfx.ArmaParticleEffectTypes;
import com.sammy.malum.common.worldevent.DelayedDamageWorldEvent;
import com.sammy.malum.registry.common.MalumSoundEvents;
import com.sammy.malum.registry.common.magic.MalumSpiritTypes;
import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectColorData;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import team.lodestar.lodestone.handlers.WorldEventHandler;

public class CullingWeaponEffect implements IWeaponRuneEffect {


    @Override
    public void onHit(RunicWeaponContext ctx) {

        // getAttackStrengthScale(0) is the charge of the current swing, and the 0.95 threshold
        // lets an almost-full swing count; rune-triggered hits skip the charge check entirely.
        if (ctx.attacker.getAttackStrengthScale(0) >= 0.95f || ctx.triggeredByRune) {

            // The second damage value grows by 1.5 per rune in the stack, so two runes give 3.0.
            WorldEventHandler.addWorldEvent(ctx.level, new DelayedDamageWorldEvent(ctx.target)
                    .setAttacker(ctx.attacker)
                    .setDamageData(0, 1.5f * ctx.runeStack.getCount(), 20)
                    .setImpactParticleEffect(
                            ArmaParticleEffectTypes.CULLING_IMPACT,
                            new MalumNetworkedParticleEffectColorData(MalumSpiritTypes.WICKED_SPIRIT)
                    )
                    .setSound(MalumSoundEvents.WARLOCK_BLAST.getDelegate(), 1, 1.5f, 1));

            // Runs only when the damage above was queued, and hands the same context on so that
            // the wielder's offensive runes fire as well.
            WeaponHelper.triggerRunes(ctx, WeaponHelper.RuneTriggerType.OFFENSIVE);
        }
    }

    @Override
    public int getPriority() {
        // Priority 5 sits below the volatile distortion rune's 10; the caller decides how these
        // values order the runes.
        return 5;
    }

    @Override
    public boolean isOffensive() {
        return true;
    }

    @Override
    public boolean triggerableByRune() {
        return true;
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        tooltip.add(Component.translatable("tooltip.malumarma.culling.description")
                .withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB()).withStyle(ChatFormatting.ITALIC));
    }
}
