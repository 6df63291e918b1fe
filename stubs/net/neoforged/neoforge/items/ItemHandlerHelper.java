// Stand-in for NeoForge's ItemHandlerHelper: hands an item to a player.
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    // What does not fit in the inventory is lost, since the stand-in has no dropped item entities.
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        player.getInventory().add(stack);
    }
}
