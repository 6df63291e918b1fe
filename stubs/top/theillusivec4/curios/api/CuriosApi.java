// Stand-in for Curios' CuriosApi: each living entity's curio inventory, slot-count modifiers, and the death hook.
package top.theillusivec4.curios.api;

import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

public class CuriosApi {
    private static final Map<LivingEntity, CuriosInventory> INVENTORIES = new WeakHashMap<>();
    private static final Map<String, Holder<Attribute>> SLOT_ATTRIBUTES = new HashMap<>();

    public static Optional<CuriosInventory> getCuriosInventory(LivingEntity entity) {
        return Optional.of(INVENTORIES.computeIfAbsent(entity, CuriosInventory::new));
    }

    // A modifier on one of these changes how many slots of that type the wearer has.
    public static Holder<Attribute> getSlotAttribute(String slot) {
        return SLOT_ATTRIBUTES.computeIfAbsent(slot, s -> Holder.direct(new Attribute("curios.identifier." + s, 0) {
        }));
    }

    public static void addSlotModifier(Multimap<Holder<Attribute>, AttributeModifier> map, String slot, ResourceLocation id,
                                       double amount, AttributeModifier.Operation operation) {
        map.put(getSlotAttribute(slot), new AttributeModifier(id, amount, operation));
    }

    // Called when the entity dies: applies each worn curio's drop rule and returns the stacks to drop.
    public static List<ItemStack> onDeath(LivingEntity entity, DamageSource source, boolean recentlyHit) {
        CuriosInventory inventory = INVENTORIES.get(entity);
        return inventory == null ? List.of() : inventory.handleDeath(source, recentlyHit);
    }
}
