// Stand-in for Lodestone's NetworkedParticleEffectExtraData: marker for an effect's extra packet payload.
package team.lodestar.lodestone.systems.network.particle;

public interface NetworkedParticleEffectExtraData {
}
