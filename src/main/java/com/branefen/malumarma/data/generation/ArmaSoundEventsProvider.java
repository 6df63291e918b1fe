/*
 * Builds the mod's sounds.json entries. registerSounds pairs each registered sound event with a
 * lambda. The local add resolves the event and applies the lambda to it. definition() starts each
 * entry with a subtitle key taken from the event's path. sound() and sounds() turn short names
 * into sound file locations, and sounds() makes numbered variants for events that pick from
 * several files.
 */
package com.branefen.malumarma.data.generation;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.registry.ArmaSoundEventsRegistry;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.common.data.SoundDefinition;
import net.neoforged.neoforge.common.data.SoundDefinitionsProvider;

public class ArmaSoundEventsProvider extends SoundDefinitionsProvider
{
    public ArmaSoundEventsProvider(PackOutput output, ExistingFileHelper existingFileHelper)
    {
        super(output, MalumArma.MODID, existingFileHelper);
    }

    @Override
    public void registerSounds()
    {
        // The lambda gets the resolved SoundEvent so that definition(s) can read its location for
        // the subtitle.
        add(ArmaSoundEventsRegistry.ESOTERIC_PLUSH_PET, s -> definition(s)
                .with(sound("block/esoteric_plush_pet")));

        add(ArmaSoundEventsRegistry.WEAPON_RUNE_TRIGGER, s -> definition(s)
                .with(sound("runic_weapons/runes/weapon_rune_trigger")));

        add(ArmaSoundEventsRegistry.WEAPON_RUNE_OFFENSIVE_MOTIF, s -> definition(s)
                .with(sound("runic_weapons/runes/weapon_rune_offensive_motif")));

        add(ArmaSoundEventsRegistry.WEAPON_RUNE_PERSONAL_MOTIF, s -> definition(s)
                .with(sound("runic_weapons/runes/weapon_rune_personal_motif")));

        add(ArmaSoundEventsRegistry.RUNIC_WEAPON_RUNE_REJECTION, s -> definition(s)
                .with(sound("runic_weapons/runes/runic_weapon_rune_rejection")));

        // A variant count of 3 points at three files, arma_rune_equip1 to arma_rune_equip3, in the
        // arma runes folder.
        add(ArmaSoundEventsRegistry.ARMA_RUNE_EQUIP, s -> definition(s)
                .with(sounds("runic_weapons/runes/arma/arma_rune_equip", 3)));

        add(ArmaSoundEventsRegistry.VOLATILE_DISTORTION_CRIT, s -> definition(s)
                .with(sound("runic_weapons/runes/volatile_distortion_crit")));

        add(ArmaSoundEventsRegistry.ARCANE_BOLT_HIT, s -> definition(s)
                .with(sounds("entity/bolt/arcane_bolt_hit", 3)));

        // Two variants: arcane_bolt_spawn1 and arcane_bolt_spawn2.
        add(ArmaSoundEventsRegistry.ARCANE_BOLT_SPAWN, s -> definition(s)
                .with(sounds("entity/bolt/arcane_bolt_spawn", 2)));

        add(ArmaSoundEventsRegistry.SPATIAL_CARVE_ENTER, s -> definition(s)
                .with(sound("runic_weapons/runes/arma/spatial_carve_enter")));

        add(ArmaSoundEventsRegistry.SPATIAL_CARVE_EXIT, s -> definition(s)
                .with(sound("runic_weapons/runes/arma/spatial_carve_exit")));

        add(ArmaSoundEventsRegistry.SOUL_GASH_CHARGE, s -> definition(s)
                .with(sound("runic_weapons/runes/arma/soul_gash_charge")));

        add(ArmaSoundEventsRegistry.SOUL_GASH_HIT, s -> definition(s)
                .with(sound("runic_weapons/runes/arma/soul_gash_hit")));

        add(ArmaSoundEventsRegistry.SOUL_GASH_DEATH, s -> definition(s)
                .with(sound("runic_weapons/runes/arma/soul_gash_death")));

        add(ArmaSoundEventsRegistry.DETRIMENTAL_EMPOWERMENT_MOTIF, s -> definition(s)
                .with(sound("runic_weapons/runes/arma/detrimental_empowerment_motif")));
    }

    ////////////////////////////////////////////////
    ////USEFUL REFERENCES AND PRECONFIGURATIONS////
    //////////////////////////////////////////////

    protected SoundDefinition definition(SoundEvent soundEvent)
    {
        // Every entry made through this helper has a subtitle, so each event needs a matching
        // translation key under subtitles.malumarma.
        return SoundDefinition.definition()
                .subtitle(armaSubtitle(soundEvent));
    }

    /**
     * Calls get() on the supplier right away, so the sound event must already be registered when
     * registerSounds runs. The result goes to the inherited add that takes a finished
     * SoundDefinition.
     */
    public void add(Supplier<SoundEvent> soundEvent, Function<SoundEvent, SoundDefinition> definition)
    {
        add(soundEvent, definition.apply(soundEvent.get()));
    }

    public static SoundDefinition.Sound sound(String name)
    {
        // A name containing a colon is parsed as a full location, so it can point at another
        // namespace. Any other name goes through armaPath. For example, "block/esoteric_plush_pet"
        // has no colon and becomes armaPath("block/esoteric_plush_pet").
        return sound(name.contains(":") ? ResourceLocation.parse(name) : MalumArma.armaPath(name));
    }

    public SoundDefinition.Sound[] sounds(String name, int variants)
    {
        // The array has exactly `variants` slots. A count of 0 returns an empty array, and a
        // negative count throws NegativeArraySizeException.
        SoundDefinition.Sound[] sounds = new SoundDefinition.Sound[variants];
        for (int i = 0; i < variants; i++)
        {
            // The suffix starts at 1 and is added with no separator. "entity/bolt/arcane_bolt_hit"
            // with 3 variants gives arcane_bolt_hit1, arcane_bolt_hit2 and arcane_bolt_hit3. The
            // colon rule is the same as in sound(String).
            ResourceLocation resourceLocation = name.contains(":") ? ResourceLocation.parse(name + (i + 1)) : MalumArma.armaPath(name + (i + 1));
            sounds[i] = sound(resourceLocation);
        }
        return sounds;
    }

    /**
     * Builds the variants the same way, then runs the modifier on each Sound object in place
     * before returning the array.
     */
    public SoundDefinition.Sound[] sounds(String name, int variants, Consumer<SoundDefinition.Sound> modifier)
    {
        SoundDefinition.Sound[] sounds = sounds(name, variants);
        for (SoundDefinition.Sound sound : sounds)
        {
            modifier.accept(sound);
        }
        return sounds;
    }

    public String armaSubtitle(SoundEvent soundEvent)
    {
        // Uses only the path of the event's location, so the namespace has no effect on the key.
        return armaSubtitle(soundEvent.getLocation());
    }

    public String armaSubtitle(ResourceLocation id)
    {
        // The prefix is fixed. An id with path soul_gash_hit gives
        // "subtitles.malumarma.soul_gash_hit", whatever namespace the id has.
        return "subtitles.malumarma." + id.getPath();
    }
}
