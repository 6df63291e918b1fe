/*
 * Tests of the arma runes on a runic alloy glaive, each run in its own ArmaTestWorld. A test
 * builds a world with armed (or directly), acts through use, attack, click or tick, then reads
 * back soul ward, bolts, cooldowns, health, the SOUL_GASH component, played sounds and particles
 * recorded by the server or client level. The static HURT map, fed by a listener on the NeoForge
 * event bus, shows which damage source last reached an entity. Cooldown checks tick one short of
 * the expected length and then one more, so an off-by-one in either direction fails.
 */
package com.branefen.malumarma;

import static com.branefen.malumarma.registry.ArmaItemRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.branefen.malumarma.common.entity.projectile.ArcaneBoltEntity;
import com.branefen.malumarma.data.components.SoulGashDataComponent;
import com.branefen.malumarma.registry.ArmaDamageSourceRegistry;
import com.branefen.malumarma.registry.ArmaDataComponentRegistry;
import com.branefen.malumarma.registry.ArmaMobEffectRegistry;
import com.branefen.malumarma.registry.ArmaSoundEventsRegistry;
import com.branefen.malumarma.registry.vfx.ArmaParticleEffectTypes;
import com.branefen.malumarma.vfx.networked.SpatialCarveExitParticleEffect.SpatialCarveExitEffectData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sammy.malum.registry.common.MalumAttachmentTypes;
import com.sammy.malum.registry.common.item.MalumItems;
import com.sammy.malum.registry.common.magic.MalumSpiritTypes;
import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectColorData;
import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectType;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import org.junit.jupiter.api.Test;

import team.lodestar.lodestone.systems.network.particle.NetworkedParticleEffectType;
import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;

class ArmaRuneTest {
    /** The glaive wielder's attack damage without Spatial Carving's passive. */
    private static final double ATTACK = 2;
    /** The source of the last hit each entity took, as the host's damage event saw it. */
    static final Map<LivingEntity, DamageSource> HURT = new HashMap<>();

    static {
        // Added once, when the class loads; each LivingDamageEvent.Pre overwrites its entity's
        // entry, so only the latest source is kept. The map is never cleared, but each test's
        // entities come from its own world.
        NeoForge.EVENT_BUS.addListener((LivingDamageEvent.Pre e) -> HURT.put(e.getEntity(), e.getSource()));
    }

    /** A fresh world whose player holds a glaive with these runes and the given soul ward, one tick in. */
    @SafeVarargs
    private static ArmaTestWorld armed(double ward, Supplier<? extends Item>... runes) {
        // armed: socket the runes in the given order, put the weapon in hand, set the ward, then
        // tick once so the runes' passives have run before any check, such as the attack-damage
        // checks right after armed.
        ArmaTestWorld w = new ArmaTestWorld();
        w.hold(w.weapon(RUNIC_ALLOY_GLAIVE, runes));
        w.player.getData(MalumAttachmentTypes.SOUL_WARD).setSoulWard(ward);
        w.tick(1);
        return w;
    }

    /**
     * Calls the item's use directly and keeps only the result; RunicWeaponItem.use gives PASS when
     * the weapon is on cooldown or no arma rune triggered.
     */
    private static InteractionResult use(ArmaTestWorld w) {
        return w.player.getMainHandItem().getItem().use(w.level, w.player, InteractionHand.MAIN_HAND).getResult();
    }

    private static double ward(ArmaTestWorld w) {
        return w.player.getData(MalumAttachmentTypes.SOUL_WARD).getSoulWard();
    }

    private static List<ArcaneBoltEntity> bolts(ArmaTestWorld w) {
        return w.level.getEntitiesOfClass(ArcaneBoltEntity.class, null, e -> true);
    }

    private static boolean onCooldown(ArmaTestWorld w) {
        // The cooldown is kept on the glaive item, the same item RunicWeaponItem.use puts on
        // cooldown.
        return w.player.getCooldowns().isOnCooldown(RUNIC_ALLOY_GLAIVE.get());
    }

    private static boolean spawned(ArmaTestWorld w, NetworkedParticleEffectType<?, ?> type) {
        // True if the test level recorded a networked particle effect of exactly this type.
        return w.level.spawnedParticles.stream().anyMatch(p -> p instanceof NetworkedParticleEffectType.Effect e && e.getType() == type);
    }

    private static float potency(ArmaTestWorld w) {
        // The weapon must carry SOUL_GASH, as it does after a Soul Gashing use; get returns null
        // without it.
        return w.player.getMainHandItem().get(ArmaDataComponentRegistry.SOUL_GASH).potency();
    }

    @Test
    void j29_manaRedirectionSpendsHalfTheWardOnBolts() {
        ArmaTestWorld w = armed(10, RUNE_OF_MANA_REDIRECTION);
        // On the server sidedSuccess yields CONSUME. Ward 10 gives 2 bolts and leaves 5, half
        // spent.
        assertEquals(InteractionResult.CONSUME, use(w));
        assertEquals(2, bolts(w).size());
        assertEquals(5, ward(w));
        assertTrue(w.level.playedSounds.contains(ArmaSoundEventsRegistry.ARCANE_BOLT_SPAWN.get()));
        // The second use hits the cooldown, so it passes and spends no ward.
        assertEquals(InteractionResult.PASS, use(w));
        assertEquals(5, ward(w));
        // Still on cooldown 219 ticks after use, off at 220.
        w.tick(219);
        assertTrue(onCooldown(w));
        w.tick(1);
        assertFalse(onCooldown(w));
    }

    @Test
    void j29_tooLittleWardDoesNothingAndBoltsAreCappedAtFourStaggered() {
        // Both 0 and 3 ward spawn no bolt, spend nothing and play no spawn sound.
        for (double ward : new double[]{0, 3}) {
            ArmaTestWorld w = armed(ward, RUNE_OF_MANA_REDIRECTION);
            use(w);
            assertEquals(0, bolts(w).size());
            assertEquals(ward, ward(w));
            assertFalse(w.level.playedSounds.contains(ArmaSoundEventsRegistry.ARCANE_BOLT_SPAWN.get()));
        }
        // Ward 20 spends 10, yet only four bolts appear, their spawn delays rising 2, 4, 6, 8.
        ArmaTestWorld w = armed(20, RUNE_OF_MANA_REDIRECTION);
        use(w);
        assertEquals(10, ward(w));
        assertEquals(List.of(2, 4, 6, 8), bolts(w).stream().map(b -> b.getEntityData().get(ArcaneBoltEntity.DATA_SPAWN_DELAY)).toList());
    }

    @Test
    void j44_arcaneBoltWaitsHomesAndHitsForItsMagicDamage() {
        ArmaTestWorld w = armed(4, RUNE_OF_MANA_REDIRECTION);
        // The target is moved off the bolt's straight line, so a hit shows the bolt turned toward
        // it.
        w.target.setPos(2, 0, 8); // off the bolt's straight line, within homing range
        use(w);
        ArcaneBoltEntity bolt = bolts(w).get(0);
        Vec3 spawn = bolt.position();
        // Two ticks in, the bolt has not moved, matching the first bolt's spawn delay of 2.
        w.tick(2);
        assertEquals(spawn, bolt.position());
        w.tick(3);
        // 20 health minus the glaive's 2 magic damage; the source names the player as attacker and
        // the bolt as direct entity.
        assertEquals(20 - 2, w.target.getHealth()); // the glaive's magic damage
        assertSame(w.player, HURT.get(w.target).getEntity());
        assertSame(bolt, HURT.get(w.target).getDirectEntity());
        assertTrue(w.level.playedSounds.contains(ArmaSoundEventsRegistry.ARCANE_BOLT_HIT.get()));
        assertTrue(spawned(w, ArmaParticleEffectTypes.ARCANE_BOLT_IMPACT));
        // Ten ticks after the hit the bolt is removed.
        w.tick(10);
        assertTrue(bolt.isRemoved());
    }

    @Test
    void j44_aBoltThatHitsNothingRampsUpAndIsGoneAfterSixtyTicks() {
        ArmaTestWorld w = armed(4, RUNE_OF_MANA_REDIRECTION);
        // The target is 50 blocks behind, so the bolt never hits it.
        w.target.setPos(0, 0, -50);
        use(w);
        ArcaneBoltEntity bolt = bolts(w).get(0);
        w.tick(2);
        float[] scalars = new float[5];
        for (int i = 0; i < 5; i++) {
            scalars[i] = bolt.getVisualEffectScalar();
            w.tick(1);
        }
        // After the 2-tick wait the visual scalar climbs by about 0.175 a tick: 0, 0.175, 0.35,
        // 0.526, 0.7.
        assertArrayEquals(new float[]{0, 0.175f, 0.35f, 0.526f, 0.7f}, scalars, 0.001f);
        // 2 + 5 + 54 = 61 ticks after use it still exists; at 62, 60 ticks past its 2-tick delay,
        // it is removed.
        w.tick(54);
        assertFalse(bolt.isRemoved());
        w.tick(1);
        assertTrue(bolt.isRemoved());
    }

    @Test
    void j30_spatialCarvingDashesAndStrikesWhatItPasses() {
        ArmaTestWorld w = armed(0, RUNE_OF_SPATIAL_CARVING, MalumItems.RUNE_OF_REINFORCEMENT);
        // Base sweeping ratio 1 reads back as 0.75, and attack damage as 2 × 0.75 = 1.5, once the
        // passive has run.
        w.player.getAttribute(Attributes.SWEEPING_DAMAGE_RATIO).setBaseValue(1);
        assertEquals(0.75, w.player.getAttributeValue(Attributes.SWEEPING_DAMAGE_RATIO), 1e-6);
        assertEquals(ATTACK * 0.75, w.player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
        use(w);
        assertEquals(new Vec3(0, 0, 5.5), w.player.position()); // 6 + (reach 4.5 - 5)
        // The dash deals 6 and the swing 1.5, so the target ends at 20 − 6 − 1.5 = 12.5.
        assertEquals(20 - 6 - ATTACK * 0.75, w.target.getHealth(), 1e-4);
        assertEquals(1, ward(w)); // Reinforcement ran from the attack and from the runes triggered
        assertTrue(w.level.playedSounds.containsAll(List.of(ArmaSoundEventsRegistry.SPATIAL_CARVE_ENTER.get(),
                ArmaSoundEventsRegistry.SPATIAL_CARVE_EXIT.get())));
        assertTrue(spawned(w, ArmaParticleEffectTypes.SPATIAL_CARVE_ENTER) && spawned(w, ArmaParticleEffectTypes.SPATIAL_CARVE_EXIT));
        // The Spatial Carving cooldown is 240 ticks.
        w.tick(239);
        assertTrue(onCooldown(w));
        w.tick(1);
        assertFalse(onCooldown(w));
    }

    @Test
    void j30_bedrockRefusesTheDashObsidianDoesNotAndEmpoweredGoesFurther() {
        ArmaTestWorld w = armed(0, RUNE_OF_SPATIAL_CARVING);
        // Bedrock in the path at z 3 cancels the dash: no movement, no damage, no entry sound.
        w.level.setBlock(new BlockPos(0, 0, 3), Blocks.BEDROCK.defaultBlockState(), 3);
        use(w);
        assertEquals(Vec3.ZERO, w.player.position());
        assertEquals(20, w.target.getHealth());
        assertFalse(w.level.playedSounds.contains(ArmaSoundEventsRegistry.SPATIAL_CARVE_ENTER.get()));

        w = armed(0, RUNE_OF_SPATIAL_CARVING);
        // Obsidian in the same spot does not stop it; the player still lands at z 5.5.
        w.level.setBlock(new BlockPos(0, 0, 3), Blocks.OBSIDIAN.defaultBlockState(), 3);
        use(w);
        assertEquals(5.5, w.player.getZ(), 1e-9);

        w = armed(0, RUNE_OF_SPATIAL_CARVING, RUNE_OF_DETRIMENTAL_EMPOWERMENT);
        // Empowered, attack damage is 2 × 0.05 = 0.1; with interaction range raised to 7 the dash
        // ends at z 14.
        assertEquals(ATTACK * 0.05, w.player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
        w.player.getAttribute(Attributes.BLOCK_INTERACTION_RANGE).setBaseValue(7);
        use(w);
        assertEquals(14, w.player.getZ(), 1e-9);
    }

    @Test
    void j31_soulGashingPaysHalfTheHealthAndTheNextHitGashes() {
        ArmaTestWorld w = armed(0, RUNE_OF_SOUL_GASHING);
        ItemStack weapon = w.player.getMainHandItem();
        use(w);
        // From full health, 10 is paid and a 0.5 magic hurt follows, leaving 9.5.
        assertEquals(9.5f, w.player.getHealth()); // 10 paid, then the 0.5 magic hurt
        assertEquals(new SoulGashDataComponent(true, 10), weapon.get(ArmaDataComponentRegistry.SOUL_GASH));
        // The next hit turns the primed component into a gash of amplifier 10 for 80 ticks and
        // removes the component.
        w.player.attack(w.target);
        MobEffectInstance gash = w.target.getEffect(ArmaMobEffectRegistry.SOUL_GASH);
        assertEquals(10, gash.getAmplifier());
        assertEquals(80, gash.getDuration());
        assertNull(weapon.get(ArmaDataComponentRegistry.SOUL_GASH));
        // The Soul Gashing cooldown is 300 ticks.
        w.tick(299);
        assertTrue(onCooldown(w));
        w.tick(1);
        assertFalse(onCooldown(w));
    }

    @Test
    void j31_potencyFollowsThePaymentAndALethalOneKillsFortyTicksLater() {
        ArmaTestWorld w = armed(0, RUNE_OF_SOUL_GASHING);
        // At 6 health the payment leaves 1, so potency is 5, and the 0.5 hurt leaves 0.5.
        w.player.setHealth(6);
        use(w);
        assertEquals(5, potency(w), 1e-4); // health set to 1, 5 lost
        assertEquals(0.5f, w.player.getHealth());

        // Empowered from full health, potency is 20.
        w = armed(0, RUNE_OF_SOUL_GASHING, RUNE_OF_DETRIMENTAL_EMPOWERMENT);
        use(w);
        assertEquals(20, potency(w), 1e-4);

        w = armed(0, RUNE_OF_SOUL_GASHING, RUNE_OF_DETRIMENTAL_EMPOWERMENT);
        // Empowered at 10 health: 9 lost times 6 gives 54 potency, health stays at 1 and a chat
        // message is sent.
        w.player.setHealth(10);
        use(w);
        assertEquals(54, potency(w), 1e-4); // 9 lost, x6
        assertEquals(1, w.player.getHealth());
        assertEquals("Your soul is forfeit.", w.player.receivedMessages.get(0).getString());
        // The player lives 39 ticks and dies at the 40th, by the SOUL_GASH_DEATH damage source.
        w.tick(39);
        assertTrue(w.player.isAlive());
        w.tick(1);
        assertTrue(w.player.isDeadOrDying());
        assertTrue(HURT.get(w.player).is(ArmaDamageSourceRegistry.SOUL_GASH_DEATH));
    }

    @Test
    void j32_detrimentalEmpowermentEmpowersAndTheVoidTurnsOpposingIntoIt() throws Exception {
        // Empowered, Mana Redirection turns 7 ward into 7 bolts and spends all of it, and the
        // empowerment motif plays.
        ArmaTestWorld w = armed(7, RUNE_OF_MANA_REDIRECTION, RUNE_OF_OPPOSING, RUNE_OF_DETRIMENTAL_EMPOWERMENT);
        use(w);
        assertEquals(7, bolts(w).size());
        assertEquals(0, ward(w));
        assertTrue(w.level.playedSounds.contains(ArmaSoundEventsRegistry.DETRIMENTAL_EMPOWERMENT_MOTIF.get()));
        ItemStack weapon = w.player.getMainHandItem();
        assertTrue(tooltip(weapon).contains("Has no effect of its own, even beside a Rune of Detrimental Empowerment."));
        // An empty-cursor right click takes one rune out of the last socketed entry; the changed
        // tooltip shows the weapon has lost its empowerment.
        w.click(weapon, ItemStack.EMPTY);
        assertTrue(tooltip(weapon).contains("Has no effect of its own. The void would turn it into a Rune of Detrimental Empowerment."));

        // The void favor recipe in the generated resources must turn the Rune of Opposing into the
        // Rune of Detrimental Empowerment.
        JsonObject recipe = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream(
                "/data/malumarma/recipe/void_favor/rune_of_detrimental_empowerment.json"))).getAsJsonObject();
        assertEquals("malum:void_favor", recipe.get("type").getAsString());
        assertSame(RUNE_OF_OPPOSING.get(), BuiltInRegistries.ITEM.get(ResourceLocation.parse(recipe.getAsJsonObject("input").get("item").getAsString())));
        assertSame(RUNE_OF_DETRIMENTAL_EMPOWERMENT.get(), BuiltInRegistries.ITEM.get(ResourceLocation.parse(recipe.getAsJsonObject("output").get("id").getAsString())));
    }

    private static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // Built with an empty tooltip context and the normal flag, then flattened to plain strings
        // for matching.
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void j33_soulGashIsHarmfulWickedAndWoundsByItsAmplifier() {
        ArmaTestWorld w = new ArmaTestWorld();
        MobEffect gash = ArmaMobEffectRegistry.SOUL_GASH.get();
        assertEquals(MobEffectCategory.HARMFUL, gash.getCategory());
        // Alpha is masked off because the effect colour holds only RGB bits, while getRGB includes
        // alpha.
        assertEquals(MalumSpiritTypes.WICKED_SPIRIT.getPrimaryColor().getRGB() & 0xFFFFFF, gash.getColor());
        // Amplifier 1 deals 2 each time the remaining duration is a multiple of 20; over 80 ticks
        // that is 4 hits, 8 damage.
        w.target.addEffect(new MobEffectInstance(ArmaMobEffectRegistry.SOUL_GASH, 80, 1));
        w.tick(80);
        assertEquals(20 - 4 * 2, w.target.getHealth()); // amplifier + 1 once a second
        assertFalse(w.target.hasEffect(ArmaMobEffectRegistry.SOUL_GASH));
    }

    @Test
    void j45_networkedEffectsReachTheClientLevel() {
        ArmaTestWorld w = new ArmaTestWorld();
        // The client level's particle list is cleared before each spawn, so each check sees only
        // that effect.
        List<Object> client = Minecraft.getInstance().level.spawnedParticles;
        MalumNetworkedParticleEffectColorData color = new MalumNetworkedParticleEffectColorData(MalumSpiritTypes.ELDRITCH_SPIRIT);
        Vec3 start = new Vec3(0, 1, 0), exit = new Vec3(0, 1, 8);
        for (MalumNetworkedParticleEffectType<?> type : List.of(ArmaParticleEffectTypes.CULLING_IMPACT,
                ArmaParticleEffectTypes.ARCANE_BOLT_IMPACT, ArmaParticleEffectTypes.SPATIAL_CARVE_ENTER)) {
            client.clear();
            type.createEffect(exit).color(color).spawn(w.level);
            assertFalse(client.isEmpty(), type.id.toString());
            // Every particle must land within 3 blocks of the given position.
            assertTrue(client.stream().allMatch(p -> ((WorldParticleBuilder.Spawned) p).position().distanceTo(exit) <= 3), type.id.toString());
            assertTrue(client.stream().allMatch(ArmaRuneTest::finiteScaleAndSpin), type.id.toString());
        }
        int[] counts = new int[2];
        for (int i = 0; i < 2; i++) {
            client.clear();
            // The exit effect is spawned twice with the same start, once with its flag false and
            // once true.
            ArmaParticleEffectTypes.SPATIAL_CARVE_EXIT.createEffect(exit).color(color)
                    .customData(new SpatialCarveExitEffectData(start, i == 1)).spawn(w.level);
            counts[i] = client.size();
            // the trail runs from the decoded start to the exit
            assertTrue(client.stream().map(p -> ((WorldParticleBuilder.Spawned) p).position()).anyMatch(p -> p.x == 0 && p.z < 2));
            assertTrue(client.stream().allMatch(ArmaRuneTest::finiteScaleAndSpin));
        }
        // The true flag adds 180 particles: 100 trail sparks instead of 40, three particles each.
        assertEquals(60 * 3, counts[1] - counts[0]); // 100 trail sparks instead of 40, three particles each
    }

    private static boolean finiteScaleAndSpin(Object particle) {
        WorldParticleBuilder.Spawned p = (WorldParticleBuilder.Spawned) particle;
        // Scale and spin must be finite at their start, middle and end, so no NaN or infinity
        // slips through.
        return Stream.of(p.scale(), p.spin()).allMatch(d -> Float.isFinite(d.startingValue) && Float.isFinite(d.middleValue) && Float.isFinite(d.endingValue));
    }
}
