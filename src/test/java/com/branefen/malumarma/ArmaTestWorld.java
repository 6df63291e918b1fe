package com.branefen.malumarma;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLauncher;

/** Boots the mod through the stand-in host once, and builds fresh worlds, players and targets. */
public final class ArmaTestWorld {
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player;
    public final LivingEntity target;
    private ItemStack cursor = ItemStack.EMPTY;

    public ArmaTestWorld() {
        StandInLauncher.boot();
        player = new ServerPlayer(level, UUID.randomUUID(), "Tester");
        level.addFreshEntity(player);
        target = EntityType.ZOMBIE.create(level);
        target.setPos(0, 0, 1);
        level.addFreshEntity(target);
    }

    /** A new stack of the item with the given runes clicked onto it, one click per rune. */
    public ItemStack weapon(Supplier<? extends Item> weapon, Supplier<? extends Item>... runes) {
        ItemStack stack = new ItemStack(weapon.get());
        for (Supplier<? extends Item> rune : runes) {
            click(stack, new ItemStack(rune.get()));
        }
        return stack;
    }

    /** A right click of the cursor stack onto the stack in a slot, as in an inventory screen. */
    public boolean click(ItemStack slotStack, ItemStack carried) {
        cursor = carried;
        return slotStack.getItem().overrideOtherStackedOnMe(slotStack, carried, new Slot(slotStack), ClickAction.SECONDARY,
                player, SlotAccess.of(() -> cursor, s -> cursor = s));
    }

    public ItemStack cursor() {
        return cursor;
    }

    public ItemStack hold(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}
