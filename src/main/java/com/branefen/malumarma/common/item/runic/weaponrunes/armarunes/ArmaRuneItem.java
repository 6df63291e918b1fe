/*
 * Turns a rune item into an IArmaRuneEffect in its own right, so the item can be used wherever an
 * effect is expected. triggerEffect and passiveEffect pass their arguments unchanged to the effect
 * held in a final field. removeEffect and appendTooltip keep the interface's empty defaults. Each
 * subclass fixes the spirit, effect and cooldown through the constructor, and supplies its own
 * screen particles and tooltip line.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.armarunes;

import com.sammy.malum.core.systems.registry.SpiritHolder;
import com.sammy.malum.core.systems.spirit.type.SpiritArcanaType;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import team.lodestar.lodestone.handlers.screenparticle.ParticleEmitterHandler;
import team.lodestar.lodestone.systems.particle.screen.ScreenParticleHolder;

public class ArmaRuneItem extends Item implements ParticleEmitterHandler.ItemParticleSupplier, IArmaRuneEffect {

    /**
     * Raw SpiritHolder type, although the constructor only accepts SpiritHolder<SpiritArcanaType>;
     * subclasses hand it to their screen-particle helpers.
     */
    public final SpiritHolder spiritType;
    public final IArmaRuneEffect effect;
    /**
     * Cooldown length in ticks, fixed by each subclass; for example, 300 ticks is 15 seconds at
     * Minecraft's 20 ticks per second.
     */
    public final int cooldownTicks;

    public ArmaRuneItem(Properties properties, SpiritHolder<SpiritArcanaType> spiritType, IArmaRuneEffect effect, int cooldownTicks) {
        super(properties);
        this.spiritType = spiritType;
        this.effect = effect;
        this.cooldownTicks = cooldownTicks;
    }

    public IArmaRuneEffect getEffect() {
        return effect;
    }

    /**
     * The detrimentallyEmpowered flag reaches the held effect unchanged, so any change in
     * behaviour for that state lives in the effect, not the item.
     */
    @Override
    public void triggerEffect(LivingEntity user, ItemStack weaponStack, ItemStack runeStack, boolean detrimentallyEmpowered) {
        effect.triggerEffect(user, weaponStack, runeStack, detrimentallyEmpowered);
    }

    @Override
    public void passiveEffect(LivingEntity entity, ItemStack weaponStack, ItemStack runeStack, boolean detrimentallyEmpowered) {
        effect.passiveEffect(entity, weaponStack, runeStack, detrimentallyEmpowered);
    }

    /**
     * The base rune spawns no screen particles; subclasses override this with a call into
     * ArmaScreenParticleEffects.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void spawnLateParticles(ScreenParticleHolder target, Level level, float partialTick, ItemStack stack, float x, float y) {

    }
}
