/*
 * Maps Malum rune items to the objects that carry out their weapon-rune effects. Calls for a rune
 * stack on hit, as a passive effect, or on removal are passed to the matching effect. Each of
 * those three dispatch methods looks up the stack's item in one immutable map, and does nothing
 * when the item has no entry. removeAllRuneEffects works apart from the map: it strips attribute
 * modifiers with fixed IDs straight from a player.
 */
package com.branefen.malumarma.registry.rune;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.common.item.runic.RunicWeaponContext;
import com.branefen.malumarma.common.item.runic.weaponrunes.IWeaponRuneEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.AilmentCleansingWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.CullingWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.DexterityWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.ProtectionWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.ReinforcementWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.ScorchingWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.VitalityWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.VolatileDistortionWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.totem.BurningFervorWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.totem.FieryEmbraceWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.totem.FlowingGraspWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.totem.GoodTidesWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.totem.HowlingGaleWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.totem.OakenMightWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.totem.SkyTetherWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.totem.StoneWardWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic.BolsteringWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic.HeresyWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic.IgneousSolaceWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic.IndomitabilityWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic.RadialEmpowermentWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic.SpellMasteryWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic.TwinnedDurationWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic.UnnaturalStaminaWeaponEffect;
import com.sammy.malum.registry.common.item.MalumItems;

import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import team.lodestar.wayward_attributes.registry.WaywardAttributeTypes;

public class RuneWeaponEffectRegistry {

    /**
     * Map.ofEntries gives an unmodifiable map and throws while building it on a duplicate key or a
     * null item or effect. The .get() calls run when this class is first initialised, so the rune
     * items must be resolvable by then. There is a single effect instance per rune, shared by
     * every weapon and wielder that uses that rune.
     */
    public static final Map<Item, IWeaponRuneEffect> WEAPON_EFFECTS = Map.ofEntries(
            Map.entry(MalumItems.RUNE_OF_REINFORCEMENT.get(), new ReinforcementWeaponEffect()),
            Map.entry(MalumItems.RUNE_OF_VOLATILE_DISTORTION.get(), new VolatileDistortionWeaponEffect()),
            Map.entry(MalumItems.RUNE_OF_VITALITY.get(), new VitalityWeaponEffect()),

            Map.entry(MalumItems.RUNE_OF_CULLING.get(), new CullingWeaponEffect()),
            Map.entry(MalumItems.RUNE_OF_DEXTERITY.get(), new DexterityWeaponEffect()),
            Map.entry(MalumItems.RUNE_OF_AILMENT_CLEANSING.get(), new AilmentCleansingWeaponEffect()),

            Map.entry(MalumItems.RUNE_OF_PROTECTION.get(), new ProtectionWeaponEffect()),

            Map.entry(MalumItems.RUNE_OF_SCORCHING.get(), new ScorchingWeaponEffect()),
            Map.entry(MalumItems.RUNE_OF_HOWLING_GALE.get(), new HowlingGaleWeaponEffect()),
            Map.entry(MalumItems.RUNE_OF_FLOWING_GRASP.get(), new FlowingGraspWeaponEffect()),
            Map.entry(MalumItems.RUNE_OF_STONE_WARD.get(), new StoneWardWeaponEffect()),

            Map.entry(MalumItems.RUNE_OF_BURNING_FERVOR.get(), new BurningFervorWeaponEffect()),
            Map.entry(MalumItems.RUNE_OF_SKY_TETHER.get(), new SkyTetherWeaponEffect()),
            Map.entry(MalumItems.RUNE_OF_GOOD_TIDES.get(), new GoodTidesWeaponEffect()),
            Map.entry(MalumItems.RUNE_OF_OAKEN_MIGHT.get(), new OakenMightWeaponEffect()),

            Map.entry(MalumItems.RUNE_OF_FIERY_EMBRACE.get(), new FieryEmbraceWeaponEffect()),

            Map.entry(MalumItems.RUNE_OF_SPELL_MASTERY.get(), new SpellMasteryWeaponEffect()),

            Map.entry(MalumItems.RUNE_OF_HERESY.get(), new HeresyWeaponEffect()),

            Map.entry(MalumItems.RUNE_OF_BOLSTERING.get(), new BolsteringWeaponEffect()),
            Map.entry(MalumItems.RUNE_OF_RADIAL_EMPOWERMENT.get(), new RadialEmpowermentWeaponEffect()),
            Map.entry(MalumItems.RUNE_OF_TWINNED_DURATION.get(), new TwinnedDurationWeaponEffect()),
            Map.entry(MalumItems.RUNE_OF_UNNATURAL_STAMINA.get(), new UnnaturalStaminaWeaponEffect()),
            Map.entry(MalumItems.RUNE_OF_INDOMITABILITY.get(), new IndomitabilityWeaponEffect()),
            Map.entry(MalumItems.RUNE_OF_IGNEOUS_SOLACE.get(), new IgneousSolaceWeaponEffect())
    );

    /**
     * Returns an empty Optional for an item with no entry. A null argument throws instead of
     * returning empty, because maps built by Map.ofEntries reject null lookups.
     */
    public static Optional<IWeaponRuneEffect> get(Item rune) {
        return Optional.ofNullable(WEAPON_EFFECTS.get(rune));
    }

    /**
     * Only the stack's item type chooses the effect; the stack itself is not forwarded, so the
     * effect reads what it needs from ctx.
     */
    public static void applyOnHitEffect(ItemStack rune, RunicWeaponContext ctx) {
        get(rune.getItem()).ifPresent(effect -> effect.onHit(ctx));
    }

    /**
     * The weapon, the rune stack and the target are passed through unchanged to the effect.
     */
    public static void applyPassiveEffect(ItemStack weapon, ItemStack rune, LivingEntity target) {
        get(rune.getItem()).ifPresent(effect -> effect.passiveEffect(weapon, rune, target));
    }

    /**
     * Same lookup as the other dispatch methods, so removing an unmapped rune changes nothing.
     */
    public static void removeEffect(ItemStack weapon, ItemStack rune, LivingEntity target) {
        get(rune.getItem()).ifPresent(effect -> effect.removeEffect(weapon, rune, target));
    }

    public static void removeAllRuneEffects(Player target) {
        // These IDs are rebuilt on every call, and each must equal the ID the matching modifier
        // was added under, or that modifier stays on the player.
        final ResourceLocation DEXTERITY_BONUS_ID = MalumArma.armaPath("dexterity_weapon_rune_modifier");
        final ResourceLocation ATTACK_BONUS_ID = MalumArma.armaPath("dexterity_weapon_rune_modifier");
        final ResourceLocation ARMOR_BONUS_ID = MalumArma.armaPath("protection_weapon_rune_modifier");
        final ResourceLocation HEALTH_BONUS_ID = MalumArma.armaPath("bolstering_health_bonus");
        final ResourceLocation SPATIAL_REDUCTION_ID = MalumArma.armaPath("spatial_carving_damage_reduction");
        final ResourceLocation SWEEP_BONUS_ID = MalumArma.armaPath("radial_empowerment_weapon_rune_modifier");

        // Every attribute is fetched and null-checked before any modifier is removed. A player
        // lacking any one of the six attributes therefore returns here with all of their modifiers
        // left in place.
        AttributeInstance health = target.getAttribute(Attributes.MAX_HEALTH);
        if (health == null) return;
        AttributeInstance armor = target.getAttribute(Attributes.ARMOR);
        if (armor == null) return;
        AttributeInstance speed = target.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed == null) return;
        AttributeInstance attack = target.getAttribute(Attributes.ATTACK_SPEED);
        if (attack == null) return;
        AttributeInstance damageReduction = target.getAttribute(Attributes.ATTACK_DAMAGE);
        if (damageReduction == null) return;
        AttributeInstance sweep = target.getAttribute(WaywardAttributeTypes.SWEEPING_DAMAGE_RADIUS);
        if (sweep == null) return;

        // Removing an ID that is not on the attribute does nothing. Calling this again, or on a
        // player who never had a bonus, leaves those attributes unchanged.
        speed.removeModifier(DEXTERITY_BONUS_ID);
        armor.removeModifier(ARMOR_BONUS_ID);
        attack.removeModifier(ATTACK_BONUS_ID);
        // The spatial carving ID is removed from the attack damage attribute, fetched above as
        // damageReduction.
        damageReduction.removeModifier(SPATIAL_REDUCTION_ID);
        sweep.removeModifier(SWEEP_BONUS_ID);

        // Clamp current health to the reduced maximum once the bonus is gone
        if (health.hasModifier(HEALTH_BONUS_ID)){
            // Health is handled last and only when the bonus is present, so the clamp runs only
            // when the maximum may actually drop.
            health.removeModifier(HEALTH_BONUS_ID);
            // getValue is read after the removal, so it is already the lowered maximum. Example:
            // max 20 plus a 10 bonus with the player at 30 health; after removal getValue is 20
            // and health becomes min(30, 20) = 20. At 12 health the player stays at 12.
            target.setHealth(Math.min(target.getHealth(), (float) health.getValue()));
        }
    }

}
