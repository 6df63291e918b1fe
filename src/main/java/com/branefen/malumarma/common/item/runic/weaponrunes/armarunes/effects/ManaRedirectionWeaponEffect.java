/*
 * On trigger, the server spends part of the user's soul ward and turns it into a staggered volley
 * of homing arcane bolts launched beside the user's hand. triggerEffect works out the ward cost
 * and bolt count, then calls spawnArcaneBolt once per bolt, which places each bolt with
 * getProjectileSpawnPos. When empowered, all ward is spent at 1 per bolt with an effectively
 * unlimited cap. Otherwise half the ward is spent at 2 per bolt, up to four bolts. The tooltip
 * picks its text by the same flag.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.effects;

import com.branefen.malumarma.common.entity.projectile.ArcaneBoltEntity;
import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.IArmaRuneEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;
import com.branefen.malumarma.registry.ArmaSoundEventsRegistry;
import com.sammy.malum.common.data.attachment.SoulWardData;
import com.sammy.malum.registry.common.MalumAttachmentTypes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import team.lodestar.lodestone.helpers.SoundHelper;
import team.lodestar.lodestone.registry.common.LodestoneAttributes;

public class ManaRedirectionWeaponEffect implements IArmaRuneEffect {

    /**
     * Bolt cap and ward cost per bolt for unempowered triggers; they are public and non-final and
     * are read again on each trigger.
     */
    public static int MAX_BOLTS = 4;
    public static int WARD_PER_BOLT = 2;

    @Override
    public void triggerEffect(LivingEntity user, ItemStack weapon, ItemStack rune, boolean isEmpowered) {
        int maxBolts = MAX_BOLTS;
        int wardPerBolt = WARD_PER_BOLT;
        if (isEmpowered) {
            maxBolts = 999;
            wardPerBolt = 1;
        }
        SoulWardData wardData = user.getData(MalumAttachmentTypes.SOUL_WARD);
        InteractionHand hand = user.getUsedItemHand();
        Level level = user.level();
        // Ward is only read and bolts only spawned on the server, so the client returns with
        // nothing changed.
        if (level.isClientSide) return;

        double currentWard = wardData.getSoulWard();
        if (currentWard <= 0.0) return;

        // Example: 10 ward unempowered spends 5, and 5 / 2 = 2.5 truncates to 2 bolts; empowered
        // spends all 10 at 1 each for 10 bolts.
        double wardToConsume = currentWard / 2.0;
        if (isEmpowered)
            wardToConsume = currentWard;

        int boltsToSpawn = (int) Math.min(wardToConsume / wardPerBolt, maxBolts);

        // With 1 ward unempowered, 0.5 / 2 truncates to 0, so the method returns before any ward
        // is taken.
        if (boltsToSpawn <= 0) return;

        if (boltsToSpawn > 4 && !isEmpowered)
            boltsToSpawn = 4;

        // The full computed amount is removed even when truncation drops a fraction of a bolt, so
        // 5 ward buys 2 bolts here.
        wardData.reduceSoulWard(wardToConsume);

        SoundHelper.playSound(user, ArmaSoundEventsRegistry.ARCANE_BOLT_SPAWN.get(), 0.8f, Mth.nextFloat(user.getRandom(), 0.9f, 1.5f));

        for (int i = 0; i < boltsToSpawn; i++) {
            spawnArcaneBolt(level, user, i, boltsToSpawn, weapon, hand);
        }
    }

    private void spawnArcaneBolt(Level level, LivingEntity player, int boltsFired, int boltsToSpawn, ItemStack weapon, InteractionHand hand) {
        // Bolt index i waits 2 + 2i, so four bolts wait 2, 4, 6 and 8 and are released one after
        // another rather than together.
        int spawnDelay = 2 + (boltsFired * 2);
        float velocity = 3f;
        float magicDamage = (float) player.getAttributes().getValue(LodestoneAttributes.MAGIC_DAMAGE);
        Vec3 pos = getProjectileSpawnPos(player, hand, 0.5f, 0.5f);
        ArcaneBoltEntity entity = new ArcaneBoltEntity(level, pos.x, pos.y, pos.z);
        entity.setData(player, magicDamage, spawnDelay);
        // Yaw and pitch each jitter by up to half the spread either way; the wider spread of 4
        // only applies to volleys of five or more, which need the empowered path.
        float spread = 2f;
        if (boltsToSpawn >= 5)
            spread = 4f;
        float yaw = player.getYRot() + (player.getRandom().nextFloat() - 0.5f) * spread;
        float pitch = player.getXRot() + (player.getRandom().nextFloat() - 0.5f) * spread;
        entity.shootFromRotation(player, pitch, yaw, -1, velocity, 0.0f);
        entity.setHoming();
        entity.setItem(weapon);
        level.addFreshEntity(entity);
    }

    @Override
    public void appendTooltip(ItemStack rune, ItemStack weapon, List<Component> tooltip, boolean isEmpowered) {
        if(isEmpowered) {
            tooltip.add(Component.translatable("tooltip.malumarma.mana_redirection.detrimental_description").withColor(WeaponHelper.getSpiritFromRune(rune).getPrimaryColor().brighter().getRGB()).withStyle(ChatFormatting.ITALIC));
        } else {
            tooltip.add(Component.translatable("tooltip.malumarma.mana_redirection.description").withColor(WeaponHelper.getSpiritFromRune(rune).getPrimaryColor().brighter().getRGB()).withStyle(ChatFormatting.ITALIC));
        }
    }

    public Vec3 getProjectileSpawnPos(LivingEntity player, InteractionHand hand, float distance, float spread) {
        // The angle is 225 for the main hand and 90 for the off hand, minus head yaw, which puts
        // the offset on a different side for each hand; the point also sits half a block along the
        // look vector at nine tenths of the bounding-box height.
        int angle = hand == InteractionHand.MAIN_HAND ? 225 : 90;
        double radians = Math.toRadians(angle - player.yHeadRot);

        return player.position().add(player.getLookAngle().scale(distance)).add(spread * Math.sin(radians), player.getBbHeight() * 0.9f, spread * Math.cos(radians));
    }
}
