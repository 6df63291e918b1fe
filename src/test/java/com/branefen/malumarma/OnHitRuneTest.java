/*
 * Checks the on-hit runes of runic alloy weapons from end to end. Each test gives the player a
 * sword with chosen runes, swings at the test world's target, and reads back health, fire ticks,
 * effects, soul ward, staff debt, sounds, particles and world events. World time moves only when a
 * test calls tick, so delayed effects and durations are checked at exact tick counts, and second
 * swings go through hitAgain. The last test calls WeaponHelper.triggerRunes directly to check
 * chain depth and the split between offensive and beneficial runes.
 */
package com.branefen.malumarma;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branefen.malumarma.common.item.runic.RunicWeaponContext;
import com.branefen.malumarma.common.item.runic.RunicWeaponItem;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;
import com.branefen.malumarma.registry.ArmaItemRegistry;
import com.branefen.malumarma.registry.ArmaSoundEventsRegistry;
import com.branefen.malumarma.registry.vfx.ArmaParticleEffectTypes;
import com.sammy.malum.registry.common.MalumAttachmentTypes;
import com.sammy.malum.registry.common.MalumMobEffects;
import com.sammy.malum.registry.common.MalumSoundEvents;
import com.sammy.malum.registry.common.item.MalumItems;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import team.lodestar.lodestone.handlers.WorldEventHandler;
import team.lodestar.lodestone.systems.network.particle.NetworkedParticleEffectType;

/** The sword deals 1 + 2 = 3 physical per full-charge hit and carries 3 magic damage. */
class OnHitRuneTest {
    /**
     * JUnit makes a new instance for each test method by default, so health, fire, effects and
     * world events from one test never carry into the next.
     */
    private final ArmaTestWorld w = new ArmaTestWorld();

    /**
     * Needed because a generic varargs parameter would otherwise warn of possible heap pollution.
     * The method only passes the array on, and it returns the stack now in hand so tests can click
     * runes out of it later.
     */
    @SafeVarargs
    private ItemStack sword(Supplier<? extends Item>... runes) {
        return w.hold(w.weapon(ArmaItemRegistry.RUNIC_ALLOY_SWORD, runes));
    }

    /** The target's invulnerability runs down as a player waits between swings; a crit is struck falling. */
    private void hitAgain(boolean crit) {
        // These ten ticks also count down effects and fire, and several tests build that into
        // their expected numbers (200 - 10 in j15, 50 + 60 in j16).
        w.tick(10);
        // Setting 0 as well as 1 matters: without it, a plain hit after a crit would still see the
        // old fall distance.
        w.player.fallDistance = crit ? 1 : 0;
        w.player.attack(w.target);
    }

    @Test
    void j10_reinforcementRecoversHalfAWardPerRune() {
        sword(MalumItems.RUNE_OF_REINFORCEMENT, MalumItems.RUNE_OF_REINFORCEMENT);
        w.player.attack(w.target);
        // Two reinforcement runes at 0.5 each give 1.0 from a single hit, with no crit needed.
        assertEquals(1.0, w.player.getData(MalumAttachmentTypes.SOUL_WARD).getSoulWard());
    }

    @Test
    void j11_volatileDistortionDealsChargedVoodooDamageThenTriggersRunes() {
        // Scorching is an offensive rune, so when the second roll picks offensive runes, scorching
        // is the rune the distortion triggers.
        sword(MalumItems.RUNE_OF_VOLATILE_DISTORTION, MalumItems.RUNE_OF_SCORCHING);
        w.player.getRandom().setSeed(79784); // rolls 0.128 (< 0.15: fires), then 0.178 (< 0.5: offensive runes)
        w.player.attack(w.target);
        // (2 physical + 3 magic) x 1.5 = 7.5: the hit's 3 lands, then the excess of 7.5 over it
        assertEquals(20 - 7.5f, w.target.getHealth());
        assertEquals(60, w.target.getRemainingFireTicks()); // triggered scorching 30, then its own hit +30
        assertTrue(w.level.playedSounds.contains(ArmaSoundEventsRegistry.VOLATILE_DISTORTION_CRIT.get()));
    }

    @Test
    void j12_vitalityHealsOnePerRuneOnACrit() {
        sword(MalumItems.RUNE_OF_VITALITY, MalumItems.RUNE_OF_VITALITY);
        w.player.setHealth(10);
        // Fall distance starts at 0, so this first swing is not a crit and heals nothing.
        w.player.attack(w.target);
        assertEquals(10, w.player.getHealth());
        hitAgain(true);
        // 10 + 1 per rune x 2 = 12.
        assertEquals(12, w.player.getHealth());
    }

    @Test
    void j13_cullingLandsOnePointFivePerRuneTwentyTicksLater() {
        sword(MalumItems.RUNE_OF_CULLING, MalumItems.RUNE_OF_CULLING);
        w.player.attack(w.target);
        // At 19 ticks only the hit's own 3 damage has landed: 20 - 3 = 17.
        w.tick(19);
        assertEquals(17, w.target.getHealth());
        // At tick 20 the delayed blast of 1.5 x 2 runes = 3 lands, so 17 - 3 = 14, along with the
        // warlock blast sound and a culling impact particle.
        w.tick(1);
        assertEquals(14, w.target.getHealth());
        assertTrue(w.level.playedSounds.contains(MalumSoundEvents.WARLOCK_BLAST.get()));
        // Pattern matching on the inner generic class narrows each spawned particle so that its
        // effect type can be compared by identity.
        assertTrue(w.level.spawnedParticles.stream().anyMatch(p -> p instanceof NetworkedParticleEffectType<?, ?>.Effect e
                && e.getType() == ArmaParticleEffectTypes.CULLING_IMPACT));
    }

    @Test
    void j14_dexterityFullChargeHitSpeedsTheWielderFor60Ticks() {
        ItemStack sword = sword(MalumItems.RUNE_OF_DEXTERITY, MalumItems.RUNE_OF_DEXTERITY);
        w.player.attack(w.target);
        w.tick(59);
        // A base speed of 0.1 scaled by 1 + 2/4.8 for two runes gives about 0.14167, still in
        // force at tick 59.
        assertEquals(0.1 * (1 + 2 / 4.8), w.player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        // At tick 60 the 60-tick bonus ends and speed drops back to exactly 0.1.
        w.tick(1);
        assertEquals(0.1, w.player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        // taking the runes out while the bonus lasts ends it at once
        hitAgain(false);
        // No tick runs between these clicks and the check, so the bonus must end when the runes
        // leave the sword, not when it times out.
        w.click(sword, ItemStack.EMPTY);
        w.click(sword, ItemStack.EMPTY);
        assertEquals(0.1, w.player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
    }

    @Test
    void j15_ailmentCleansingShortensHarmfulEffectsOnACrit() {
        sword(MalumItems.RUNE_OF_AILMENT_CLEANSING, MalumItems.RUNE_OF_AILMENT_CLEANSING);
        // The first hit is not a crit, so only the crit inside hitAgain shortens this effect.
        w.player.addEffect(new MobEffectInstance(MalumMobEffects.SILENCED, 200));
        w.player.attack(w.target);
        hitAgain(true);
        // 200 ticks, minus the 10 waited, minus 80 per rune x 2 = 160, leaves 30.
        assertEquals(200 - 10 - 160, w.player.getEffect(MalumMobEffects.SILENCED).getDuration());
    }

    @Test
    void j16_scorchingIgnitesOrLengthensTheFire() {
        sword(MalumItems.RUNE_OF_SCORCHING, MalumItems.RUNE_OF_SCORCHING);
        w.player.attack(w.target);
        // 30 fire ticks per rune, so 2 x 30 = 60 on a target that was not burning.
        assertEquals(60, w.target.getRemainingFireTicks());
        hitAgain(false);
        // After 10 ticks the fire has 50 left, and the next hit adds another 60 on top instead of
        // resetting it, giving 110.
        assertEquals(50 + 60, w.target.getRemainingFireTicks());
    }

    @Test
    void j17_heresySilencesOneLevelHigherPerHitUpToNine() {
        sword(MalumItems.RUNE_OF_HERESY);
        w.player.setAttackStrengthScale(0.1f); // weak hits keep the target alive
        w.player.attack(w.target);
        assertEquals(40, w.target.getEffect(MalumMobEffects.SILENCED).getDuration());
        // Each hit comes 10 ticks after the last, inside the 40-tick silence, so at one level per
        // hit the amplifier would climb past 9. The test expects it to stop at 9.
        for (int i = 0; i < 10; i++) {
            hitAgain(false);
        }
        assertEquals(9, w.target.getEffect(MalumMobEffects.SILENCED).getAmplifier());
    }

    @Test
    void j18_spellMasteryReducesStaffChargeDebtOncePerRuneOnACrit() {
        sword(MalumItems.RUNE_OF_SPELL_MASTERY, MalumItems.RUNE_OF_SPELL_MASTERY);
        // Only the second swing is a crit, and it takes off one per rune: 5 - 2 = 3.
        w.player.getData(MalumAttachmentTypes.STAFF_ABILITIES).setStaffChargeDebt(5);
        w.player.attack(w.target);
        hitAgain(true);
        assertEquals(3, w.player.getData(MalumAttachmentTypes.STAFF_ABILITIES).getStaffChargeDebt());
    }

    @Test
    void j19_twinnedDurationLengthensBeneficialEffectsOnACrit() {
        sword(MalumItems.RUNE_OF_TWINNED_DURATION, MalumItems.RUNE_OF_TWINNED_DURATION);
        w.player.addEffect(new MobEffectInstance(MalumMobEffects.HOWLING_GALE, 100));
        w.player.addEffect(new MobEffectInstance(MalumMobEffects.SILENCED, 100));
        // Setting fall distance before the very first swing makes it a crit with no wait, so no
        // tick eats into the durations.
        w.player.fallDistance = 1;
        w.player.attack(w.target);
        // Howling Gale is beneficial and grows by 40 per rune (100 + 80 = 180). Silenced is
        // harmful and stays at 100.
        assertEquals(180, w.player.getEffect(MalumMobEffects.HOWLING_GALE).getDuration());
        assertEquals(100, w.player.getEffect(MalumMobEffects.SILENCED).getDuration());
    }

    @Test
    void j20_igneousSolaceBurnsABurningTargetForTwoPerRune() {
        sword(MalumItems.RUNE_OF_IGNEOUS_SOLACE, MalumItems.RUNE_OF_IGNEOUS_SOLACE);
        // Any remaining fire ticks mark the target as burning, and that is what lets the rune's
        // extra fire damage apply.
        w.target.setRemainingFireTicks(100);
        w.player.attack(w.target);
        assertEquals(20 - 4, w.target.getHealth()); // the hit's 3, then the fire's excess of 4 over it
    }

    @Test
    void j21_cullingTriggersTheOffensiveRunesButNeverItself() {
        sword(MalumItems.RUNE_OF_CULLING, MalumItems.RUNE_OF_SCORCHING);
        w.player.attack(w.target);
        assertEquals(60, w.target.getRemainingFireTicks()); // triggered 30, then its own hit +30
        // There is exactly one world event, the culling rune's own delayed blast. Culling does not
        // trigger itself, so no second blast is queued.
        assertEquals(1, WorldEventHandler.getWorldEvents(w.level).size());
    }

    @Test
    void j21_chainsGoOneLevelDeeperStopPastSixAndKeepToTheirKind() {
        // Culling and scorching answer OFFENSIVE triggers and reinforcement answers only
        // BENEFICIAL ones, so one weapon covers both kinds.
        ItemStack glaive = w.weapon(ArmaItemRegistry.RUNIC_ALLOY_GLAIVE, MalumItems.RUNE_OF_CULLING, MalumItems.RUNE_OF_SCORCHING,
                MalumItems.RUNE_OF_REINFORCEMENT);
        // The distortion stack is only passed in as the triggering rune; it is not socketed in the
        // glaive.
        ItemStack rune = new ItemStack(MalumItems.RUNE_OF_VOLATILE_DISTORTION.get());
        int[] fire = new int[3];
        for (int depth = 5; depth <= 7; depth++) {
            // Clearing fire on each pass makes each array entry the fire from that depth alone.
            w.target.clearFire();
            WeaponHelper.triggerRunes(new RunicWeaponContext(glaive, rune, w.player, w.target, w.level, false, 0, 0, depth, false),
                    WeaponHelper.RuneTriggerType.OFFENSIVE);
            fire[depth - 5] = w.target.getRemainingFireTicks();
        }
        // from 5 culling runs at 6 and its trigger lights scorching, then the loop adds 30; at 7 culling's trigger is refused
        assertArrayEquals(new int[] {60, 30, 0}, fire);
        // Two culling blasts were queued, from the runs at depths 5 and 6; the run refused at 7
        // adds none.
        assertEquals(2, WorldEventHandler.getWorldEvents(w.level).size());
        // Reinforcement is beneficial, so the three offensive triggers gave no soul ward.
        assertEquals(0.0, w.player.getData(MalumAttachmentTypes.SOUL_WARD).getSoulWard());
        // A BENEFICIAL trigger runs only reinforcement: 0.5 ward for its one rune. Culling queues
        // nothing here, so the event count stays at 2.
        WeaponHelper.triggerRunes(new RunicWeaponContext(glaive, rune, w.player, w.target, w.level, false, 0, 0, 0, false),
                WeaponHelper.RuneTriggerType.BENEFICIAL);
        assertEquals(0.5, w.player.getData(MalumAttachmentTypes.SOUL_WARD).getSoulWard());
        assertEquals(2, WorldEventHandler.getWorldEvents(w.level).size());
        // Once triggerRunes has returned, the chain tracker must be empty again.
        assertTrue(RunicWeaponItem.ACTIVE_CHAIN.get().isEmpty());
    }
}
