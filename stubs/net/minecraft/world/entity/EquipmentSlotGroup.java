// Stand-in for Minecraft's EquipmentSlotGroup: the slots an item's attribute modifier applies in.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public enum EquipmentSlotGroup implements Predicate<EquipmentSlot> {
    ANY,
    MAINHAND,
    OFFHAND,
    HAND,
    FEET,
    LEGS,
    CHEST,
    HEAD,
    ARMOR;

    @Override
    public boolean test(EquipmentSlot slot) {
        return switch (this) {
            case ANY -> true;
            case HAND -> slot == EquipmentSlot.MAINHAND || slot == EquipmentSlot.OFFHAND;
            case ARMOR -> slot != EquipmentSlot.MAINHAND && slot != EquipmentSlot.OFFHAND;
            default -> name().equals(slot.name());
        };
    }
}
