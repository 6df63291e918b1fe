/*
 * Runic axe variant that adds a client-only screen particle effect tinted by its socketed runes.
 * It reads the rune list from the RUNES data component and maps each rune to its spirit's primary
 * colour. RunicWeaponItem.transitionColor then picks one colour for the frame from the level and
 * partial tick, and particles are spawned with the greataxe's pair of values 2.5 and -2.5.
 */
package com.branefen.malumarma.common.item.runic.runicweapons;

import com.branefen.malumarma.common.item.runic.RunicAxeItem;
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

import team.lodestar.lodestone.systems.item.LodestoneItemProperties;
import team.lodestar.lodestone.systems.particle.screen.ScreenParticleHolder;

public class RunicGreataxeItem extends RunicAxeItem {
    public RunicGreataxeItem(Tier tier, float attackDamage, float attackSpeed, float magicDamage, LodestoneItemProperties properties) {
        super(tier, attackDamage, attackSpeed, magicDamage, properties);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void spawnLateParticles(ScreenParticleHolder target, Level level, float partialTick, ItemStack stack, float x, float y) {
        RuneDataComponent data = stack.get(ArmaDataComponentRegistry.RUNES.get());
        if (data.runes().isEmpty()) {
            return;
        }
        // Runes without a spirit are skipped, so two runes of which one has no spirit give a
        // one-colour list.
        List<Color> colors = new ArrayList<>();
        for (ItemStack rune : data.runes()) {
            SpiritHolder spirit = WeaponHelper.getSpiritFromRune(rune);
            if (spirit != null) {
                colors.add(spirit.getPrimaryColor());
            }
        }
        // Stops when no rune yielded a spirit, so transitionColor is never called with an empty
        // list.
        if (colors.isEmpty()) {
            return;
        }
        Color color = RunicWeaponItem.transitionColor(level, partialTick, colors);
        ArmaScreenParticleEffects.spawnRunicWeaponParticles(target, color, 2.5f, -2.5f);
    }
}
