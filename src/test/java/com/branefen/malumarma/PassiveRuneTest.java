/*
 * Checks runes that work while their weapon is held rather than on a hit. Each test puts a runic
 * weapon in the main hand, ticks the world so the held-item bonuses are applied, and reads the
 * attribute. It then holds something else and ticks again to see the bonus removed. Rune bonuses
 * are checked only after at least one tick.
 */
package com.branefen.malumarma;

import static com.branefen.malumarma.registry.ArmaItemRegistry.RUNIC_ALLOY_GLAIVE;
import static com.branefen.malumarma.registry.ArmaItemRegistry.RUNIC_ALLOY_GREATSWORD;
import static com.branefen.malumarma.registry.ArmaItemRegistry.RUNIC_ALLOY_SWORD;
import static com.sammy.malum.registry.common.item.MalumItems.RUNE_OF_BOLSTERING;
import static com.sammy.malum.registry.common.item.MalumItems.RUNE_OF_DEXTERITY;
import static com.sammy.malum.registry.common.item.MalumItems.RUNE_OF_PROTECTION;
import static com.sammy.malum.registry.common.item.MalumItems.RUNE_OF_RADIAL_EMPOWERMENT;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import team.lodestar.wayward_attributes.registry.WaywardAttributeTypes;

class PassiveRuneTest {
    private final ArmaTestWorld w = new ArmaTestWorld();

    @Test
    void j14_dexterityRaisesAttackSpeedWhileHeld() {
        double bare = w.player.getAttributeValue(Attributes.ATTACK_SPEED);
        w.hold(w.weapon(RUNIC_ALLOY_SWORD, RUNE_OF_DEXTERITY, RUNE_OF_DEXTERITY));
        // This value is read before any tick, so the expected result is this reading times the
        // rune bonus.
        double held = w.player.getAttributeValue(Attributes.ATTACK_SPEED);
        w.tick(3);
        // Two runes scale attack speed by 1 + 2/6.6, about 1.303.
        assertEquals(held * (1 + 2 / 6.6), w.player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-9);
        w.hold(new ItemStack(Items.IRON_INGOT));
        w.tick(1);
        // An iron ingot in hand plus one tick must bring attack speed back to the bare value.
        assertEquals(bare, w.player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-9);
    }

    @Test
    void j22_protectionRaisesArmorOnlyWhileThisStackIsInTheMainHand() {
        w.player.getAttribute(Attributes.ARMOR).setBaseValue(10);
        ItemStack sword = w.hold(w.weapon(RUNIC_ALLOY_SWORD, RUNE_OF_PROTECTION, RUNE_OF_PROTECTION));
        w.tick(2);
        // 10 armour x (1 + 2/4.8) is about 14.17.
        assertEquals(10 * (1 + 2 / 4.8), w.player.getAttributeValue(Attributes.ARMOR), 1e-9);
        // The rune sword stays in inventory slot 1 while a rune-less greatsword is held, and
        // armour must still fall back to 10.
        w.player.getInventory().setItem(1, sword);
        w.hold(w.weapon(RUNIC_ALLOY_GREATSWORD));
        w.tick(1);
        assertEquals(10, w.player.getAttributeValue(Attributes.ARMOR), 1e-9);
    }

    @Test
    void j23_bolsteringAddsAFifthOfBaseHealthPerRuneKeptUntilRemoved() {
        ItemStack glaive = w.hold(w.weapon(RUNIC_ALLOY_GLAIVE, RUNE_OF_BOLSTERING));
        w.tick(1);
        // One rune adds a fifth of the 20 base health, giving 24.
        assertEquals(24, w.player.getMaxHealth());
        // A second rune socketed while the glaive is held does not raise the bonus. It stays at 24
        // until the glaive is put away and held again; then both runes count, giving 20 + 2 x 4 =
        // 28.
        w.click(glaive, new ItemStack(RUNE_OF_BOLSTERING.get()));
        w.tick(1);
        assertEquals(24, w.player.getMaxHealth());
        w.hold(new ItemStack(Items.IRON_INGOT));
        w.tick(1);
        w.hold(glaive);
        w.tick(1);
        assertEquals(28, w.player.getMaxHealth());
    }

    @Test
    void j24_radialEmpowermentWidensTheSweepWhileHeld() {
        w.hold(w.weapon(RUNIC_ALLOY_GLAIVE, RUNE_OF_RADIAL_EMPOWERMENT, RUNE_OF_RADIAL_EMPOWERMENT, RUNE_OF_RADIAL_EMPOWERMENT));
        w.tick(1);
        // Three runes widen the sweep radius from 1 to 3, and it is back to 1 once the glaive is
        // not held.
        assertEquals(3, w.player.getAttributeValue(WaywardAttributeTypes.SWEEPING_DAMAGE_RADIUS), 1e-9);
        w.hold(new ItemStack(Items.IRON_INGOT));
        w.tick(1);
        assertEquals(1, w.player.getAttributeValue(WaywardAttributeTypes.SWEEPING_DAMAGE_RADIUS), 1e-9);
    }

    @Test
    void j25_swappingAwayStripsModifiersAndClampsHealth() {
        ItemStack sword = w.hold(w.weapon(RUNIC_ALLOY_SWORD, RUNE_OF_BOLSTERING, RUNE_OF_BOLSTERING));
        w.tick(1);
        w.player.setHealth(26);
        // Max health falls from 28 to 20, and the current 26 must be clamped down to the new
        // maximum.
        w.hold(new ItemStack(Items.IRON_INGOT));
        w.tick(1);
        assertEquals(20, w.player.getMaxHealth());
        assertEquals(20, w.player.getHealth());
        w.hold(sword);
        w.tick(1);
        w.player.setHealth(15);
        // At 15, health is already below the base maximum, so going empty-handed must leave it
        // untouched.
        w.hold(ItemStack.EMPTY);
        w.tick(1);
        assertEquals(15, w.player.getHealth());
    }
}
