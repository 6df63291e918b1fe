/*
 * Greatsword variant of the runic sword that inherits the sword-only actions from RunicSwordItem
 * and replaces the client-side screen particle effect. The runes in the RUNES component become
 * spirit primary colours, and the inherited transitionColor chooses one of them for the frame.
 * Particles are then spawned with the values -1.5 and 1.5 instead of the sword's -2 and 2.
 */
package com.branefen.malumarma.common.item.runic.runicweapons;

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

public class RunicGreatswordItem extends RunicSwordItem {
    public RunicGreatswordItem(Tier tier, float attackDamage, float attackSpeed, float magicDamage, LodestoneItemProperties properties) {
        super(tier, attackDamage, attackSpeed, magicDamage, properties);
    }


    /**
     * Annotated client-only, so this override is stripped from a dedicated server.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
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
        // An empty list here means every rune lacked a spirit, and then no particles are spawned.
        if (colors.isEmpty()) {
            return;
        }
        Color color = transitionColor(level, partialTick, colors);
        ArmaScreenParticleEffects.spawnRunicWeaponParticles(target, color, -1.5f, 1.5f);
    }
}
