// Stand-in for Minecraft's Player: an inventory-backed living entity that attacks, uses items and has cooldowns.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import team.lodestar.lodestone.registry.common.LodestoneAttributes;
import team.lodestar.wayward_attributes.registry.WaywardAttributeTypes;

import top.theillusivec4.curios.api.CuriosApi;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final String name;
    private float attackStrengthScale = 1f;
    // What displayClientMessage and sendSystemMessage showed the player.
    public final List<Component> receivedMessages = new ArrayList<>();

    public Player(Level level, UUID uuid, String name) {
        super(EntityType.PLAYER, level);
        setUUID(uuid);
        this.name = name;
        getAttributes().register(LodestoneAttributes.MAGIC_DAMAGE);
        getAttributes().register(WaywardAttributeTypes.SWEEPING_DAMAGE_RADIUS);
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1);
        getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.1);
    }

    public Component getName() {
        return Component.literal(name);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.setItem(inventory.selected, stack);
        else inventory.offhand.set(0, stack);
        detectEquipmentUpdates();
    }

    /**
     * Ignores partialTick and the attack speed, and returns whatever setAttackStrengthScale last
     * stored (1 at first). Vanilla derives this from the ticks since the last swing.
     */
    public float getAttackStrengthScale(float partialTick) {
        return attackStrengthScale;
    }

    public void setAttackStrengthScale(float scale) {
        attackStrengthScale = scale;
    }

    @Override
    public void tick() {
        super.tick();
        inventory.tick();
        cooldowns.tick();
    }

    // Damage is the attack damage attribute times the attack strength; a hit runs the weapon's hurtEnemy, then knocks back.
    public void attack(Entity target) {
        detectEquipmentUpdates();
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE) * getAttackStrengthScale(0.5f);
        if (!target.hurt(damageSources().playerAttack(this), damage)) return;
        ItemStack weapon = getMainHandItem();
        if (target instanceof LivingEntity living) {
            weapon.hurtEnemy(living, this);
            // Every hit here pushes with 0.4 plus half the knockback value. Vanilla leaves the 0.4
            // base push to the target's hurt and adds half the knockback value only when it is
            // above zero.
            float knockback = (float) getAttributeValue(Attributes.ATTACK_KNOCKBACK) + (isSprinting() ? 1 : 0);
            living.knockback(0.4 + knockback * 0.5, Mth.sin(getYRot() * Mth.DEG_TO_RAD), -Mth.cos(getYRot() * Mth.DEG_TO_RAD));
        }
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        receivedMessages.add(message);
    }

    // The player stays in the level; only curios whose drop rule says so leave it.
    @Override
    protected void dropAllDeathLoot(DamageSource source) {
        CuriosApi.onDeath(this, source, true);
    }
}
