// Stand-in for Malum's MalumDamageTypes: Malum's damage types, put in the damage type registry at class load.
package com.sammy.malum.registry.common;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class MalumDamageTypes {
    public static final ResourceKey<DamageType> VOODOO = register("voodoo", 0.1f);

    /**
     * Damage types are registered when this class loads in this stub, whereas Minecraft loads them
     * from data packs.
     */
    private static ResourceKey<DamageType> register(String name, float exhaustion) {
        ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("malum", name));
        if (!RegistryAccess.DAMAGE_TYPES.containsKey(key.location())) {
            RegistryAccess.DAMAGE_TYPES.register(key.location(), new DamageType(name, exhaustion));
        }
        return key;
    }
}
