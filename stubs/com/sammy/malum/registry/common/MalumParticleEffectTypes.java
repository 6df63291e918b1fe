// Stand-in for Malum's MalumParticleEffectTypes: the networked slash a scythe-like swing draws.
package com.sammy.malum.registry.common;

import com.sammy.malum.core.systems.spirit.type.SpiritLike;
import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectColorData;
import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import team.lodestar.lodestone.systems.network.particle.NetworkedParticleEffectExtraData;
import team.lodestar.lodestone.systems.network.particle.NetworkedParticleEffectPositionData;
import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;

public class MalumParticleEffectTypes {
    public static final SlashEffectType SCYTHE_SLASH = new SlashEffectType("scythe_slash");

    public static class SlashEffectType extends MalumNetworkedParticleEffectType<NetworkedParticleEffectExtraData> {
        public SlashEffectType(String id) {
            super(id);
        }

        public SlashEffect createEffect() {
            return new SlashEffect();
        }

        @Override
        public void act(Level level, RandomSource random, NetworkedParticleEffectPositionData positionData, MalumNetworkedParticleEffectColorData colorData, NetworkedParticleEffectExtraData extraData) {
            WorldParticleBuilder.create(MalumParticles.SLASH).setColorData(colorData.getColor()).setLifetime(10).spawn(level, positionData.getAsVector());
        }

        public class SlashEffect {
            public Entity origin;
            public MalumNetworkedParticleEffectColorData color;
            public float upwardOffset, forwardOffset;

            public SlashEffect originatesFrom(Entity origin) {
                this.origin = origin;
                return this;
            }

            public SlashEffect color(SpiritLike spirit) {
                this.color = new MalumNetworkedParticleEffectColorData(spirit);
                return this;
            }

            public SlashEffect upwardOffset(float offset) {
                this.upwardOffset = offset;
                return this;
            }

            public SlashEffect forwardOffset(float offset) {
                this.forwardOffset = offset;
                return this;
            }

            // The slash's angle and mirroring only change how it is drawn; the random draws are still made.
            public SlashEffect randomSlashRotation(RandomSource random) {
                random.nextFloat();
                return this;
            }

            public SlashEffect mirroredRandomly(RandomSource random) {
                random.nextBoolean();
                return this;
            }

            public void spawn(ServerLevel level) {
                Vec3 pos = origin.position().add(0, origin.getBbHeight() / 2 + upwardOffset, 0).add(origin.getLookAngle().scale(forwardOffset));
                createEffect(pos).color(color).spawn(level);
            }
        }
    }
}
