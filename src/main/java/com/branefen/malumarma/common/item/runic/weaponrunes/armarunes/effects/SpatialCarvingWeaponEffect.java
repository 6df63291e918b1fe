/*
 * Performs a short teleport slash: on trigger the server moves the player along their look
 * direction, plays entry and exit sounds and particles, and damages each living entity in a box
 * covering the path, firing the weapon's runes on each one. The path is first sampled by
 * containsIndestructibleBlock, and the move is abandoned if it crosses a block that is unbreakable
 * or harder than 50. While the rune applies, passiveEffect keeps one attribute modifier on attack
 * damage and sweeping damage ratio, and removeEffect takes it off; both find it through
 * modifierLocation.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.effects;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.common.item.runic.RunicWeaponContext;
import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.IArmaRuneEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;
import com.branefen.malumarma.registry.ArmaItemRegistry;
import com.branefen.malumarma.registry.ArmaSoundEventsRegistry;
import com.branefen.malumarma.registry.vfx.ArmaParticleEffectTypes;
import com.branefen.malumarma.vfx.networked.SpatialCarveExitParticleEffect;
import com.sammy.malum.registry.common.MalumDamageTypes;
import com.sammy.malum.registry.common.MalumParticleEffectTypes;
import com.sammy.malum.registry.common.magic.MalumSpiritTypes;
import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectColorData;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import team.lodestar.lodestone.helpers.DamageTypeHelper;
import team.lodestar.lodestone.helpers.SoundHelper;

public class SpatialCarvingWeaponEffect implements IArmaRuneEffect {
    /**
     * Base slash length in blocks for unempowered triggers; empowered ones use 12 instead.
     */
    private static double SLASH_DISTANCE = 6;
    /**
     * Flat damage of the extra hit on each entity along the path, independent of the player's
     * attributes.
     */
    private static final float MAGIC_DAMAGE = 6f;

    /**
     * One id shared by the attack damage and sweeping ratio modifiers, so passiveEffect can
     * replace them and removeEffect can find them.
     */
    ResourceLocation modifierLocation = MalumArma.armaPath("spatial_carving_damage_reduction");

    @Override
    public void triggerEffect(LivingEntity user, ItemStack weapon, ItemStack rune, boolean isEmpowered) {
        Level level = user.level();

        if (level.isClientSide()) return;

        ServerLevel serverLevel = level.getServer().getLevel(level.dimension());

        double slashDistance = SLASH_DISTANCE;
        if (isEmpowered)
            slashDistance = 12;

        // Reach above 5 lengthens the slash and reach below 5 shortens it: with a block
        // interaction range of 4.5, an unempowered slash covers 5.5 blocks and an empowered one
        // 11.5.
        double extendedDistance = slashDistance + (user.getAttribute(Attributes.BLOCK_INTERACTION_RANGE).getValue() - 5.0D);
        // Triggering requires a Player user, since the user is cast to one here.
        Player player = (Player) user;

        // Start and end are feet positions, so both the obstacle check and the teleport follow a
        // line at foot level.
        Vec3 startPos = player.position();
        Vec3 endPos = startPos.add(player.getLookAngle().scale(extendedDistance));

        // The check runs before any sound, particle or movement, so a blocked path leaves the
        // player in place with nothing shown.
        if (containsIndestructibleBlock(level, startPos, endPos))
            return;

        SoundHelper.playSound(user, ArmaSoundEventsRegistry.SPATIAL_CARVE_ENTER.get(), 2, 1);
        // Effects are raised by half the user's height so they centre on the body rather than the
        // feet.
        ArmaParticleEffectTypes.SPATIAL_CARVE_ENTER.createEffect(new Vec3(startPos.x, startPos.y + (user.getBbHeight() / 2), startPos.z)).color(new MalumNetworkedParticleEffectColorData(MalumSpiritTypes.ELDRITCH_SPIRIT)).spawn(serverLevel);

        player.teleportTo(endPos.x, endPos.y, endPos.z);
        // Resetting fall distance keeps a fall that began before the jump from dealing damage
        // after it.
        player.fallDistance = 0;

        SoundHelper.playSound(player, ArmaSoundEventsRegistry.SPATIAL_CARVE_EXIT.get(), 2, 1);
        // The exit effect also receives the start point and the empowered flag, giving it both
        // ends of the path.
        ArmaParticleEffectTypes.SPATIAL_CARVE_EXIT.createEffect(new Vec3(endPos.x, endPos.y + (user.getBbHeight() / 2), endPos.z)).color(new MalumNetworkedParticleEffectColorData(MalumSpiritTypes.ELDRITCH_SPIRIT)).customData(new SpatialCarveExitParticleEffect.SpatialCarveExitEffectData(new Vec3(startPos.x, startPos.y + (user.getBbHeight() / 2), startPos.z), isEmpowered)).spawn(serverLevel);

        for (int i = 0; i < 4; i++)
            MalumParticleEffectTypes.SCYTHE_SLASH.createEffect().originatesFrom(user).color(MalumSpiritTypes.ELDRITCH_SPIRIT).upwardOffset(-0.4f).forwardOffset(0.2f).randomSlashRotation(user.getRandom()).mirroredRandomly(user.getRandom()).spawn(serverLevel);

        // The box is axis-aligned around both ends and grown by 0.75, so a diagonal slash sweeps a
        // wider area than the line walked.
        AABB hitBox = new AABB(startPos, endPos).inflate(0.75);

        List<LivingEntity> hitEntities = level.getEntitiesOfClass(LivingEntity.class, hitBox, e -> e != user && e.isAlive());

        for (LivingEntity entity : hitEntities) {
            if (entity.isAlive()) {
                // Clearing invulnerableTime before each step lets the voodoo damage, the player's
                // own attack and the rune triggers all land in one tick instead of later hits
                // being absorbed by hurt immunity.
                entity.invulnerableTime = 0;
                entity.hurt(DamageTypeHelper.create(level, MalumDamageTypes.VOODOO), MAGIC_DAMAGE);
                entity.invulnerableTime = 0;
                player.attack(entity);
                entity.invulnerableTime = 0;

                // Each hit entity gets its own context built with a new spatial carving rune stack
                // and the current game time, and then all rune trigger types run against it.
                RunicWeaponContext ctx = new RunicWeaponContext(weapon, ArmaItemRegistry.RUNE_OF_SPATIAL_CARVING.toStack(), player, entity, level, false, level.getGameTime(), 0, 0, true);
                WeaponHelper.triggerRunes(ctx, WeaponHelper.RuneTriggerType.ALL);
            }
        }
    }

    @Override public void passiveEffect(LivingEntity user, ItemStack weapon, ItemStack rune, boolean isEmpowered) {
        if (!(user instanceof Player player)) return;

        AttributeInstance attackDamageAttribute = player.getAttribute(Attributes.ATTACK_DAMAGE);
        AttributeInstance sweepingDamageAttribute = player.getAttribute(Attributes.SWEEPING_DAMAGE_RATIO);

        if (attackDamageAttribute == null) return;

        AttributeModifier attackDamageExisting = attackDamageAttribute.getModifier(modifierLocation);
        AttributeModifier sweepingDamageExisting = sweepingDamageAttribute.getModifier(modifierLocation);

        // Removing any earlier copy before adding keeps repeated passive calls from stacking the
        // modifier.
        if (attackDamageExisting != null)
            attackDamageAttribute.removeModifier(attackDamageExisting);

        if (sweepingDamageExisting != null)
            sweepingDamageAttribute.removeModifier(sweepingDamageExisting);

        // ADD_MULTIPLIED_TOTAL scales the final value by 1 plus this amount, so 8 attack damage
        // becomes 6 normally and 0.4 when empowered; the sweeping ratio is scaled the same way.
        double damageMultiplier = isEmpowered ? -0.95 : -0.25;

        if (damageMultiplier != 0) {
            AttributeModifier modifier = new AttributeModifier(modifierLocation, damageMultiplier, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);

            // Transient modifiers are not saved with the entity, so after a reload the reduction
            // returns only when passiveEffect runs again.
            sweepingDamageAttribute.addTransientModifier(modifier);
            attackDamageAttribute.addTransientModifier(modifier);
        }
    }

    @Override public void removeEffect(LivingEntity user, ItemStack weapon, ItemStack rune) {
        if (!(user instanceof Player player)) return;

        // The sweeping modifier is cleared before the attack damage check, so a missing attack
        // damage attribute does not stop it from being removed.
        AttributeInstance sweepingDamageAttribute = player.getAttribute(Attributes.SWEEPING_DAMAGE_RATIO);
        if (sweepingDamageAttribute != null) {
            AttributeModifier sweepingExisting = sweepingDamageAttribute.getModifier(modifierLocation);
            if (sweepingExisting != null)
                sweepingDamageAttribute.removeModifier(sweepingExisting);
        }

        AttributeInstance attribute = player.getAttribute(Attributes.ATTACK_DAMAGE);

        if (attribute == null) return;

        AttributeModifier existing = attribute.getModifier(modifierLocation);
        if (existing != null)
            attribute.removeModifier(existing);
    }

    @Override public void appendTooltip(ItemStack rune, ItemStack weapon, List<Component> tooltip, boolean isEmpowered) {
        if(isEmpowered) {
            tooltip.add(Component.translatable("tooltip.malumarma.spatial_carving.detrimental_description").withColor(WeaponHelper.getSpiritFromRune(rune).getPrimaryColor().brighter().getRGB()).withStyle(ChatFormatting.ITALIC));
        } else {
            tooltip.add(Component.translatable("tooltip.malumarma.spatial_carving.description").withColor(WeaponHelper.getSpiritFromRune(rune).getPrimaryColor().brighter().getRGB()).withStyle(ChatFormatting.ITALIC));
        }
    }

    public static boolean containsIndestructibleBlock(Level level, Vec3 start, Vec3 end) {
        // Samples every quarter block: a 5.5 block path gives 22 samples, the first 0.25 past the
        // start and the last at the end.
        int steps = (int)(start.distanceTo(end) * 4);
        Vec3 direction = end.subtract(start).normalize();
        Vec3 stepPos = start;

        for (int i = 0; i < steps; i++) {
            stepPos = stepPos.add(direction.scale(0.25));
            BlockPos pos = BlockPos.containing(stepPos);
            BlockState state = level.getBlockState(pos);

            if (!state.isAir()) {
                float hardness = state.getDestroySpeed(level, pos);
                // A negative destroy speed marks an unbreakable block, and anything above 50 also
                // stops the slash; air is skipped without reading its hardness.
                if (hardness < 0 || hardness > 50) {
                    return true;
                }
            }
        }
        return false;
    }
}
