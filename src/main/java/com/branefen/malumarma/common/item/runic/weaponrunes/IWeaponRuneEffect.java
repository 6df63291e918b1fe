package com.branefen.malumarma.common.item.runic.weaponrunes;

import com.branefen.malumarma.common.item.runic.RunicWeaponContext;
import com.branefen.malumarma.core.systems.events.VolatileCritEvent;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;

/**
 * Interface for defining effects that occur when a weapon with a Rune attached hits an entity.
 */
public interface IWeaponRuneEffect {

    /**
     * Called when an entity is hit by a weapon with the Rune attached.
     * <p> Used to define an entity-hit effect.
     */
    default void onHit(RunicWeaponContext ctx) {
    }

    /**
     * Called when an entity is hit by a weapon with the Rune attached
     * <p> and the hit is a critical strike.
     * <p> Used to define a critical-strike effect.
     */
    default void onCrit(RunicWeaponContext ctx) {
    }

    /**
     * Called when an entity is hit by a weapon with the Rune attached
     * <p> and the hit is a volatile critical strike.
     */
    @SubscribeEvent
    default void onVolatileCrit(VolatileCritEvent event) {

    }

    /**
     * Passive effect of the Rune while attached to the weapon.
     * <p> Suitable for passive effects that don't require an entity to be hit.
     */
    default void passiveEffect(ItemStack weapon, ItemStack rune, LivingEntity wielder) {
    }

    /**
     * Called when the Weapon Rune is removed from the weapon stack.
     * Used to remove any lingering effects from the weapon.
     */
    default void removeEffect(ItemStack weaponStack, ItemStack runeStack, LivingEntity wielder) {
    }

    /**
     * Returns the priority of this effect, determining when it is processed relative to other effects.
     */
    default int getPriority() {
        // Zero is the default, so every effect that does not override this reports the same
        // priority and none is ordered ahead of another by this value.
        return 0;
    }

    /**
     * Whether this effect is offensive in nature.
     */
    default boolean isOffensive() {
        // Defaults to false; an effect counts as offensive only if it overrides this.
        return false;
    }

    /**
     * Can this effect be triggered manually?
     */
    default boolean triggerableByRune() {
        // Defaults to false, so an effect can't be triggered manually unless it overrides this.
        return false;
    }

    /**
     * Adds no lines by default. Unlike the Arma variant, this overload has no
     * detrimentallyEmpowered flag.
     */
    default void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
    }
}
