/*
 * Binds the mana redirection effect to a rune item. The constructor always uses the arcane spirit,
 * a new ManaRedirectionWeaponEffect and a 220-tick cooldown (11 seconds at 20 ticks per second),
 * whatever spirit and effect are passed in. Triggering is overridden and forwards to that effect.
 * Passive ticks stay with the inherited forwarding. The item draws arcane screen particles and
 * adds an italic tooltip line in a brightened spirit colour.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.armarunes;

import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.effects.ManaRedirectionWeaponEffect;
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

public class ManaRedirectionRuneItem extends ArmaRuneItem {
    /**
     * The spiritType and effect parameters are not read; the values passed to super decide
     * behaviour.
     */
    public ManaRedirectionRuneItem(Properties properties, SpiritHolder<SpiritArcanaType> spiritType, IArmaRuneEffect effect) {
        super(properties, MalumSpiritTypes.ARCANE_SPIRIT, new ManaRedirectionWeaponEffect(), 220);
    }

    /**
     * Same forwarding as the inherited method; any cost or cooldown handling must happen inside
     * ManaRedirectionWeaponEffect.
     */
    @Override
    public void triggerEffect(LivingEntity user, ItemStack weaponStack, ItemStack runeStack, boolean detrimentallyEmpowered) {
        effect.triggerEffect(user, weaponStack, runeStack, detrimentallyEmpowered);
    }

    @Override
    public void spawnLateParticles(ScreenParticleHolder target, Level level, float partialTick, ItemStack stack, float x, float y) {
        // Passes the stored spiritType, which the constructor always sets to the arcane spirit.
        ArmaScreenParticleEffects.spawnManaRedirectionParticles(target, spiritType, level, partialTick);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
        // Super runs first so this description appears after the inherited tooltip lines.
        super.appendHoverText(stack, context, list, tooltipFlag);
        // The tint is the brighter() shade of the primary colour of the spirit read from the rune
        // stack itself.
        list.add(Component.translatable("tooltip.malumarma.mana_redirection.description")
                .withColor(WeaponHelper.getSpiritFromRune(stack).getPrimaryColor().brighter().getRGB())
                .withStyle(ChatFormatting.ITALIC));
    }
}
