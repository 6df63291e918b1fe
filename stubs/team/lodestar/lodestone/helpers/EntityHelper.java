// Stand-in for Lodestone's EntityHelper: lengthens or shortens an entity's active effect.
package team.lodestar.lodestone.helpers;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class EntityHelper {
    public static void extendEffect(MobEffectInstance instance, LivingEntity entity, int ticks) {
        setDuration(instance, entity, instance.getDuration() + ticks);
    }

    // An effect shortened to nothing is removed.
    public static void shortenEffect(MobEffectInstance instance, LivingEntity entity, int ticks) {
        setDuration(instance, entity, instance.getDuration() - ticks);
    }

    private static void setDuration(MobEffectInstance instance, LivingEntity entity, int duration) {
        if (duration <= 0) {
            entity.removeEffect(instance.getEffect());
            return;
        }
        instance.setDuration(duration);
    }
}
