// Stand-in for Malum's AbstractMalumCurioItem: an item worn in a curio slot, with the look of its trinket kind.
package com.sammy.malum.common.item.curiosities.curios;

import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public abstract class AbstractMalumCurioItem extends Item implements ICurioItem {
    public final MalumTrinketType type;

    public AbstractMalumCurioItem(Properties properties, MalumTrinketType type) {
        super(properties);
        this.type = type;
    }

    public enum MalumTrinketType {
        GILDED
    }
}
