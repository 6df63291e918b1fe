// Stand-in for Minecraft's LivingEntity: health, attributes, mob effects, held items, damage, death and knockback.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;

public class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    // Copy of the main-hand stack whose attribute modifiers are applied.
    private ItemStack lastMainHand = ItemStack.EMPTY;
    private float health;
    private float lastHurt;
    private boolean dead;
    private boolean climbing;
    public float yHeadRot;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        // Touching Attributes registers the vanilla ones; then every registered attribute, the libraries' too, is carried.
        Attributes.MAX_HEALTH.value();
        BuiltInRegistries.ATTRIBUTE.holders().forEach(attributes::register);
        health = getMaxHealth();
    }

    public AttributeMap getAttributes() {
        return attributes;
    }

    @Nullable
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    /**
     * No LivingHealEvent is posted here, unlike NeoForge, where listeners can change or cancel the
     * heal.
     */
    public void heal(float amount) {
        if (health > 0) setHealth(health + amount);
    }

    public boolean isDeadOrDying() {
        return health <= 0;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && !isDeadOrDying();
    }

    public boolean onClimbable() {
        return climbing;
    }

    public void setOnClimbable(boolean climbing) {
        this.climbing = climbing;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect.value());
    }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect.value());
    }

    // A new effect starts; one already running takes the higher amplifier or the longer duration.
    public boolean addEffect(MobEffectInstance instance) {
        // No MobEffectEvent is posted and canBeAffected is not asked, unlike NeoForge, where
        // listeners can block or see an added effect.
        MobEffect effect = instance.getEffect().value();
        MobEffectInstance existing = activeEffects.get(effect);
        if (existing == null) {
            activeEffects.put(effect, instance);
            effect.addAttributeModifiers(attributes, instance.getAmplifier());
            return true;
        }
        if (!existing.update(instance)) return false;
        effect.addAttributeModifiers(attributes, existing.getAmplifier());
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance removed = activeEffects.remove(effect.value());
        if (removed == null) return false;
        effect.value().removeAttributeModifiers(attributes);
        return true;
    }

    protected void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            MobEffect effect = instance.getEffect().value();
            if (activeEffects.get(effect) != instance) continue;
            if (instance.tick(this)) {
                // Re-applied each tick so an amplifier changed through update() shows in the modifiers.
                effect.addAttributeModifiers(attributes, instance.getAmplifier());
            } else {
                activeEffects.remove(effect);
                effect.removeAttributeModifiers(attributes);
            }
        }
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
        detectEquipmentUpdates();
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    @Override
    public ItemStack getWeaponItem() {
        return getMainHandItem();
    }

    /**
     * Always MAIN_HAND here, unlike Minecraft, which returns the hand last used to start using an
     * item.
     */
    public InteractionHand getUsedItemHand() {
        return InteractionHand.MAIN_HAND;
    }

    // Moves the main-hand item's attribute modifiers over when the held stack has changed.
    public void detectEquipmentUpdates() {
        // Only the main hand is compared, unlike Minecraft, which checks every equipment slot and
        // moves each one's modifiers.
        ItemStack current = getMainHandItem();
        if (ItemStack.matches(current, lastMainHand)) return;
        lastMainHand.getAttributeModifiers().forEach(EquipmentSlot.MAINHAND, attributes::removeModifier);
        current.getAttributeModifiers().forEach(EquipmentSlot.MAINHAND, attributes::replaceModifier);
        lastMainHand = current.copy();
    }

    @Override
    public void tick() {
        super.tick();
        if (invulnerableTime > 0) invulnerableTime--;
        tickEffects();
        detectEquipmentUpdates();
    }

    // While invulnerableTime is above 10 only the part of a hit above the last one lands.
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // No armor, absorption, shield blocking, LivingIncomingDamageEvent or
        // LivingDamageEvent.Post here, unlike NeoForge's LivingEntity, which runs all of these.
        if (level().isClientSide || isDeadOrDying() || isRemoved()) return false;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            float excess = amount - lastHurt;
            lastHurt = amount;
            amount = excess;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
        }
        LivingDamageEvent.Pre event = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, amount));
        float damage = event.getNewDamage();
        if (damage > 0) setHealth(health - damage);
        if (isDeadOrDying()) die(source);
        return true;
    }

    public void die(DamageSource source) {
        if (dead) return;
        if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) return;
        dead = true;
        dropAllDeathLoot(source);
    }

    // A plain entity is gone once dead; players stay in the level.
    protected void dropAllDeathLoot(DamageSource source) {
        // Discards at once, unlike Minecraft, which drops loot here and removes the entity only
        // after its death animation.
        discard();
    }

    // Pushes away from (x, z), the direction of whoever caused the knockback.
    public void knockback(double strength, double x, double z) {
        LivingKnockBackEvent event = NeoForge.EVENT_BUS.post(new LivingKnockBackEvent(this, (float) strength, x, z));
        if (event.isCanceled()) return;
        double resistance = attributes.hasAttribute(Attributes.KNOCKBACK_RESISTANCE) ? getAttributeValue(Attributes.KNOCKBACK_RESISTANCE) : 0;
        strength = event.getStrength() * (1 - resistance);
        if (strength <= 0) return;
        Vec3 motion = getDeltaMovement();
        Vec3 push = new Vec3(event.getRatioX(), 0, event.getRatioZ()).normalize().scale(strength);
        setDeltaMovement(motion.x / 2 - push.x, onGround() ? Math.min(0.4, motion.y / 2 + strength) : motion.y, motion.z / 2 - push.z);
    }
}
