// Stand-in for Minecraft's ItemCooldowns: per-item cooldowns counted down by the owner's ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    // The tick of this tracker each cooldown ends on.
    private final Map<Item, Integer> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(Item item) {
        return cooldowns.getOrDefault(item, 0) > tickCount;
    }

    public void addCooldown(Item item, int ticks) {
        cooldowns.put(item, tickCount + ticks);
    }

    public void tick() {
        tickCount++;
        cooldowns.values().removeIf(end -> end <= tickCount);
    }
}
