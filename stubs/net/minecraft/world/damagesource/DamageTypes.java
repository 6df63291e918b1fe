// Stand-in for Minecraft's DamageTypes: the vanilla damage types the mod and host use, put in the damage type registry at class load.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    public static final ResourceKey<DamageType> ON_FIRE = register("on_fire", "onFire", 0f);
    public static final ResourceKey<DamageType> GENERIC = register("generic", "generic", 0f);
    public static final ResourceKey<DamageType> MAGIC = register("magic", "magic", 0f);
    public static final ResourceKey<DamageType> MOB_ATTACK = register("mob_attack", "mob", 0.1f);
    public static final ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack", "player", 0.1f);

    /**
     * Unlike Minecraft, whose DamageTypes only makes keys, this stub also registers the type when
     * the key is made.
     */
    private static ResourceKey<DamageType> register(String name, String msgId, float exhaustion) {
        ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
        if (!RegistryAccess.DAMAGE_TYPES.containsKey(key.location())) {
            RegistryAccess.DAMAGE_TYPES.register(key.location(), new DamageType(msgId, exhaustion));
        }
        return key;
    }
}
