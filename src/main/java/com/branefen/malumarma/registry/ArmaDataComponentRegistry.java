package com.branefen.malumarma.registry;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.data.components.LastRitesStateComponent;
import com.branefen.malumarma.data.components.RuneDataComponent;
import com.branefen.malumarma.data.components.SoulGashDataComponent;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Item data components under "malumarma". Each one is saved with its CODEC and sent to clients
 * with its STREAM_CODEC. The item suppliers read RUNES and LAST_RITES_STATE, so this registry has
 * to fire before the item registry.
 */
public class ArmaDataComponentRegistry {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, MalumArma.MODID);

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<RuneDataComponent>> RUNES =
            DATA_COMPONENTS.register("runes", () -> DataComponentType.<RuneDataComponent>builder()
                    .persistent(RuneDataComponent.CODEC)
                    .networkSynchronized(RuneDataComponent.STREAM_CODEC)
                    .build());

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<LastRitesStateComponent>> LAST_RITES_STATE =
            DATA_COMPONENTS.register("last_rites_state", () -> DataComponentType.<LastRitesStateComponent>builder()
                    .persistent(LastRitesStateComponent.CODEC)
                    .networkSynchronized(LastRitesStateComponent.STREAM_CODEC)
                    .build());

    /**
     * Set on a weapon by the Rune of Soul Gashing and removed by the next hit.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<SoulGashDataComponent>> SOUL_GASH =
            DATA_COMPONENTS.register("soul_gash", () -> DataComponentType.<SoulGashDataComponent>builder()
                    .persistent(SoulGashDataComponent.CODEC)
                    .networkSynchronized(SoulGashDataComponent.STREAM_CODEC)
                    .build());

    public static void register(IEventBus bus) {
        DATA_COMPONENTS.register(bus);
    }
}
