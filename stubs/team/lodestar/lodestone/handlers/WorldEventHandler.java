// Stand-in for Lodestone's WorldEventHandler: per-level world events, ticked by Level.tick().
package team.lodestar.lodestone.handlers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.level.Level;
import team.lodestar.lodestone.systems.worldevent.WorldEventInstance;

public class WorldEventHandler {
    private static final Map<Level, List<WorldEventInstance>> EVENTS = new WeakHashMap<>();

    public static <T extends WorldEventInstance> T addWorldEvent(Level level, T event) {
        getWorldEvents(level).add(event);
        return event;
    }

    public static List<WorldEventInstance> getWorldEvents(Level level) {
        return EVENTS.computeIfAbsent(level, l -> new ArrayList<>());
    }

    public static void tick(Level level) {
        List<WorldEventInstance> events = EVENTS.get(level);
        if (events == null) {
            return;
        }
        for (WorldEventInstance event : new ArrayList<>(events)) {
            if (!event.isDiscarded()) {
                event.tick(level);
            }
        }
        events.removeIf(WorldEventInstance::isDiscarded);
    }
}
