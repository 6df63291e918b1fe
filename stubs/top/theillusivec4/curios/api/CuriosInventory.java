// Stand-in for Curios' per-entity curio inventory: worn and cosmetic stacks per slot type, with slot counts
// from a base value plus the slot modifiers of the worn curios.
package top.theillusivec4.curios.api;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class CuriosInventory {
    /**
     * Each slot type starts from this fixed count here, whereas Curios reads each slot type's size
     * from its slot data.
     */
    private static final Map<String, Integer> BASE_SLOTS = Map.of("charm", 1, "ring", 2, "necklace", 1, "belt", 1, "brooch", 1, "rune", 2);

    private final LivingEntity wearer;
    private final Map<String, List<ItemStack>> curios = new LinkedHashMap<>();
    private final Map<String, List<ItemStack>> cosmetics = new LinkedHashMap<>();

    public CuriosInventory(LivingEntity wearer) {
        this.wearer = wearer;
    }

    public List<ItemStack> getStacks(String slot) {
        return curios.computeIfAbsent(slot, s -> new ArrayList<>());
    }

    public List<ItemStack> getCosmeticStacks(String slot) {
        return cosmetics.computeIfAbsent(slot, s -> new ArrayList<>());
    }

    public int getSlots(String slot) {
        double add = 0, base = 0, total = 1;
        for (Map.Entry<String, List<ItemStack>> entry : curios.entrySet()) {
            for (int i = 0; i < entry.getValue().size(); i++) {
                for (AttributeModifier modifier : modifiers(entry.getKey(), i).get(CuriosApi.getSlotAttribute(slot))) {
                    switch (modifier.operation()) {
                        case ADD_VALUE -> add += modifier.amount();
                        case ADD_MULTIPLIED_BASE -> base += modifier.amount();
                        case ADD_MULTIPLIED_TOTAL -> total *= 1 + modifier.amount();
                    }
                }
            }
        }
        return (int) ((BASE_SLOTS.getOrDefault(slot, 0) + add) * (1 + base) * total);
    }

    // Wears the stack if a slot of that type is free; its attribute modifiers apply to the wearer while worn.
    public boolean equip(String slot, ItemStack stack) {
        List<ItemStack> stacks = getStacks(slot);
        if (stacks.size() >= getSlots(slot)) {
            return false;
        }
        stacks.add(stack);
        wearer.getAttributes().addTransientAttributeModifiers(modifiers(slot, stacks.size() - 1));
        return true;
    }

    public boolean equipCosmetic(String slot, ItemStack stack) {
        List<ItemStack> stacks = getCosmeticStacks(slot);
        if (stacks.size() >= getSlots(slot)) {
            return false;
        }
        stacks.add(stack);
        return true;
    }

    public Optional<ItemStack> findCurio(Predicate<ItemStack> filter) {
        return curios.values().stream().flatMap(List::stream).filter(filter).findFirst();
    }

    public Optional<ItemStack> findCosmetic(Predicate<ItemStack> filter) {
        return cosmetics.values().stream().flatMap(List::stream).filter(filter).findFirst();
    }

    List<ItemStack> handleDeath(DamageSource source, boolean recentlyHit) {
        List<ItemStack> dropped = new ArrayList<>();
        handleDeath(curios, false, source, recentlyHit, dropped);
        handleDeath(cosmetics, true, source, recentlyHit, dropped);
        return dropped;
    }

    // Takes off every stack whose drop rule does not keep it; a worn one's modifiers leave the wearer with it.
    private void handleDeath(Map<String, List<ItemStack>> slots, boolean cosmetic, DamageSource source, boolean recentlyHit,
                             List<ItemStack> dropped) {
        for (Map.Entry<String, List<ItemStack>> entry : slots.entrySet()) {
            List<ItemStack> stacks = entry.getValue();
            for (int i = stacks.size() - 1; i >= 0; i--) {
                ItemStack stack = stacks.get(i);
                ICurio.DropRule rule = stack.getItem() instanceof ICurioItem curio
                        ? curio.getDropRule(new SlotContext(entry.getKey(), wearer, i, cosmetic, true), source, recentlyHit, stack)
                        : ICurio.DropRule.DEFAULT;
                // A DEFAULT rule drops the stack here just as ALWAYS_DROP does, whereas in Curios
                // DEFAULT follows the game's own rules, such as keepInventory keeping the item and
                // Curse of Vanishing destroying it.
                if (rule == ICurio.DropRule.ALWAYS_KEEP) {
                    continue;
                }
                if (!cosmetic) {
                    wearer.getAttributes().removeAttributeModifiers(modifiers(entry.getKey(), i));
                }
                stacks.remove(i);
                if (rule != ICurio.DropRule.DESTROY) dropped.add(stack);
            }
        }
    }

    private Multimap<Holder<Attribute>, AttributeModifier> modifiers(String slot, int index) {
        Multimap<Holder<Attribute>, AttributeModifier> map = LinkedHashMultimap.create();
        ItemStack stack = getStacks(slot).get(index);
        if (stack.getItem() instanceof ICurioItem curio) {
            curio.addAttributeModifiers(map, new SlotContext(slot, wearer, index, false, true), stack);
        }
        return map;
    }
}
