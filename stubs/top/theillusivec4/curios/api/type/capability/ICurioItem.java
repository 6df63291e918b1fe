// Stand-in for Curios' ICurioItem: the hooks a curio item answers while worn.
package top.theillusivec4.curios.api.type.capability;

import com.google.common.collect.Multimap;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

/**
 * Curio hooks defaulting to the DEFAULT drop rule and adding no attribute modifiers.
 */
public interface ICurioItem {
    default ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, boolean recentlyHit, ItemStack stack) {
        return ICurio.DropRule.DEFAULT;
    }

    default void addAttributeModifiers(Multimap<Holder<Attribute>, AttributeModifier> map, SlotContext slotContext, ItemStack stack) {
    }
}
