// Stand-in for Malum's MalumItems: the Malum items the mod names, registered under malum:<name> when this class loads.
package com.sammy.malum.registry.common.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

public class MalumItems {
    public static final DeferredItem<Item> HALLOWED_GOLD_INGOT = register("hallowed_gold_ingot", 64);
    public static final DeferredItem<Item> SOUL_STAINED_STEEL_SWORD = register("soul_stained_steel_sword", 1);
    public static final DeferredItem<Item> SOUL_STAINED_STEEL_AXE = register("soul_stained_steel_axe", 1);
    public static final DeferredItem<Item> SOUL_STAINED_STEEL_SHOVEL = register("soul_stained_steel_shovel", 1);
    public static final DeferredItem<Item> ESOTERIC_SPOOL = register("esoteric_spool", 64);
    public static final DeferredItem<Item> REPAIR_PYLON = register("repair_pylon", 64);

    public static final DeferredItem<Item> RUNE_OF_REINFORCEMENT = rune("reinforcement");
    public static final DeferredItem<Item> RUNE_OF_VOLATILE_DISTORTION = rune("volatile_distortion");
    public static final DeferredItem<Item> RUNE_OF_VITALITY = rune("vitality");
    public static final DeferredItem<Item> RUNE_OF_CULLING = rune("culling");
    public static final DeferredItem<Item> RUNE_OF_DEXTERITY = rune("dexterity");
    public static final DeferredItem<Item> RUNE_OF_AILMENT_CLEANSING = rune("ailment_cleansing");
    public static final DeferredItem<Item> RUNE_OF_PROTECTION = rune("protection");
    public static final DeferredItem<Item> RUNE_OF_SCORCHING = rune("scorching");
    public static final DeferredItem<Item> RUNE_OF_HOWLING_GALE = rune("howling_gale");
    public static final DeferredItem<Item> RUNE_OF_FLOWING_GRASP = rune("flowing_grasp");
    public static final DeferredItem<Item> RUNE_OF_STONE_WARD = rune("stone_ward");
    public static final DeferredItem<Item> RUNE_OF_BURNING_FERVOR = rune("burning_fervor");
    public static final DeferredItem<Item> RUNE_OF_SKY_TETHER = rune("sky_tether");
    public static final DeferredItem<Item> RUNE_OF_GOOD_TIDES = rune("good_tides");
    public static final DeferredItem<Item> RUNE_OF_OAKEN_MIGHT = rune("oaken_might");
    public static final DeferredItem<Item> RUNE_OF_FIERY_EMBRACE = rune("fiery_embrace");
    public static final DeferredItem<Item> RUNE_OF_BOLSTERING = rune("bolstering");
    public static final DeferredItem<Item> RUNE_OF_RADIAL_EMPOWERMENT = rune("radial_empowerment");
    public static final DeferredItem<Item> RUNE_OF_SPELL_MASTERY = rune("spell_mastery");
    public static final DeferredItem<Item> RUNE_OF_HERESY = rune("heresy");
    public static final DeferredItem<Item> RUNE_OF_UNNATURAL_STAMINA = rune("unnatural_stamina");
    public static final DeferredItem<Item> RUNE_OF_TWINNED_DURATION = rune("twinned_duration");
    public static final DeferredItem<Item> RUNE_OF_INDOMITABILITY = rune("indomitability");
    public static final DeferredItem<Item> RUNE_OF_IGNEOUS_SOLACE = rune("igneous_solace");

    private static DeferredItem<Item> rune(String name) {
        return register("rune_of_" + name, 64);
    }

    /**
     * Every item here, the tools included, is a plain Item with only a stack size, so the sword,
     * axe and shovel have no tier, durability or attack damage, unlike Malum's real tools.
     */
    private static DeferredItem<Item> register(String name, int stackSize) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("malum", name);
        BuiltInRegistries.ITEM.register(id, new Item(new Item.Properties().stacksTo(stackSize)));
        return DeferredItem.createItem(id);
    }
}
