// Stand-in for Minecraft's ItemCooldowns: per-item cooldowns counted down by the owner's ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(Item item) {
        return getCooldownPercent(item, 0) > 0;
    }

    // int[]{start, end} in this tracker's ticks.
    public float getCooldownPercent(Item item, float partialTicks) {
        int[] cooldown = cooldowns.get(item);
        if (cooldown == null) return 0;
        float remaining = cooldown[1] - (tickCount + partialTicks);
        return remaining <= 0 ? 0 : remaining / (cooldown[1] - cooldown[0]);
    }

    public void addCooldown(Item item, int ticks) {
        cooldowns.put(item, new int[]{tickCount, tickCount + ticks});
    }

    public void removeCooldown(Item item) {
        cooldowns.remove(item);
    }

    public void tick() {
        tickCount++;
        cooldowns.values().removeIf(cooldown -> cooldown[1] <= tickCount);
    }
}
