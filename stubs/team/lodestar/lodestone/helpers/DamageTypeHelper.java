// Stand-in for Lodestone's DamageTypeHelper: builds a DamageSource from the level's damage type registry.
package team.lodestar.lodestone.helpers;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class DamageTypeHelper {
    // With one entity it is both the direct and causing entity; with two, direct then causing.
    public static DamageSource create(Level level, ResourceKey<DamageType> key, Entity... entities) {
        var type = level.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(key);
        if (entities.length == 0) {
            return new DamageSource(type);
        }
        return new DamageSource(type, entities[0], entities.length > 1 ? entities[1] : entities[0]);
    }

    public static DamageSource create(ResourceKey<DamageType> key, Entity... entities) {
        return create(entities[0].level(), key, entities);
    }
}
