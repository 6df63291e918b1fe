// Stand-in for Malum's MalumSoundEvents: the Malum sounds the mod plays or names, registered under malum ids at
// class load, and the soul-stained steel block sound type.
package com.sammy.malum.registry.common;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;
import net.neoforged.neoforge.registries.DeferredHolder;

public class MalumSoundEvents {
    public static final DeferredHolder<SoundEvent, SoundEvent> WARLOCK_BLAST = register("warlock_blast");
    public static final DeferredHolder<SoundEvent, SoundEvent> RUNIC_WORKBENCH_SHAPES_RUNE_GENERIC = register("runic_workbench_shapes_rune_generic");
    public static final DeferredHolder<SoundEvent, SoundEvent> SOUL_STAINED_STEEL_BLOCK_BREAK = register("soul_stained_steel_block_break");
    public static final DeferredHolder<SoundEvent, SoundEvent> SOUL_STAINED_STEEL_BLOCK_STEP = register("soul_stained_steel_block_step");
    public static final DeferredHolder<SoundEvent, SoundEvent> SOUL_STAINED_STEEL_BLOCK_PLACE = register("soul_stained_steel_block_place");
    public static final DeferredHolder<SoundEvent, SoundEvent> SOUL_STAINED_STEEL_BLOCK_HIT = register("soul_stained_steel_block_hit");

    public static final SoundType SOUL_STAINED_STEEL = new SoundType(1f, 1f, SOUL_STAINED_STEEL_BLOCK_BREAK.get(),
            SOUL_STAINED_STEEL_BLOCK_STEP.get(), SOUL_STAINED_STEEL_BLOCK_PLACE.get(), SOUL_STAINED_STEEL_BLOCK_HIT.get(),
            SOUL_STAINED_STEEL_BLOCK_STEP.get());

    /**
     * This stub registers each sound directly when the class loads, whereas Malum registers its
     * sounds through NeoForge's deferred registration, which binds the holders only during the
     * registry event.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("malum", name);
        BuiltInRegistries.SOUND_EVENT.register(id, SoundEvent.createVariableRangeEvent(id));
        return DeferredHolder.create(Registries.SOUND_EVENT, id);
    }
}
