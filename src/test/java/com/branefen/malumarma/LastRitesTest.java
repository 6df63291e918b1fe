/*
 * Checks Last Rites through its use and attack paths. Each hit adds one Malice amplifier, capped
 * at 9. Using the item with Malice active and no cooldown primes it (state display 1). The next
 * hit spends the stacks as multiplied damage and resets Malice to amplifier 0. Priming also ends
 * when Malice runs out or is removed.
 */
package com.branefen.malumarma;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.branefen.malumarma.common.item.weaponry.accursed.LastRitesItem;
import com.branefen.malumarma.registry.ArmaItemRegistry;
import com.branefen.malumarma.registry.ArmaMobEffectRegistry;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class LastRitesTest {
    private final ArmaTestWorld w = new ArmaTestWorld();
    /**
     * Field initializers run in order, so w exists before the weapon is put in its player's main
     * hand.
     */
    private final ItemStack rites = w.hold(new ItemStack(ArmaItemRegistry.LAST_RITES.get()));

    private InteractionResult use() {
        return rites.getItem().use(w.level, w.player, InteractionHand.MAIN_HAND).getResult();
    }

    private int malice() {
        // Errors with a null pointer when the player has no Malice, so callers use it only while
        // Malice is active.
        return w.player.getEffect(ArmaMobEffectRegistry.MALICE).getAmplifier();
    }

    @Test
    void j34_hitsStackMaliceAndAPrimedHitConsumesItForVoodooDamage() {
        w.target.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
        w.target.setHealth(1000);
        for (int hit = 0; hit < 11; hit++) {
            w.player.attack(w.target);
            // The first hit gives amplifier 0 and each later hit adds one, capped at 9: hits 9 and
            // 10 both read 9.
            assertEquals(Math.min(hit, 9), malice());
            w.tick(10);
        }
        // The first use primes the item; the two extra uses leave it primed at state 1.
        assertEquals(InteractionResult.CONSUME, use());
        use();
        use();
        assertEquals(1, LastRitesItem.getStateDisplay(rites));
        float health = w.target.getHealth();
        w.player.attack(w.target);
        // base physical 3.5 + 4.5 = 8, x (9 + 1), x attack damage 1 + 8 = 9
        assertEquals(720, health - w.target.getHealth(), 1e-3);
        // The primed hit leaves Malice at amplifier 0, not removed, so the next plain hit raises
        // it to 1.
        assertEquals(0, malice());
        assertEquals(0, LastRitesItem.getStateDisplay(rites));
        w.tick(10);
        health = w.target.getHealth();
        w.player.attack(w.target);
        // An unprimed hit does the plain 9 damage from the held weapon.
        assertEquals(9, health - w.target.getHealth(), 1e-3);
        assertEquals(1, malice());
    }

    @Test
    void j34_useNeedsMaliceAndNoCooldownAndPrimingEndsWithMalice() {
        // Without Malice, use passes and nothing is primed.
        assertEquals(InteractionResult.PASS, use());
        w.player.addEffect(new MobEffectInstance(ArmaMobEffectRegistry.MALICE, 80));
        w.player.getCooldowns().addCooldown(rites.getItem(), 20);
        // Malice is active, but the 20-tick cooldown still makes use pass without priming.
        assertEquals(InteractionResult.PASS, use());
        assertEquals(0, LastRitesItem.getStateDisplay(rites));
        w.tick(20);
        use();
        // Malice was added at 80 ticks; after 20 + 59 = 79 ticks it is still active, so the item
        // stays primed.
        w.tick(59);
        assertEquals(1, LastRitesItem.getStateDisplay(rites));
        // At tick 80 Malice ends, and priming ends with it.
        w.tick(1);
        assertEquals(0, LastRitesItem.getStateDisplay(rites));

        w.player.addEffect(new MobEffectInstance(ArmaMobEffectRegistry.MALICE, 80));
        use();
        // Removing Malice by hand also ends priming, so the next hit does only the plain 9.
        w.player.removeEffect(ArmaMobEffectRegistry.MALICE);
        float health = w.target.getHealth();
        w.player.attack(w.target);
        assertEquals(9, health - w.target.getHealth(), 1e-3);
        assertEquals(0, LastRitesItem.getStateDisplay(rites));
    }

    @Test
    void j35_maliceRaisesAttackSpeedByFivePercentWhileItLasts() {
        assertEquals(MobEffectCategory.BENEFICIAL, ArmaMobEffectRegistry.MALICE.get().getCategory());
        double speed = w.player.getAttributeValue(Attributes.ATTACK_SPEED);
        w.player.attack(w.target);
        // Malice raises attack speed by a factor of 1.05, not by a flat amount.
        assertEquals(speed * 1.05, w.player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
        // A hit gives Malice for 80 ticks; once it ends the bonus is gone.
        w.tick(80);
        assertNull(w.player.getEffect(ArmaMobEffectRegistry.MALICE));
        assertEquals(speed, w.player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
    }
}
