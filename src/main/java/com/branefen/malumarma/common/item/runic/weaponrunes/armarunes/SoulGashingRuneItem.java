/*
 * Binds the soul gashing effect to a rune item. The constructor always uses the wicked spirit, a
 * new SoulGashingWeaponEffect and a 300-tick cooldown (15 seconds at 20 ticks per second),
 * ignoring the spirit and effect arguments. Passive ticks are overridden and forward to that
 * effect; triggering keeps the inherited forwarding. Screen particles use the stored wicked
 * spirit. The tooltip gains one italic description line.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.armarunes;

import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.effects.SoulGashingWeaponEffect;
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

public class SoulGashingRuneItem extends ArmaRuneItem {

    /**
     * Of the constructor's parameters, only properties is used; the remaining settings are
     * hard-coded.
     */
    public SoulGashingRuneItem(Properties properties, SpiritHolder<SpiritArcanaType> spiritType, IArmaRuneEffect effect) {
        super(properties, MalumSpiritTypes.WICKED_SPIRIT, new SoulGashingWeaponEffect(), 300);
    }


    /**
     * Receives the same four arguments as ArmaRuneItem.passiveEffect and passes them on unchanged.
     */
    @Override
    public void passiveEffect(LivingEntity entity, ItemStack weaponStack, ItemStack runeStack, boolean detrimentallyEmpowered) {
        effect.passiveEffect(entity, weaponStack, runeStack, detrimentallyEmpowered);
    }

    @Override
    public void spawnLateParticles(ScreenParticleHolder target, Level level, float partialTick, ItemStack stack, float x, float y) {
        // spiritType is always the wicked spirit here, so the particle colours follow that spirit.
        ArmaScreenParticleEffects.spawnSoulGashingParticles(target, spiritType, level, partialTick);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
        // Inherited tooltip lines come first, then the description is appended at the end of the
        // list.
        super.appendHoverText(stack, context, list, tooltipFlag);
        // Colour comes from WeaponHelper.getSpiritFromRune(stack), brightened, then packed into an
        // RGB int for withColor.
        list.add(Component.translatable("tooltip.malumarma.soul_gashing.description")
                .withColor(WeaponHelper.getSpiritFromRune(stack).getPrimaryColor().brighter().getRGB())
                .withStyle(ChatFormatting.ITALIC));
    }
}
