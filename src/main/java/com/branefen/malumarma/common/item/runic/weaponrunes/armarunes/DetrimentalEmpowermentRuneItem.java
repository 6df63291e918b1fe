/*
 * Binds the detrimental empowerment effect to a rune item. The constructor ignores its spiritType
 * and effect arguments and always passes the sacred spirit, a new
 * DetrimentalEmpowermentWeaponEffect and a cooldown of 0 ticks. Only passive ticks are overridden,
 * and they go to that effect. The item also draws sacred-spirit screen particles and adds an
 * italic tooltip description.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.armarunes;

import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.effects.DetrimentalEmpowermentWeaponEffect;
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

public class DetrimentalEmpowermentRuneItem extends ArmaRuneItem {
    /**
     * Each instance builds its own effect object, so no two rune items share effect state.
     */
    public DetrimentalEmpowermentRuneItem(Properties properties, SpiritHolder<SpiritArcanaType> spiritType, IArmaRuneEffect effect) {
        super(properties, MalumSpiritTypes.SACRED_SPIRIT, new DetrimentalEmpowermentWeaponEffect(), 0);
    }


    /**
     * Forwards exactly as ArmaRuneItem does, so the result is the same as the inherited method.
     */
    @Override
    public void passiveEffect(LivingEntity entity, ItemStack weaponStack, ItemStack runeStack, boolean detrimentallyEmpowered) {
        effect.passiveEffect(entity, weaponStack, runeStack, detrimentallyEmpowered);
    }

    @Override
    public void spawnLateParticles(ScreenParticleHolder target, Level level, float partialTick, ItemStack stack, float x, float y) {
        // Uses the SACRED_SPIRIT constant directly; this is the same holder the constructor stores
        // in spiritType.
        ArmaScreenParticleEffects.spawnDetrimentalEmpowermentParticles(target, MalumSpiritTypes.SACRED_SPIRIT, level, partialTick);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
        // Calling super first places the base item's tooltip lines above the description.
        super.appendHoverText(stack, context, list, tooltipFlag);
        // The colour is the primary colour of the spirit WeaponHelper reads from this rune stack,
        // shaded with darker(); the other rune items here use brighter().
        list.add(Component.translatable("tooltip.malumarma.detrimental_empowerment.description")
                .withColor(WeaponHelper.getSpiritFromRune(stack).getPrimaryColor().darker().getRGB())
                .withStyle(ChatFormatting.ITALIC));
    }
}
