// Stand-in for Wayward Attributes' WaywardAttributeTypes: the sweeping damage radius attribute, registered at class load.
package team.lodestar.wayward_attributes.registry;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

public class WaywardAttributeTypes {
    public static final Holder<Attribute> SWEEPING_DAMAGE_RADIUS = BuiltInRegistries.ATTRIBUTE.register(
            ResourceLocation.fromNamespaceAndPath("wayward_attributes", "sweeping_damage_radius"),
            new RangedAttribute("attribute.name.wayward_attributes.sweeping_damage_radius", 1, 0, 64).setSyncable(true));
}
