/*
 * Binds the spatial carving effect to a rune item. The constructor always uses the eldritch
 * spirit, a new SpatialCarvingWeaponEffect and a 240-tick cooldown (12 seconds at 20 ticks per
 * second), ignoring the spirit and effect arguments. It overrides both triggerEffect and
 * passiveEffect, and each forwards its arguments unchanged to that effect, as the base class does.
 * Screen particles use the stored eldritch spirit, and the tooltip adds an italic description.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.armarunes;

import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.effects.SpatialCarvingWeaponEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;
import com.branefen.malumarma.vfx.ArmaScreenParticleEffects;
import com.sammy.malum.core.systems.registry.SpiritHolder;
import com.sammy.malum.core.systems.spirit.type.SpiritArcanaType;
import com.sammy.malum.registry.common.magic.MalumSpiritTypes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import team.lodestar.lodestone.systems.particle.screen.ScreenParticleHolder;

public class SpatialCarvingRuneItem extends ArmaRuneItem {

    /**
     * Only properties is taken from the caller; the spirit, effect and cooldown are hard-coded.
     */
    public SpatialCarvingRuneItem(Properties properties, SpiritHolder<SpiritArcanaType> spiritType, IArmaRuneEffect effect) {
        super(properties, MalumSpiritTypes.ELDRITCH_SPIRIT, new SpatialCarvingWeaponEffect(), 240);
    }


    /**
     * The active part of the effect; it forwards the user, both stacks and the
     * detrimentallyEmpowered flag unchanged.
     */
    @Override
    public void triggerEffect(LivingEntity user, ItemStack weaponStack, ItemStack runeStack, boolean detrimentallyEmpowered) {
        effect.triggerEffect(user, weaponStack, runeStack, detrimentallyEmpowered);
    }

    /**
     * The per-tick passive part; it reaches the same effect instance as triggerEffect, so any
     * state that instance keeps is shared between the two calls.
     */
    @Override
    public void passiveEffect(LivingEntity entity, ItemStack weaponStack, ItemStack runeStack, boolean detrimentallyEmpowered) {
        effect.passiveEffect(entity, weaponStack, runeStack, detrimentallyEmpowered);
    }

    @Override
    public void spawnLateParticles(ScreenParticleHolder target, Level level, float partialTick, ItemStack stack, float x, float y) {
        // Passes spiritType, which is always the eldritch spirit, to the particle helper along
        // with the partial tick.
        ArmaScreenParticleEffects.spawnSpatialCarvingParticles(target, spiritType, level, partialTick);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
        // Calling super first keeps the base tooltip lines ahead of the description.
        super.appendHoverText(stack, context, list, tooltipFlag);
        // Tinted with the brightened primary colour of the spirit read from the rune stack, in
        // italics like the other rune descriptions.
        list.add(Component.translatable("tooltip.malumarma.spatial_carving.description")
                .withColor(WeaponHelper.getSpiritFromRune(stack).getPrimaryColor().brighter().getRGB())
                .withStyle(ChatFormatting.ITALIC));
    }
}
