/*
 * Holds the deferred register for this mod's block entity types. Entries registered on it are only
 * created once register has attached it to the mod event bus.
 */
package com.branefen.malumarma.registry;

import com.branefen.malumarma.MalumArma;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ArmaBlockEntityRegistry {
    /**
     * Created against the built-in block entity type registry under this mod's id.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, MalumArma.MODID);

    /**
     * Must be called with the mod event bus during mod construction, before that bus fires its
     * registry events.
     */
    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITY_TYPES.register(modEventBus);
    }
}
