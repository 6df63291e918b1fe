// Stand-in for Lodestone's CurioHelper: looks through an entity's worn and cosmetic curios.
package team.lodestar.lodestone.helpers;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;

public class CurioHelper {
    public static boolean hasCurioEquipped(LivingEntity entity, Item item) {
        return findCurio(stack -> stack.getItem() == item, entity).isPresent();
    }

    public static Optional<ItemStack> findCurio(Predicate<ItemStack> filter, LivingEntity entity) {
        return CuriosApi.getCuriosInventory(entity).flatMap(inventory -> inventory.findCurio(filter));
    }

    public static Optional<ItemStack> findCosmeticCurio(Predicate<ItemStack> filter, LivingEntity entity) {
        return CuriosApi.getCuriosInventory(entity).flatMap(inventory -> inventory.findCosmetic(filter));
    }
}
