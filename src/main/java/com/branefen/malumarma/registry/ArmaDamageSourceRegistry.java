/*
 * Defines a key for a data-driven damage type and builds damage sources from it. The type itself
 * is resolved from the level's registry access each time.
 */
package com.branefen.malumarma.registry;

import com.branefen.malumarma.MalumArma;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;

public class ArmaDamageSourceRegistry {
    /**
     * Only a key, with the soul_gash_death path under this mod's namespace; the damage type must
     * exist in loaded data for the lookup to succeed.
     */
    public static final ResourceKey<DamageType> SOUL_GASH_DEATH =
            ResourceKey.create(Registries.DAMAGE_TYPE, MalumArma.armaPath("soul_gash_death"));

    /**
     * getOrThrow throws if the level's registries hold no damage type under SOUL_GASH_DEATH, so
     * this needs a loaded level.
     */
    public static DamageSource soulGashDeath(Level level) {
        return new DamageSource(level.registryAccess()
                .lookupOrThrow(Registries.DAMAGE_TYPE)
                .getOrThrow(SOUL_GASH_DEATH));
    }
}
