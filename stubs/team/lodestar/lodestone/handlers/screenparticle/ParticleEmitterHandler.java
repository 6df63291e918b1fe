// Stand-in for Lodestone's ParticleEmitterHandler: lets items draw screen particles over their GUI icon.
package team.lodestar.lodestone.handlers.screenparticle;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import team.lodestar.lodestone.systems.particle.screen.ScreenParticleHolder;

public class ParticleEmitterHandler {
    public interface ItemParticleSupplier {
        default void spawnLateParticles(ScreenParticleHolder target, Level level, float partialTick, ItemStack stack, float x, float y) {
        }
    }

    // Called where the GUI draws an item icon at (x, y).
    public static void renderParticles(ScreenParticleHolder target, Level level, float partialTick, ItemStack stack, float x, float y) {
        if (stack.getItem() instanceof ItemParticleSupplier supplier) {
            target.stackX = x;
            target.stackY = y;
            supplier.spawnLateParticles(target, level, partialTick, stack, x, y);
        }
    }
}
