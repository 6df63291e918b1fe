// Stand-in for Malum's DelayedDamageWorldEvent: after its delay it hurts the target, plays its sound and spawns
// its impact effect.
package com.sammy.malum.common.worldevent;

import com.sammy.malum.registry.common.MalumDamageTypes;
import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectColorData;
import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectType;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import team.lodestar.lodestone.helpers.DamageTypeHelper;
import team.lodestar.lodestone.helpers.RandomHelper;
import team.lodestar.lodestone.systems.worldevent.WorldEventInstance;

public class DelayedDamageWorldEvent extends WorldEventInstance {
    public final LivingEntity target;
    public LivingEntity attacker;
    public float physicalDamage;
    public float magicDamage;
    public int delay;
    public int age;
    public MalumNetworkedParticleEffectType<?> impactEffect;
    public MalumNetworkedParticleEffectColorData impactColor;
    public Holder<SoundEvent> sound;
    public float volume, pitch, pitchRandomness;

    public DelayedDamageWorldEvent(LivingEntity target) {
        this.target = target;
    }

    public DelayedDamageWorldEvent setAttacker(LivingEntity attacker) {
        this.attacker = attacker;
        return this;
    }

    public DelayedDamageWorldEvent setDamageData(float physicalDamage, float magicDamage, int delay) {
        this.physicalDamage = physicalDamage;
        this.magicDamage = magicDamage;
        this.delay = delay;
        return this;
    }

    public DelayedDamageWorldEvent setImpactParticleEffect(MalumNetworkedParticleEffectType<?> effect, MalumNetworkedParticleEffectColorData color) {
        this.impactEffect = effect;
        this.impactColor = color;
        return this;
    }

    public DelayedDamageWorldEvent setSound(Holder<SoundEvent> sound, float volume, float pitch, float pitchRandomness) {
        this.sound = sound;
        this.volume = volume;
        this.pitch = pitch;
        this.pitchRandomness = pitchRandomness;
        return this;
    }

    @Override
    public void tick(Level level) {
        if (++age < delay) {
            return;
        }
        end(level);
        if (!target.isAlive()) {
            return;
        }
        // The delayed blow is a hit of its own, not part of the attack that queued it.
        if (physicalDamage > 0) {
            target.invulnerableTime = 0;
            target.hurt(attackerSource(level), physicalDamage);
        }
        if (magicDamage > 0) {
            target.invulnerableTime = 0;
            target.hurt(attacker == null ? DamageTypeHelper.create(level, MalumDamageTypes.VOODOO)
                    : DamageTypeHelper.create(level, MalumDamageTypes.VOODOO, attacker), magicDamage);
        }
        if (sound != null) {
            float spread = pitchRandomness / 2;
            target.playSound(sound.value(), volume, RandomHelper.randomBetween(level.random, pitch - spread, pitch + spread));
        }
        if (impactEffect != null && level instanceof ServerLevel serverLevel) {
            impactEffect.createEffect(target).color(impactColor).spawn(serverLevel);
        }
    }

    private DamageSource attackerSource(Level level) {
        if (attacker == null) {
            return DamageTypeHelper.create(level, DamageTypes.GENERIC);
        }
        return DamageTypeHelper.create(level, attacker instanceof Player ? DamageTypes.PLAYER_ATTACK : DamageTypes.MOB_ATTACK, attacker);
    }
}
