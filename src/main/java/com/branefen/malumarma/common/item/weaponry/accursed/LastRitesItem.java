/*
 * Implements a sword with a main-hand magic damage bonus and a "primed" flag stored in a
 * LAST_RITES_STATE data component on the stack. Ordinary hits stack MALICE on the wielder. Using
 * the item while under MALICE flips the flag, and the next hit while primed spends all stacked
 * MALICE on a bonus VOODOO strike. Every state change goes through setExecutionSwingState, which
 * only rewrites an existing component, so a stack without one never primes, never deals bonus
 * damage and never gains MALICE from hits. Losing MALICE for any reason unprimes the stack on its
 * next inventory tick.
 */
package com.branefen.malumarma.common.item.weaponry.accursed;

import com.branefen.malumarma.core.systems.helpers.WeaponHelper;
import com.branefen.malumarma.data.components.LastRitesStateComponent;
import com.branefen.malumarma.registry.ArmaDataComponentRegistry;
import com.branefen.malumarma.registry.ArmaMobEffectRegistry;
import com.sammy.malum.registry.common.MalumDamageTypes;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

import team.lodestar.lodestone.helpers.DamageTypeHelper;
import team.lodestar.lodestone.registry.common.LodestoneAttributes;
import team.lodestar.lodestone.systems.item.LodestoneItemProperties;
import team.lodestar.lodestone.systems.item.tools.LodestoneSwordItem;

public class LastRitesItem extends LodestoneSwordItem implements IAccursedWeaponItem {
    public LastRitesItem(Tier tier, float attackDamage, float attackSpeed, float magicDamage, LodestoneItemProperties properties) {
        // The magic damage is a flat ADD_VALUE modifier under
        // LodestoneAttributes.BASE_MAGIC_DAMAGE, counted only while the item is held in the main
        // hand.
        super(tier, attackDamage, attackSpeed, properties.mergeAttributes(ItemAttributeModifiers.builder()
                .add(LodestoneAttributes.MAGIC_DAMAGE,
                        new AttributeModifier(LodestoneAttributes.BASE_MAGIC_DAMAGE, magicDamage, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .build()));
    }

    /**
     * Maps the stored state to a number: -1 when the stack has no state component, 1 when primed,
     * 0 when unprimed.
     */
    public static int getStateDisplay(ItemStack stack) {
        LastRitesStateComponent data = stack.get(ArmaDataComponentRegistry.LAST_RITES_STATE);

        if (data == null) {
            return -1;
        } else if (data.primed()) {
            return 1;
        } else {
            return 0;
        }

    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);
        if (entity instanceof LivingEntity livingEntity) {
            MobEffectInstance maliceEffect = livingEntity.getEffect(ArmaMobEffectRegistry.MALICE);

            // Without this, a stack primed during an earlier MALICE window would stay primed after
            // the effect expired or was spent.
            if (maliceEffect == null) {
                setExecutionSwingState(stack, null);
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack weapon = player.getItemInHand(hand);
        MobEffectInstance maliceEffect = player.getEffect(ArmaMobEffectRegistry.MALICE);

        if (maliceEffect == null) {
            return InteractionResultHolder.pass(weapon);
        }
        // The cooldown check comes after the MALICE check, and failing either passes without
        // touching the state.
        if (player.getCooldowns().isOnCooldown(weapon.getItem())) {
            return InteractionResultHolder.pass(weapon);
        }

        // With MALICE present this toggles the flag, so using the item twice in a row unprimes it
        // again.
        setExecutionSwingState(weapon, maliceEffect);

        return InteractionResultHolder.sidedSuccess(weapon, level.isClientSide);
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        LastRitesStateComponent stateComponent = stack.get(ArmaDataComponentRegistry.LAST_RITES_STATE);
        MobEffectInstance maliceEffect = attacker.getEffect(ArmaMobEffectRegistry.MALICE);

        if (stateComponent != null) {
            if (stateComponent.primed()) {
                if (maliceEffect != null){
                    // consumeMaliceAndGiveFloat returns the amplifier and removes the effect, so
                    // the multiplier is the MALICE level count. For example, amplifier 2 gives 3,
                    // and with a base physical damage of 5 and ATTACK_DAMAGE 6 the strike deals 5
                    // * (3 * 6) = 90.
                    float baseDamageAmp = consumeMaliceAndGiveFloat(attacker) + 1f;
                    float finalDamage = (float) (WeaponHelper.getBaseWeaponPhysicalDamage(stack) * (baseDamageAmp * (attacker.getAttributeValue(Attributes.ATTACK_DAMAGE))));

                    // This is an extra hit on top of the normal swing, dealt as VOODOO damage
                    // credited to the attacker.
                    target.hurt(DamageTypeHelper.create(MalumDamageTypes.VOODOO, attacker), finalDamage);
                }

                // maliceEffect was read before consumption, so a primed stack always ends unprimed
                // here: it is toggled from true, or forced false when there was no MALICE.
                setExecutionSwingState(stack, maliceEffect);
            }
            // Runs on every hit by a stack that has a state component, primed or not. After a
            // consuming strike the effect is gone, so MALICE restarts at amplifier 0; otherwise it
            // climbs one level, up to 9.
            applyMalice(attacker, 80); // 4s
        }

        return true;
    }

    /**
     * Does nothing when the stack has no component. With a MALICE effect it flips primed; without
     * one it forces primed to false.
     */
    public void setExecutionSwingState(ItemStack weapon, MobEffectInstance maliceEffect) {
        LastRitesStateComponent stateComponent = weapon.get(ArmaDataComponentRegistry.LAST_RITES_STATE);

        if (stateComponent != null) {
            if(maliceEffect != null) {
                if (!stateComponent.primed()) {
                    weapon.set(ArmaDataComponentRegistry.LAST_RITES_STATE, new LastRitesStateComponent(true));
                }
                else  {
                    weapon.set(ArmaDataComponentRegistry.LAST_RITES_STATE, new LastRitesStateComponent(false));
                }
            }
            else {
                weapon.set(ArmaDataComponentRegistry.LAST_RITES_STATE, new LastRitesStateComponent(false));
            }
        }
    }
}
