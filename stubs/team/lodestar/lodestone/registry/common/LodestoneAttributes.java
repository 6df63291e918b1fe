// Stand-in for Lodestone's LodestoneAttributes: the magic damage attribute, registered at class load.
package team.lodestar.lodestone.registry.common;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

public class LodestoneAttributes {
    public static final Holder<Attribute> MAGIC_DAMAGE = BuiltInRegistries.ATTRIBUTE.register(
            ResourceLocation.fromNamespaceAndPath("lodestone", "magic_damage"),
            new RangedAttribute("attribute.name.lodestone.magic_damage", 0, 0, 2048).setSyncable(true));
    public static final ResourceLocation BASE_MAGIC_DAMAGE = ResourceLocation.fromNamespaceAndPath("lodestone", "base_magic_damage");
}
