/*
 * Declares the mod's sound events as deferred holders. Each field builds a variable-range
 * SoundEvent from an armaPath location and passes it to the register(SoundEvent) helper, which
 * files it under that location's path. register(IEventBus) then attaches the register to the mod
 * event bus so the holders resolve during registry loading.
 */
package com.branefen.malumarma.registry;

import com.branefen.malumarma.MalumArma;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ArmaSoundEventsRegistry {

    /**
     * Has to come before the sound fields, because their initializers call register(SoundEvent)
     * and would reach a null register if it were declared below them.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, MalumArma.MODID);

    /**
     * A variable-range event has an audible distance that grows with the volume it is played at,
     * instead of a fixed distance.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> ESOTERIC_PLUSH_PET =
            register(SoundEvent.createVariableRangeEvent(MalumArma.armaPath("esoteric_plush_pet")));

    public static final DeferredHolder<SoundEvent, SoundEvent> WEAPON_RUNE_TRIGGER =
            register(SoundEvent.createVariableRangeEvent(MalumArma.armaPath("weapon_rune_trigger")));

    public static final DeferredHolder<SoundEvent, SoundEvent> WEAPON_RUNE_OFFENSIVE_MOTIF =
            register(SoundEvent.createVariableRangeEvent(MalumArma.armaPath("weapon_rune_offensive_motif")));

    public static final DeferredHolder<SoundEvent, SoundEvent> WEAPON_RUNE_PERSONAL_MOTIF =
            register(SoundEvent.createVariableRangeEvent(MalumArma.armaPath("weapon_rune_personal_motif")));

    public static final DeferredHolder<SoundEvent, SoundEvent> RUNIC_WEAPON_RUNE_REJECTION =
            register(SoundEvent.createVariableRangeEvent(MalumArma.armaPath("runic_weapon_rune_rejection")));

    public static final DeferredHolder<SoundEvent, SoundEvent> ARMA_RUNE_EQUIP =
            register(SoundEvent.createVariableRangeEvent(MalumArma.armaPath("arma_rune_equip")));

    public static final DeferredHolder<SoundEvent, SoundEvent> ARCANE_BOLT_SPAWN =
            register(SoundEvent.createVariableRangeEvent(MalumArma.armaPath("arcane_bolt_spawn")));

    public static final DeferredHolder<SoundEvent, SoundEvent> ARCANE_BOLT_HIT =
            register(SoundEvent.createVariableRangeEvent(MalumArma.armaPath("arcane_bolt_hit")));

    public static final DeferredHolder<SoundEvent, SoundEvent> VOLATILE_DISTORTION_CRIT =
            register(SoundEvent.createVariableRangeEvent(MalumArma.armaPath("volatile_distortion_crit")));

    public static final DeferredHolder<SoundEvent, SoundEvent> SPATIAL_CARVE_ENTER =
            register(SoundEvent.createVariableRangeEvent(MalumArma.armaPath("spatial_carve_enter")));

    public static final DeferredHolder<SoundEvent, SoundEvent> SPATIAL_CARVE_EXIT =
            register(SoundEvent.createVariableRangeEvent(MalumArma.armaPath("spatial_carve_exit")));

    public static final DeferredHolder<SoundEvent, SoundEvent> SOUL_GASH_CHARGE =
            register(SoundEvent.createVariableRangeEvent(MalumArma.armaPath("soul_gash_charge")));

    public static final DeferredHolder<SoundEvent, SoundEvent> SOUL_GASH_HIT =
            register(SoundEvent.createVariableRangeEvent(MalumArma.armaPath("soul_gash_hit")));

    public static final DeferredHolder<SoundEvent, SoundEvent> SOUL_GASH_DEATH =
            register(SoundEvent.createVariableRangeEvent(MalumArma.armaPath("soul_gash_death")));

    public static final DeferredHolder<SoundEvent, SoundEvent> DETRIMENTAL_EMPOWERMENT_MOTIF =
            register(SoundEvent.createVariableRangeEvent(MalumArma.armaPath("detrimental_empowerment_motif")));

    /**
     * Uses only the path of the event's location as the registry name. For example,
     * armaPath("soul_gash_hit") is stored as "soul_gash_hit", with the namespace taken from
     * SOUND_EVENTS rather than from the location. The supplier returns the already built instance
     * rather than creating a new one.
     */
    public static DeferredHolder<SoundEvent, SoundEvent> register(SoundEvent soundEvent) {
        return SOUND_EVENTS.register(soundEvent.getLocation().getPath(), () -> soundEvent);
    }

    /**
     * Overloads the helper above by parameter type. Call this one once with the mod event bus.
     */
    public static void register(IEventBus bus) {
        SOUND_EVENTS.register(bus);
    }
}
