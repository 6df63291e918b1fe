/*
 * Base runic sword that limits item abilities to the default sword set and draws a client-side
 * screen particle effect tinted by its runes. RunicGreatswordItem extends it and inherits the
 * ability rule. Each socketed rune in the RUNES component contributes its spirit's primary colour,
 * and transitionColor from RunicWeaponItem picks one for the frame. The particle helper receives
 * that colour with -2 and 2.
 */
package com.branefen.malumarma.common.item.runic.runicweapons;

import com.branefen.malumarma.common.item.runic.RunicWeaponItem;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;
import com.branefen.malumarma.data.components.RuneDataComponent;
import com.branefen.malumarma.registry.ArmaDataComponentRegistry;
import com.branefen.malumarma.vfx.ArmaScreenParticleEffects;
import com.sammy.malum.core.systems.registry.SpiritHolder;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

import team.lodestar.lodestone.systems.item.LodestoneItemProperties;
import team.lodestar.lodestone.systems.particle.screen.ScreenParticleHolder;

public class RunicSwordItem extends RunicWeaponItem {
    public RunicSwordItem(Tier tier, float attackDamage, float attackSpeed, float magicDamage, LodestoneItemProperties properties) {
        super(tier, attackDamage, attackSpeed, magicDamage, properties);
    }

    /**
     * Ignores the stack and answers only from NeoForge's default sword action set, so every stack
     * of this item and of the greatsword allows the same actions.
     */
    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility itemAbility) {
        return ItemAbilities.DEFAULT_SWORD_ACTIONS.contains(itemAbility);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void spawnLateParticles(ScreenParticleHolder target, Level level, float partialTick, ItemStack stack, float x, float y) {
        RuneDataComponent data = stack.get(ArmaDataComponentRegistry.RUNES.get());
        if (data.runes().isEmpty()) {
            return;
        }
        List<Color> colors = new ArrayList<>();
        for (ItemStack rune : data.runes()) {
            SpiritHolder spirit = WeaponHelper.getSpiritFromRune(rune);
            if (spirit != null) {
                colors.add(spirit.getPrimaryColor());
            }
        }
        // Skips the effect when no rune maps to a spirit, for example when the only rune has no
        // spirit.
        if (colors.isEmpty()) {
            return;
        }
        Color color = transitionColor(level, partialTick, colors);
        ArmaScreenParticleEffects.spawnRunicWeaponParticles(target, color, -2f, 2f);
    }
}
