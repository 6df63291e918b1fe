/*
 * Static helpers for runic weapons: finding a rune's spirit type, testing critical-hit conditions,
 * summing a stack's attack and magic damage modifiers, and chaining rune effects. triggerRunes
 * reads the rune list stored on the weapon stack and filters each rune's registered effect by the
 * requested category. It then calls the effect's onHit with a context one level deeper. A shared
 * active-chain set and a depth cap stop effects that fire other runes from recursing without end.
 */
package com.branefen.malumarma.core.systems.helpers;

import com.branefen.malumarma.common.item.runic.RunicWeaponContext;
import com.branefen.malumarma.common.item.runic.RunicWeaponItem;
import com.branefen.malumarma.common.item.runic.weaponrunes.IWeaponRuneEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.ArmaRuneItem;
import com.branefen.malumarma.data.components.RuneDataComponent;
import com.branefen.malumarma.registry.ArmaDataComponentRegistry;
import com.branefen.malumarma.registry.rune.RuneWeaponEffectRegistry;
import com.sammy.malum.core.systems.registry.SpiritHolder;
import com.sammy.malum.core.systems.spirit.type.SpiritArcanaType;
import com.sammy.malum.registry.common.item.MalumItems;
import com.sammy.malum.registry.common.magic.MalumSpiritTypes;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;

import team.lodestar.lodestone.registry.common.LodestoneAttributes;

public class WeaponHelper {

    /**
     * Returns null for a null or empty stack, and for any item that is neither an ArmaRuneItem nor
     * a key of the table below, such as a plain sword.
     */
    @Nullable
    public static SpiritHolder getSpiritFromRune(ItemStack stack) {
        if (stack == null || stack.isEmpty()) return null;

        Item item = stack.getItem();
        // The table is rebuilt on every call, and Map.ofEntries throws if two keys are equal, so
        // each rune item may appear only once; one spirit may back several runes, as four do with
        // the aerial spirit.
        Map<Item, SpiritHolder<SpiritArcanaType>> RUNE_SPIRIT_TYPES = Map.ofEntries(
                Map.entry(MalumItems.RUNE_OF_REINFORCEMENT.get(), MalumSpiritTypes.ARCANE_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_VOLATILE_DISTORTION.get(), MalumSpiritTypes.ELDRITCH_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_VITALITY.get(), MalumSpiritTypes.SACRED_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_CULLING.get(), MalumSpiritTypes.WICKED_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_DEXTERITY.get(), MalumSpiritTypes.AERIAL_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_AILMENT_CLEANSING.get(), MalumSpiritTypes.AQUEOUS_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_PROTECTION.get(), MalumSpiritTypes.EARTHEN_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_SCORCHING.get(), MalumSpiritTypes.INFERNAL_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_HOWLING_GALE.get(), MalumSpiritTypes.AERIAL_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_FLOWING_GRASP.get(), MalumSpiritTypes.AQUEOUS_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_STONE_WARD.get(), MalumSpiritTypes.EARTHEN_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_BURNING_FERVOR.get(), MalumSpiritTypes.INFERNAL_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_SKY_TETHER.get(), MalumSpiritTypes.AERIAL_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_GOOD_TIDES.get(), MalumSpiritTypes.AQUEOUS_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_OAKEN_MIGHT.get(), MalumSpiritTypes.EARTHEN_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_FIERY_EMBRACE.get(), MalumSpiritTypes.INFERNAL_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_BOLSTERING.get(), MalumSpiritTypes.ARCANE_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_RADIAL_EMPOWERMENT.get(), MalumSpiritTypes.ELDRITCH_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_SPELL_MASTERY.get(), MalumSpiritTypes.SACRED_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_HERESY.get(), MalumSpiritTypes.WICKED_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_UNNATURAL_STAMINA.get(), MalumSpiritTypes.AERIAL_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_TWINNED_DURATION.get(), MalumSpiritTypes.AQUEOUS_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_INDOMITABILITY.get(), MalumSpiritTypes.EARTHEN_SPIRIT),
                Map.entry(MalumItems.RUNE_OF_IGNEOUS_SOLACE.get(), MalumSpiritTypes.INFERNAL_SPIRIT)
        );

        // An ArmaRuneItem carries its own spirit, which is used before the table is consulted.
        if (item instanceof ArmaRuneItem rune) {
            return rune.spiritType;
        }

        return RUNE_SPIRIT_TYPES.get(item);
    }

    /**
     * Checks falling-strike conditions. A player must also have a charged attack:
     * getAttackStrengthScale(0) of 0.95 or more passes and 0.9 fails. Non-players have no charge
     * check.
     */
    public static boolean isCrit(LivingEntity entity) {
        if (entity instanceof Player player) {
            return player.fallDistance > 0.0F
                    && !player.onGround()
                    && !player.onClimbable()
                    && !player.isInWater()
                    && !player.hasEffect(MobEffects.BLINDNESS)
                    && !player.isPassenger()
                    && player.getAttackStrengthScale(0.0F) >= 0.95F;
        } else {
            return entity.fallDistance > 0.0F
                    && !entity.onGround()
                    && !entity.onClimbable()
                    && !entity.isInWater()
                    && !entity.hasEffect(MobEffects.BLINDNESS)
                    && !entity.isPassenger();
        }
    }

    /**
     * Selects which rune effects triggerRunes fires, using each effect's isOffensive flag.
     */
    public enum RuneTriggerType {
        ALL,          // Triggers every rune effect that can be triggered by a rune
        OFFENSIVE,    // Triggers only offensive rune effects
        BENEFICIAL    // Triggers only non-offensive rune effects
    }

    public static void triggerRunes(RunicWeaponContext ctx, RuneTriggerType type) {
        // Depth cap: a context at depth 6 still fires and hands depth 7 to its effects, whose own
        // triggerRunes call returns here at once.
        if (ctx.chainDepth > 6) return;

        RuneDataComponent data = ctx.weaponStack.get(ArmaDataComponentRegistry.RUNES.get());
        if (data == null || data.runes().isEmpty()) return;

        for (ItemStack rune : data.runes()) {
            IWeaponRuneEffect effect = RuneWeaponEffectRegistry.get(rune.getItem()).orElse(null);
            // Skips runes with no registered effect, the effect that is the triggering rune's own
            // item, and effects that cannot be fired by another rune.
            if (effect == null || effect == ctx.runeStack.getItem() || !effect.triggerableByRune()) continue;

            // Categorization Logic
            switch (type) {
                case OFFENSIVE -> {
                    if (!effect.isOffensive()) continue;
                }
                case BENEFICIAL -> {
                    if (effect.isOffensive()) continue;
                }
                case ALL -> { /* Trigger all */ }
            }

            // An effect already running higher in the chain is skipped, which blocks A firing B
            // firing A.
            if (RunicWeaponItem.ACTIVE_CHAIN.get().contains(effect)) continue;

            RunicWeaponItem.ACTIVE_CHAIN.get().add(effect);
            // The finally block removes the effect even if onHit throws, so it cannot stay marked
            // as active. Because it is removed after each call, a rune listed twice fires twice.
            try {
                effect.onHit(ctx.withChainDepth(ctx.chainDepth + 1).asRuneTrigger());
            } finally {
                RunicWeaponItem.ACTIVE_CHAIN.get().remove(effect);
            }
        }
    }

    /**
     * Adds the amount of every attack-damage modifier on the stack, ignoring operation and slot.
     * Modifiers of 5 and 2 give 7, and a stack with none gives 0; the wielder's own base damage is
     * not included.
     */
    public static float getBaseWeaponPhysicalDamage(ItemStack stack) {
        double baseDamage = 0;
        ItemAttributeModifiers modifiers = stack.getAttributeModifiers();
        for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {
            if (entry.attribute().equals(Attributes.ATTACK_DAMAGE)) {
                baseDamage += entry.modifier().amount();
            }
        }
        return (float) baseDamage;
    }


    /**
     * Same summation, for the magic damage attribute.
     */
    public static float getBaseWeaponMagicDamage(ItemStack stack) {
        double baseDamage = 0;
        ItemAttributeModifiers modifiers = stack.getAttributeModifiers();
        for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {
            if (entry.attribute().equals(LodestoneAttributes.MAGIC_DAMAGE)) {
                baseDamage += entry.modifier().amount();
            }
        }
        return (float) baseDamage;
    }

}
