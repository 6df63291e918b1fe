// Stand-in for Lodestone's SoundHelper: plays a sound at an entity (recorded by its level).
package team.lodestar.lodestone.helpers;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;

public class SoundHelper {
    public static void playSound(Entity entity, SoundEvent sound, float volume, float pitch) {
        entity.playSound(sound, volume, pitch);
    }
}
