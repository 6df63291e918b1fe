/*
 * Checks rune effects on hits, kills and damage taken. Each test builds a weapon through
 * ArmaTestWorld.weapon, one click per rune, so a rune given twice is socketed twice. It then holds
 * the weapon and either attacks the zombie target or is hurt by it. Results are read as health,
 * active effects and knockback strengths. The knockbacks helper has to be called before the action
 * it observes, since it fills its list as the events fire.
 */
package com.branefen.malumarma;

import static com.branefen.malumarma.registry.ArmaItemRegistry.RUNIC_ALLOY_GLAIVE;
import static com.branefen.malumarma.registry.ArmaItemRegistry.RUNIC_ALLOY_GREATSWORD;
import static com.branefen.malumarma.registry.ArmaItemRegistry.RUNIC_ALLOY_SWORD;
import static com.sammy.malum.registry.common.MalumMobEffects.*;
import static com.sammy.malum.registry.common.item.MalumItems.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;

import org.junit.jupiter.api.Test;

class KillAndDamageRuneTest {
    private final ArmaTestWorld w = new ArmaTestWorld();

    /** The knockback strengths the entity is pushed with, after every handler had its say. */
    private static List<Float> knockbacks(LivingEntity entity) {
        // The returned list fills later, as knockback events fire for this entity.
        List<Float> seen = new ArrayList<>();
        // LOWEST priority makes the listener run after the other handlers, so it records the
        // strength they settled on; the identity check ignores every other entity.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, LivingKnockBackEvent.class, e -> {
            if (e.getEntity() == entity) seen.add(e.getStrength());
        });
        return seen;
    }

    private static void kill(ArmaTestWorld world, ItemStack weapon) {
        world.hold(weapon);
        // At 1 health, any hit that lands kills the target, so the kill handlers run.
        world.target.setHealth(1);
        world.player.attack(world.target);
    }

    private static void assertEffect(ArmaTestWorld world, int amplifier, Holder<MobEffect>... effects) {
        for (Holder<MobEffect> effect : effects) {
            // getEffect returns null for an effect the player lacks, so a missing effect makes the
            // test error here. Every effect listed must last exactly 900 ticks and have the given
            // amplifier.
            assertEquals(900, world.player.getEffect(effect).getDuration());
            assertEquals(amplifier, world.player.getEffect(effect).getAmplifier());
        }
    }

    @Test
    void j20_igneousSolaceSparesTheWielderTwoPerRuneFromABurningAttacker() {
        // Two igneous solace runes, so two points each gives 4 points of damage spared.
        w.hold(w.weapon(RUNIC_ALLOY_SWORD, RUNE_OF_IGNEOUS_SOLACE, RUNE_OF_IGNEOUS_SOLACE));
        w.target.igniteForSeconds(5);
        w.player.hurt(w.level.damageSources().source(DamageTypes.MOB_ATTACK, w.target, w.target), 10);
        // A burning attacker's 10 damage drops to 10 - 4 = 6, so 20 - 6 = 14.
        assertEquals(14, w.player.getHealth());
        w.target.clearFire();
        // Clears the hurt cooldown; without this the second hit would be ignored.
        w.player.invulnerableTime = 0;
        w.player.hurt(w.level.damageSources().source(DamageTypes.MOB_ATTACK, w.target, w.target), 10);
        // With the fire out nothing is spared: 14 - 10 = 4.
        assertEquals(4, w.player.getHealth());
    }

    @Test
    void j26_totemRunesGiveTheirEffectOnceAKillForNineHundredTicks() {
        // Five different runes, one of each, so every effect has amplifier 0.
        kill(w, w.weapon(RUNIC_ALLOY_GLAIVE, RUNE_OF_BURNING_FERVOR, RUNE_OF_FIERY_EMBRACE, RUNE_OF_FLOWING_GRASP,
                RUNE_OF_HOWLING_GALE, RUNE_OF_OAKEN_MIGHT));
        assertEffect(w, 0, BURNING_FERVOR, FIERY_EMBRACE, FLOWING_GRASP, HOWLING_GALE, OAKEN_MIGHT);
        // A second world gives a living target and a player with no effects, since the first
        // target is now dead.
        ArmaTestWorld other = new ArmaTestWorld();
        kill(other, other.weapon(RUNIC_ALLOY_GREATSWORD, RUNE_OF_SKY_TETHER, RUNE_OF_STONE_WARD, RUNE_OF_GOOD_TIDES, RUNE_OF_GOOD_TIDES));
        assertEffect(other, 0, SKY_TETHER, STONE_WARD);
        // Good tides appears twice, so its amplifier is 1; one more per extra copy, going by this
        // case.
        assertEffect(other, 1, GOOD_TIDES);
    }

    @Test
    void j26_deathsWithoutARunedKillerGiveNothing() {
        // Generic damage has no attacker, so no killer holds a runed weapon.
        w.target.hurt(w.level.damageSources().generic(), 100);
        ArmaTestWorld bare = new ArmaTestWorld();
        // An empty hand kills the target with no runes at all.
        kill(bare, ItemStack.EMPTY);
        assertTrue(!w.target.isAlive() && !bare.target.isAlive());
        assertTrue(w.player.getActiveEffects().isEmpty() && bare.player.getActiveEffects().isEmpty());
    }

    @Test
    void j27_unnaturalStaminaAddsDamageAndKnockbackWhenSprinting() {
        List<Float> pushes = knockbacks(w.target);
        w.hold(w.weapon(RUNIC_ALLOY_SWORD, RUNE_OF_UNNATURAL_STAMINA));
        float damage = (float) w.player.getAttributeValue(Attributes.ATTACK_DAMAGE);
        w.player.setSprinting(true);
        w.player.attack(w.target);
        // Sprinting scales the held weapon's damage by 1.25, taken from the zombie's 20 health.
        assertEquals(20 - damage * 1.25f, w.target.getHealth(), 1e-4);
        // Two knockback events reach the target, in this order: 0.125, then 0.9.
        assertEquals(List.of(0.125f, 0.9f), pushes);
    }

    @Test
    void j27_staminaFollowsMovementSpeedClampedToTwoAndAHalf() {
        w.hold(w.weapon(RUNIC_ALLOY_SWORD, RUNE_OF_UNNATURAL_STAMINA));
        float damage = (float) w.player.getAttributeValue(Attributes.ATTACK_DAMAGE);
        // Each pair is a movement speed and the damage factor expected for it. The factor is speed
        // / 0.1: 0.13 gives 1.3, and 0.5 would give 5 but is clamped to 2.5.
        for (double[] speedAndFactor : new double[][] {{0.1, 1}, {0.13, 1.3}, {0.5, 2.5}}) {
            w.player.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(speedAndFactor[0]);
            // Health and hurt cooldown are reset so each hit is measured from 20 and lands.
            w.target.setHealth(20);
            w.target.invulnerableTime = 0;
            w.player.attack(w.target);
            assertEquals(20 - damage * speedAndFactor[1], w.target.getHealth(), 1e-4);
        }
    }

    @Test
    void j28_indomitabilityHalvesKnockbackTakenAndHitsPushWithStrengthTwo() {
        List<Float> taken = knockbacks(w.player);
        List<Float> dealt = knockbacks(w.target);
        w.hold(w.weapon(RUNIC_ALLOY_SWORD, RUNE_OF_INDOMITABILITY, RUNE_OF_INDOMITABILITY));
        // With two runes, the 0.4 push the player takes is halved to 0.2.
        w.player.knockback(0.4, 0, 1);
        w.player.attack(w.target);
        assertEquals(List.of(0.2f), taken);
        // The attack pushes the target twice: strength 2 first, then 0.4.
        assertEquals(List.of(2f, 0.4f), dealt);
    }

    @Test
    void j28_fourOrMoreIndomitabilityRunesCancelKnockbackWithoutPulling() {
        List<Float> taken = knockbacks(w.player);
        w.hold(w.weapon(RUNIC_ALLOY_GLAIVE, RUNE_OF_INDOMITABILITY, RUNE_OF_INDOMITABILITY, RUNE_OF_INDOMITABILITY,
                RUNE_OF_INDOMITABILITY, RUNE_OF_INDOMITABILITY));
        // Five runes, more than four, bring the 0.4 push down to 0. The unchanged zero velocity
        // shows the player was not pulled the other way.
        w.player.knockback(0.4, 0, 1);
        assertEquals(List.of(0f), taken);
        assertEquals(Vec3.ZERO, w.player.getDeltaMovement());
    }
}
