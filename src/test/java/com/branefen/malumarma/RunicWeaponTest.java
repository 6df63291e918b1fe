/*
 * Checks the runic weapon item itself. It covers socketing and removing runes with cursor clicks,
 * tooltip text and colours, screen-particle overlay colours, data component serialisation,
 * capacity rules and tool abilities. The static helpers read tooltips, the rune component and
 * particle colours from a stack, and roundTrip chains the codec and the stream codec so one call
 * tests both.
 */
package com.branefen.malumarma;

import static com.branefen.malumarma.registry.ArmaItemRegistry.*;
import static com.branefen.malumarma.registry.ArmaSoundEventsRegistry.*;
import static com.sammy.malum.registry.common.item.MalumItems.*;
import static com.sammy.malum.registry.common.magic.MalumSpiritTypes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.branefen.malumarma.data.components.LastRitesStateComponent;
import com.branefen.malumarma.data.components.RuneDataComponent;
import com.branefen.malumarma.data.components.SoulGashDataComponent;
import com.branefen.malumarma.registry.ArmaDataComponentRegistry;

import io.netty.buffer.Unpooled;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.common.ItemAbility;

import org.junit.jupiter.api.Test;

import team.lodestar.lodestone.handlers.screenparticle.ParticleEmitterHandler;
import team.lodestar.lodestone.systems.particle.screen.ScreenParticleHolder;

class RunicWeaponTest {
    final ArmaTestWorld w = new ArmaTestWorld();

    static List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The tooltip is built with an empty context and the normal flag, and lines are kept in
        // the order the item appends them.
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines;
    }

    static void assertColor(Color expected, Component line) {
        // getRGB packs alpha into the top byte, so it is masked off before comparing with the text
        // colour's 24-bit RGB value.
        assertEquals(expected.getRGB() & 0xFFFFFF, line.getStyle().getColor().getValue());
    }

    static List<ItemStack> runes(ItemStack weapon) {
        // This expects the weapon to carry the RUNES component, which holds one entry per rune
        // kind with its count; j09 shows two culling runes as one stack of 2.
        return weapon.get(ArmaDataComponentRegistry.RUNES).runes();
    }

    static List<Color> particleColors(ItemStack stack) {
        ScreenParticleHolder holder = new ScreenParticleHolder();
        // Draws the stack's overlay at screen position (8, 8) into a fresh holder. distinct keeps
        // one entry per starting colour in first-seen order, so a one-colour list means every
        // particle used that colour.
        ParticleEmitterHandler.renderParticles(holder, Minecraft.getInstance().level, 0, stack, 8, 8);
        return holder.particles.stream().map(p -> p.color().getStartingColor()).distinct().toList();
    }

    @Test
    void j05_runesSocketStackAndComeOutAgain() {
        ItemStack sword = w.weapon(RUNIC_ALLOY_SWORD, RUNE_OF_MANA_REDIRECTION);
        // The test expects the equip sound to be logged once w.weapon has socketed the rune.
        assertTrue(w.level.playedSounds.contains(ARMA_RUNE_EQUIP.get()));
        ItemStack reinforcement = new ItemStack(RUNE_OF_REINFORCEMENT.get(), 2);
        // true means the click was handled; one rune is taken from the cursor's stack of 2.
        assertTrue(w.click(sword, reinforcement));
        assertEquals(1, reinforcement.getCount());
        // Cleared so the next check sees only the sounds of the two refused clicks.
        w.level.playedSounds.clear();
        // The sword is full at two runes, so this click and the ingot click are both refused. Each
        // still returns true, plays the rejection sound and leaves the cursor count at 1.
        assertTrue(w.click(sword, reinforcement));
        assertTrue(w.click(sword, new ItemStack(RUNIC_ALLOY_INGOT.get())));
        assertEquals(List.of(RUNIC_WEAPON_RUNE_REJECTION.get(), RUNIC_WEAPON_RUNE_REJECTION.get()), w.level.playedSounds);
        assertEquals(1, reinforcement.getCount());
        // An empty-cursor click pulls out the most recently added rune (reinforcement) and leaves
        // mana redirection in place.
        assertTrue(w.click(sword, ItemStack.EMPTY));
        assertTrue(w.cursor().is(RUNE_OF_REINFORCEMENT.get()));
        assertEquals(1, runes(sword).size());
        assertTrue(runes(sword).get(0).is(RUNE_OF_MANA_REDIRECTION.get()));
    }

    @Test
    void j06_weaponTooltipShowsCapacityThenEachRuneInItsSpiritColour() {
        ItemStack greatsword = w.weapon(RUNIC_ALLOY_GREATSWORD, RUNE_OF_REINFORCEMENT, RUNE_OF_MANA_REDIRECTION);
        List<Component> lines = tooltip(greatsword);
        // The capacity line comes first, then one line per rune in socket order.
        assertEquals("Runes: 2/4", lines.get(0).getString());
        assertEquals("Every hit restores 0.5 soul ward per rune.", lines.get(1).getString());
        assertColor(ARCANE_SPIRIT.getPrimaryColor(), lines.get(1));
        assertTrue(lines.get(2).getString().startsWith("Use: spends half"));
        // Adding Detrimental Empowerment changes mana redirection's text from spending half to
        // spending all. Its own line comes third, in the darkened sacred colour.
        w.click(greatsword, new ItemStack(RUNE_OF_DETRIMENTAL_EMPOWERMENT.get()));
        lines = tooltip(greatsword);
        assertEquals("Runes: 3/4", lines.get(0).getString());
        assertTrue(lines.get(2).getString().startsWith("Use: spends all"));
        assertColor(SACRED_SPIRIT.getPrimaryColor().darker(), lines.get(3));
    }

    @Test
    void j07_armaRuneTooltipsAreItalicInTheirSpiritColour() {
        Component mana = tooltip(new ItemStack(RUNE_OF_MANA_REDIRECTION.get())).get(0);
        // The rune item's own tooltip is italic and uses the brightened arcane colour, not the
        // plain one used on the weapon tooltip.
        assertTrue(mana.getStyle().isItalic());
        assertColor(ARCANE_SPIRIT.getPrimaryColor().brighter(), mana);
        Component empowerment = tooltip(new ItemStack(RUNE_OF_DETRIMENTAL_EMPOWERMENT.get())).get(0);
        assertEquals("Empowers the weapon's other arma runes, for better and for worse.", empowerment.getString());
        assertColor(SACRED_SPIRIT.getPrimaryColor().darker(), empowerment);
    }

    @Test
    void j08_overlayParticlesTakeTheRunesSpiritColours() {
        // A weapon with no runes gives no overlay particles at all.
        assertEquals(List.of(), particleColors(w.weapon(RUNIC_ALLOY_GLAIVE)));
        assertEquals(List.of(WICKED_SPIRIT.getPrimaryColor()),
                particleColors(w.weapon(RUNIC_ALLOY_HATCHET, RUNE_OF_CULLING)));
        ItemStack greatsword = w.weapon(RUNIC_ALLOY_GREATSWORD, RUNE_OF_CULLING, RUNE_OF_REINFORCEMENT);
        // Steps the client level to a game time of 20 modulo 40. At that phase the test expects
        // only reinforcement's arcane colour, not culling's wicked colour.
        while (Minecraft.getInstance().level.getGameTime() % 40 != 20) {
            Minecraft.getInstance().level.tick();
        }
        assertEquals(List.of(ARCANE_SPIRIT.getPrimaryColor()), particleColors(greatsword));
        assertTrue(particleColors(new ItemStack(RUNE_OF_SPATIAL_CARVING.get()))
                .contains(ELDRITCH_SPIRIT.getPrimaryColor()));
        assertTrue(particleColors(new ItemStack(RUNE_OF_DETRIMENTAL_EMPOWERMENT.get()))
                .contains(SACRED_SPIRIT.getPrimaryColor().darker()));
        // Rune of Opposing must give no overlay particles, unlike the two runes checked above it.
        assertEquals(List.of(), particleColors(new ItemStack(RUNE_OF_OPPOSING.get())));
        ScreenParticleHolder carving = new ScreenParticleHolder();
        ParticleEmitterHandler.renderParticles(carving, Minecraft.getInstance().level, 0, new ItemStack(RUNE_OF_SPATIAL_CARVING.get()), 8, 8);
        // The carving rune draws 7 particles, and each starts with a scale above zero.
        assertEquals(7, carving.particles.size());
        assertTrue(carving.particles.stream().allMatch(p -> p.scale().startingValue > 0)); // none drawn at zero size
    }

    static <T> T roundTrip(DataComponentType<T> type, T value, ArmaTestWorld w) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), w.level.registryAccess());
        // The value goes through codec encode and then decode, and the decoded result goes through
        // the stream codec into a registry-aware buffer and back.
        type.streamCodec().encode(buf, type.codec().decode(type.codec().encode(value)));
        return type.streamCodec().decode(buf);
    }

    @Test
    void j09_componentsRoundTripThroughCodecAndStreamCodec() {
        ItemStack greataxe = w.weapon(RUNIC_ALLOY_GREATAXE, RUNE_OF_CULLING, RUNE_OF_CULLING, RUNE_OF_SOUL_GASHING);
        RuneDataComponent runes = roundTrip(ArmaDataComponentRegistry.RUNES.get(), greataxe.get(ArmaDataComponentRegistry.RUNES), w);
        // The greataxe holds 3 runes: two culling runes stacked as one entry of count 2, then soul
        // gashing.
        assertEquals(3, runes.capacity());
        assertTrue(runes.runes().get(0).is(RUNE_OF_CULLING.get()));
        assertEquals(2, runes.runes().get(0).getCount());
        assertTrue(runes.runes().get(1).is(RUNE_OF_SOUL_GASHING.get()));
        // ItemStack has no value-based equals, so matching equals and hashCode here need the
        // component to compare its stacks by content.
        assertEquals(greataxe.get(ArmaDataComponentRegistry.RUNES), runes);
        assertEquals(greataxe.get(ArmaDataComponentRegistry.RUNES).hashCode(), runes.hashCode());
        assertEquals(new LastRitesStateComponent(true), roundTrip(ArmaDataComponentRegistry.LAST_RITES_STATE.get(), new LastRitesStateComponent(true), w));
        assertEquals(new SoulGashDataComponent(true, 7.5f), roundTrip(ArmaDataComponentRegistry.SOUL_GASH.get(), new SoulGashDataComponent(true, 7.5f), w));
    }

    @Test
    void capacityCountsStackedRunesAndOnlySocketableRunesGoIn() {
        ItemStack hatchet = w.weapon(RUNIC_ALLOY_HATCHET, RUNE_OF_CULLING, RUNE_OF_CULLING);
        // Two culling runes make one entry of count 2 and fill the hatchet's capacity, so vitality
        // is refused and stays on the cursor.
        assertEquals(1, runes(hatchet).size());
        ItemStack vitality = new ItemStack(RUNE_OF_VITALITY.get());
        assertTrue(w.click(hatchet, vitality));
        assertEquals(1, vitality.getCount());
        ItemStack glaive = w.weapon(RUNIC_ALLOY_GLAIVE, LAST_RITES, RUNIC_ALLOY_SWORD);
        // Last Rites and a sword are not socketable runes, so neither goes in.
        assertEquals(List.of(), runes(glaive));
        // false here: with nothing socketed and an empty cursor, the click is not handled.
        assertFalse(w.click(glaive, ItemStack.EMPTY));
    }

    @Test
    void removingARuneEndsItsEffect() {
        ItemStack sword = w.hold(w.weapon(RUNIC_ALLOY_SWORD, RUNE_OF_PROTECTION));
        w.player.getAttribute(Attributes.ARMOR).setBaseValue(10);
        w.tick(1);
        // One rune gives 10 x (1 + 1/4.8), about 12.08.
        assertEquals(10 * (1 + 1 / 4.8), w.player.getAttributeValue(Attributes.ARMOR), 1e-9);
        w.click(sword, ItemStack.EMPTY);
        w.tick(1);
        assertEquals(10, w.player.getAttributeValue(Attributes.ARMOR));
    }

    @Test
    void axesDoWhatAnAxeDoesAndSwordsDoNot() {
        // ItemAbility.get looks up the ability by name, or creates it if it does not exist.
        ItemAbility strip = ItemAbility.get("axe_strip");
        assertTrue(RUNIC_ALLOY_GREATAXE.get().canPerformAction(ItemStack.EMPTY, strip));
        assertTrue(RUNIC_ALLOY_HATCHET.get().canPerformAction(ItemStack.EMPTY, ItemAbility.get("sword_sweep")));
        assertFalse(RUNIC_ALLOY_SWORD.get().canPerformAction(ItemStack.EMPTY, strip));
    }
}
