/*
 * Immutable bundle of what a runic weapon hit carries. It holds the weapon and optional rune
 * stacks, attacker, target, level, crit flag, game time, runes-triggered and chain-depth counters,
 * and whether a rune caused the hit. Changes are made by copying through the two with-methods
 * rather than by mutating fields.
 */
package com.branefen.malumarma.common.item.runic;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RunicWeaponContext {
    public final ItemStack weaponStack;
    @Nullable
    public final ItemStack runeStack;
    public final Player attacker;
    public final LivingEntity target;
    public final Level level;
    public final boolean isCrit;
    public final long gameTime;
    public final int runesTriggered;
    public final int chainDepth;
    public final boolean triggeredByRune;

    public RunicWeaponContext(ItemStack weaponStack, @Nullable ItemStack runeStack,
            Player attacker, LivingEntity target, Level level,
            boolean isCrit, long gameTime, int runesTriggered,
            int chainDepth, boolean triggeredByRune) {
        this.weaponStack = weaponStack;
        this.runeStack = runeStack;
        this.attacker = attacker;
        this.target = target;
        this.level = level;
        this.isCrit = isCrit;
        this.gameTime = gameTime;
        this.runesTriggered = runesTriggered;
        this.chainDepth = chainDepth;
        this.triggeredByRune = triggeredByRune;
    }

    /**
     * Copies with a new chain depth; the level comes from attacker.level() rather than the level
     * field, and asRuneTrigger does the same.
     */
    public RunicWeaponContext withChainDepth(int depth) {
        return new RunicWeaponContext(weaponStack, runeStack, attacker, target, attacker.level(), isCrit, gameTime, runesTriggered, depth, triggeredByRune);
    }

    /**
     * Same copy with triggeredByRune forced true and the counters unchanged.
     */
    public RunicWeaponContext asRuneTrigger() {
        return new RunicWeaponContext(weaponStack, runeStack, attacker, target, attacker.level(), isCrit, gameTime, runesTriggered, chainDepth, true);
    }
}
