/*
 * Trades the user's health for a charge stored on the weapon, which a later hit spends as a soul
 * gash effect on the target. triggerEffect takes half of max health without dropping the user
 * below 1. It records a potency scaled from the health actually lost and primes the weapon's data
 * component, and tryApplySoulGash later consumes that component on a target. When empowered and
 * the cost would have been fatal, it flags the user in persistent data instead, and
 * killAfterDeathRefusal, driven by entity post-tick events, counts up and then kills them.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.effects;

import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.IArmaRuneEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;
import com.branefen.malumarma.data.components.SoulGashDataComponent;
import com.branefen.malumarma.registry.ArmaDamageSourceRegistry;
import com.branefen.malumarma.registry.ArmaDataComponentRegistry;
import com.branefen.malumarma.registry.ArmaMobEffectRegistry;
import com.branefen.malumarma.registry.ArmaSoundEventsRegistry;
import com.sammy.malum.registry.common.magic.MalumSpiritTypes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import team.lodestar.lodestone.helpers.SoundHelper;

public class SoulGashingWeaponEffect implements IArmaRuneEffect {
    @Override
    public void triggerEffect(LivingEntity user, ItemStack weapon, ItemStack rune, boolean isEmpowered) {
        Level level = user.level();

        if (level.isClientSide()) return;

        float maxHealth = user.getMaxHealth();
        float health = user.getHealth();

        // Example with 20 max health: at 20 health the user drops to 10 and loses 10; at 6 health
        // the floor of 1 means only 5 is lost.
        float damage = maxHealth * 0.5f;
        float newHealth = Math.max(1.0f, health - damage);
        float actualDamage = health - newHealth;
        user.setHealth(newHealth);
        // Unlike setHealth above, this 0.5 magic hit goes through the normal damage handling.
        user.hurt(level.damageSources().magic(), 0.5f);
        SoundHelper.playSound(user, ArmaSoundEventsRegistry.SOUL_GASH_CHARGE.get(), 1, 0.9f);

        // Potency is the health lost as a share of max health, times 20, so losing 10 of 20 gives
        // 10 and losing 5 of 20 gives 5.
        float basePotency = actualDamage / maxHealth * 20.0f;

        if (isEmpowered) {
            // Lethality is tested on the unclamped result, so at 6 of 20 health, 6 - 10 is below
            // zero and counts as lethal even though the floor left the user at 1.
            boolean wouldBeLethal = (health - damage) <= 0.0F;
            if (wouldBeLethal) {
                // The user is kept alive briefly and killed later by killAfterDeathRefusal
                user.getPersistentData().putInt("malumarma:soulgash_death_timer", 0);
                user.getPersistentData().putBoolean("malumarma:pending_soulgash_death", true);
                // Puts health back to 1 after the 0.5 magic hit may have lowered it, so the user
                // lasts until the timer runs out.
                user.setHealth(1.0F);
                // A lethal empowered trigger multiplies potency by six, so losing 5 of 20 gives
                // 30; a non-lethal empowered trigger doubles it.
                basePotency *= 6.0f;
                SoundHelper.playSound(user, ArmaSoundEventsRegistry.SOUL_GASH_DEATH.get(), 1.0F, 1.0F);
                if (user instanceof ServerPlayer player) {
                    player.displayClientMessage(Component.translatable("tooltip.malumarma.soul_gash_lethal").withStyle(MalumSpiritTypes.WICKED_SPIRIT.getStyle(true)), true);
                }
            } else {
                basePotency *= 2.0f;
            }
        }

        // Overwrites any earlier charge, so a second trigger before a hit replaces the stored
        // potency instead of adding to it.
        weapon.set(ArmaDataComponentRegistry.SOUL_GASH.get(), new SoulGashDataComponent(true, basePotency));
    }

    @Override
    public void appendTooltip(ItemStack rune, ItemStack weapon, List<Component> tooltip, boolean isEmpowered) {
        if(isEmpowered) {
            tooltip.add(Component.translatable("tooltip.malumarma.soul_gashing.detrimental_description").withColor(WeaponHelper.getSpiritFromRune(rune).getPrimaryColor().brighter().getRGB()).withStyle(ChatFormatting.ITALIC));
        } else {
            tooltip.add(Component.translatable("tooltip.malumarma.soul_gashing.description").withColor(WeaponHelper.getSpiritFromRune(rune).getPrimaryColor().brighter().getRGB()).withStyle(ChatFormatting.ITALIC));
        }
    }

    public static void tryApplySoulGash(ItemStack weapon, LivingEntity target) {
        SoulGashDataComponent component = weapon.get(ArmaDataComponentRegistry.SOUL_GASH.get());
        if (component != null && component.primed()) {
            // Potency is floored to a whole amplifier, so 10.9 becomes 10, and the effect lasts 80
            // ticks.
            int potency = (int) Math.floor(component.potency());

            target.addEffect(new MobEffectInstance(ArmaMobEffectRegistry.SOUL_GASH, 80, potency, false, true, true));
            SoundHelper.playSound(target, ArmaSoundEventsRegistry.SOUL_GASH_HIT.get(), 0.7f, 1.0f);
            // The charge is removed once used, so each trigger affects only one hit.
            weapon.remove(ArmaDataComponentRegistry.SOUL_GASH.get());
        }
    }

    public static void killAfterDeathRefusal(EntityTickEvent.Post event) {
        Entity entity = event.getEntity();
        ItemStack weapon = entity.getWeaponItem();

        if (entity.level().isClientSide()) return;

        CompoundTag persistentData = entity.getPersistentData();

        // The timer starts from 0 on each lethal trigger and gains 1 per post-tick while the flag
        // is set.
        if (persistentData.getBoolean("malumarma:pending_soulgash_death")) {
            int timer = persistentData.getInt("malumarma:soulgash_death_timer") + 1;
            persistentData.putInt("malumarma:soulgash_death_timer", timer);

            // After 40 post-ticks, two seconds at the normal 20 ticks per second, any unspent
            // charge is dropped from the held weapon, 15000 soul gash death damage is dealt, and
            // both keys are removed so the countdown cannot repeat.
            if (timer >= 40) {
                weapon.remove(ArmaDataComponentRegistry.SOUL_GASH.get());
                entity.hurt(ArmaDamageSourceRegistry.soulGashDeath(entity.level()), 15000.0F);
                persistentData.remove("malumarma:pending_soulgash_death");
                persistentData.remove("malumarma:soulgash_death_timer");
            }
        }
    }
}
