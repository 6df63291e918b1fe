// Stand-in for Lodestone's WorldEventInstance: a ticking effect kept by WorldEventHandler until discarded.
package team.lodestar.lodestone.systems.worldevent;

import net.minecraft.world.level.Level;

public abstract class WorldEventInstance {
    public boolean discarded;

    public void tick(Level level) {
    }

    public void end(Level level) {
        discarded = true;
    }

    public boolean isDiscarded() {
        return discarded;
    }
}
