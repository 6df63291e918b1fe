// Stand-in for Minecraft's BuiltInRegistries: one code-filled registry per Registries key, in registration order.
package net.minecraft.core.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    private static final List<Registry<?>> ALL = new ArrayList<>();

    // The host fires the registry events in this order: components, sounds, effects and attributes before the
    // blocks and items that use them, entity types and creative tabs last.
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = registerRegistry(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<SoundEvent> SOUND_EVENT = registerRegistry(Registries.SOUND_EVENT);
    public static final Registry<MobEffect> MOB_EFFECT = registerRegistry(Registries.MOB_EFFECT);
    public static final Registry<Attribute> ATTRIBUTE = registerRegistry(Registries.ATTRIBUTE);
    public static final Registry<Block> BLOCK = registerRegistry(Registries.BLOCK);
    public static final Registry<Item> ITEM = registerRegistry(Registries.ITEM);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = registerRegistry(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<EntityType<?>> ENTITY_TYPE = registerRegistry(Registries.ENTITY_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = registerRegistry(Registries.CREATIVE_MODE_TAB);

    private BuiltInRegistries() {
    }

    // Also used for registries other libraries add (they land after the vanilla ones).
    public static synchronized <T> Registry<T> registerRegistry(ResourceKey<? extends Registry<T>> key) {
        if (byKey(key) != null) {
            throw new IllegalStateException("Registry registered twice: " + key.location());
        }
        Registry<T> registry = new Registry<>(key);
        ALL.add(registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        for (Registry<?> registry : ALL) {
            if (registry.key().equals(key)) {
                return (Registry<T>) registry;
            }
        }
        return null;
    }

    public static synchronized List<Registry<?>> all() {
        return Collections.unmodifiableList(new ArrayList<>(ALL));
    }
}
