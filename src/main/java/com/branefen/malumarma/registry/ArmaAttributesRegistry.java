package com.branefen.malumarma.registry;

import com.branefen.malumarma.MalumArma;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * No attributes are registered yet. MalumArma still attaches the register to the mod bus, for
 * entries added later.
 */
public class ArmaAttributesRegistry {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(BuiltInRegistries.ATTRIBUTE, MalumArma.MODID);
}
