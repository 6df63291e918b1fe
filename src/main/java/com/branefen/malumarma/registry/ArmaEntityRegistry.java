/*
 * Registers this mod's entity types through a deferred register. At present it holds the arcane
 * bolt projectile, with its size, tracking range and factory set in a builder. register attaches
 * the register to the mod bus.
 */
package com.branefen.malumarma.registry;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.common.entity.projectile.ArcaneBoltEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ArmaEntityRegistry {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, MalumArma.MODID);

    /**
     * The factory drops the type argument and passes only the level to ArcaneBoltEntity's
     * constructor. The hitbox is 0.5 by 0.5, and clients track it within 10 chunks. The built type
     * is named with the full namespaced id string.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ArcaneBoltEntity>> ARCANE_BOLT =
            ENTITIES.register("arcane_bolt", () -> EntityType.Builder
                    .of((type, world) -> new ArcaneBoltEntity(world), MobCategory.MISC)
                    .sized(0.5f, 0.5f)
                    .clientTrackingRange(10)
                    .build(MalumArma.armaPath("arcane_bolt").toString()));

    /**
     * Must run on the mod event bus before ARCANE_BOLT.get() is called anywhere, such as in
     * renderer registration.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }
}
