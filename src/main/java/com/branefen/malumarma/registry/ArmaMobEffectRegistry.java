/*
 * Registers two mob effects, soul gash and malice, on a deferred register for the vanilla mob
 * effect registry under the mod id. register(bus) must attach EFFECTS to the mod event bus before
 * either holder resolves.
 */
package com.branefen.malumarma.registry;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.common.effect.MaliceEffect;
import com.branefen.malumarma.common.effect.SoulGashEffect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ArmaMobEffectRegistry {

    /**
     * Declared first because the holder fields below register into it during static
     * initialization.
     */
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, MalumArma.MODID);

    public static final DeferredHolder<MobEffect, MobEffect> SOUL_GASH =
            EFFECTS.register("soul_gash", SoulGashEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> MALICE =
            EFFECTS.register("malice", MaliceEffect::new);

    public static void register(IEventBus bus) {
        EFFECTS.register(bus);
    }
}
