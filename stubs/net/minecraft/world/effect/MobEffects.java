// Stand-in for Minecraft's MobEffects: the vanilla effects the mod names, registered under minecraft ids at class load.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final Holder<MobEffect> BLINDNESS = BuiltInRegistries.MOB_EFFECT.register(
            ResourceLocation.fromNamespaceAndPath("minecraft", "blindness"), new MobEffect(MobEffectCategory.HARMFUL, 0x1F1F23));
}
