// Stand-in for Malum's MalumMobEffects: Silenced and the totem aura effects, registered under malum ids at class load.
package com.sammy.malum.registry.common;

import com.sammy.malum.core.systems.registry.SpiritHolder;
import com.sammy.malum.registry.common.magic.MalumSpiritTypes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class MalumMobEffects {
    public static final Holder<MobEffect> SILENCED = register("silenced", MobEffectCategory.HARMFUL, MalumSpiritTypes.WICKED_SPIRIT);
    public static final Holder<MobEffect> HOWLING_GALE = register("howling_gale", MobEffectCategory.BENEFICIAL, MalumSpiritTypes.AERIAL_SPIRIT);
    public static final Holder<MobEffect> SKY_TETHER = register("sky_tether", MobEffectCategory.BENEFICIAL, MalumSpiritTypes.AERIAL_SPIRIT);
    public static final Holder<MobEffect> FLOWING_GRASP = register("flowing_grasp", MobEffectCategory.BENEFICIAL, MalumSpiritTypes.AQUEOUS_SPIRIT);
    public static final Holder<MobEffect> GOOD_TIDES = register("good_tides", MobEffectCategory.BENEFICIAL, MalumSpiritTypes.AQUEOUS_SPIRIT);
    public static final Holder<MobEffect> STONE_WARD = register("stone_ward", MobEffectCategory.BENEFICIAL, MalumSpiritTypes.EARTHEN_SPIRIT);
    public static final Holder<MobEffect> OAKEN_MIGHT = register("oaken_might", MobEffectCategory.BENEFICIAL, MalumSpiritTypes.EARTHEN_SPIRIT);
    public static final Holder<MobEffect> BURNING_FERVOR = register("burning_fervor", MobEffectCategory.BENEFICIAL, MalumSpiritTypes.INFERNAL_SPIRIT);
    public static final Holder<MobEffect> FIERY_EMBRACE = register("fiery_embrace", MobEffectCategory.BENEFICIAL, MalumSpiritTypes.INFERNAL_SPIRIT);

    /**
     * Each effect is a bare MobEffect with only a category and a colour, so it does nothing while
     * active, unlike Malum's effects, which change attributes or behaviour.
     */
    private static Holder<MobEffect> register(String name, MobEffectCategory category, SpiritHolder<?> spirit) {
        MobEffect effect = new MobEffect(category, spirit.getPrimaryColor().getRGB() & 0xFFFFFF) {
        };
        return BuiltInRegistries.MOB_EFFECT.register(ResourceLocation.fromNamespaceAndPath("malum", name), effect);
    }
}
