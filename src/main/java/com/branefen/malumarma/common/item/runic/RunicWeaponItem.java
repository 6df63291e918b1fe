package com.branefen.malumarma.common.item.runic;

import com.branefen.malumarma.common.item.runic.weaponrunes.IWeaponRuneEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.ArmaRuneItem;
import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.DetrimentalEmpowermentRuneItem;
import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.effects.SoulGashingWeaponEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;
import com.branefen.malumarma.data.components.RuneDataComponent;
import com.branefen.malumarma.registry.ArmaDataComponentRegistry;
import com.branefen.malumarma.registry.ArmaSoundEventsRegistry;
import com.branefen.malumarma.registry.ArmaTagsRegistry;
import com.branefen.malumarma.registry.rune.RuneWeaponEffectRegistry;
import com.branefen.malumarma.vfx.ArmaScreenParticleEffects;
import com.sammy.malum.core.systems.registry.SpiritHolder;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

import team.lodestar.lodestone.handlers.screenparticle.ParticleEmitterHandler;
import team.lodestar.lodestone.helpers.SoundHelper;
import team.lodestar.lodestone.registry.common.LodestoneAttributes;
import team.lodestar.lodestone.systems.item.LodestoneItemProperties;
import team.lodestar.lodestone.systems.item.tools.LodestoneSwordItem;
import team.lodestar.lodestone.systems.particle.screen.ScreenParticleHolder;

/**
 * A sword whose RUNES component holds socketed runes. Hits run the runes' effects, each tick runs
 * their passives, and using the weapon triggers the arma runes among them.
 */
public class RunicWeaponItem extends LodestoneSwordItem implements ParticleEmitterHandler.ItemParticleSupplier {

    /**
     * The rune effects running in the current chain on this thread. An effect already in it is
     * not run again until it leaves, so no chain can loop back into itself.
     */
    public static final ThreadLocal<Set<IWeaponRuneEffect>> ACTIVE_CHAIN = ThreadLocal.withInitial(HashSet::new);

    /**
     * Ticks each colour of transitionColor holds before it has fully blended into the next.
     */
    private static final int COLOR_PERIOD = 20;

    public RunicWeaponItem(Tier tier, float attackDamage, float attackSpeed, float magicDamage, LodestoneItemProperties properties) {
        super(tier, attackDamage, attackSpeed, properties.mergeAttributes(ItemAttributeModifiers.builder()
                .add(LodestoneAttributes.MAGIC_DAMAGE,
                        new AttributeModifier(LodestoneAttributes.BASE_MAGIC_DAMAGE, magicDamage, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .build()));
    }

    /**
     * Right-clicking a rune onto the weapon sockets one of it; the same rune stacks up in one
     * entry, and its count is what the effects scale by. Right-clicking with an empty cursor takes
     * one rune out of the last entry and ends its effect. Any other item is refused.
     */
    @Override
    public boolean overrideOtherStackedOnMe(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
        RuneDataComponent data = stack.get(ArmaDataComponentRegistry.RUNES);
        if (action != ClickAction.SECONDARY || data == null) return false;
        List<ItemStack> runes = new ArrayList<>(data.runes());

        if (other.isEmpty()) {
            if (runes.isEmpty()) return false;
            ItemStack last = runes.remove(runes.size() - 1);
            if (last.getCount() > 1) {
                runes.add(last.copyWithCount(last.getCount() - 1));
            }
            ItemStack taken = last.copyWithCount(1);
            stack.set(ArmaDataComponentRegistry.RUNES, new RuneDataComponent(data.capacity(), runes));
            if (taken.getItem() instanceof ArmaRuneItem armaRune) {
                armaRune.getEffect().removeEffect(player, stack, taken);
            } else {
                RuneWeaponEffectRegistry.removeEffect(stack, taken, player);
            }
            access.set(taken);
            return true;
        }

        if (!other.is(ArmaTagsRegistry.SOCKETABLE_RUNES) || countRunes(data) >= data.capacity()) {
            SoundHelper.playSound(player, ArmaSoundEventsRegistry.RUNIC_WEAPON_RUNE_REJECTION.get(), 1f, 1f);
            return true;
        }
        boolean stacked = false;
        for (int i = 0; i < runes.size(); i++) {
            if (ItemStack.isSameItemSameComponents(runes.get(i), other)) {
                runes.set(i, runes.get(i).copyWithCount(runes.get(i).getCount() + 1));
                stacked = true;
                break;
            }
        }
        if (!stacked) {
            runes.add(other.copyWithCount(1));
        }
        stack.set(ArmaDataComponentRegistry.RUNES, new RuneDataComponent(data.capacity(), runes));
        if (other.getItem() instanceof ArmaRuneItem) {
            SoundHelper.playSound(player, ArmaSoundEventsRegistry.ARMA_RUNE_EQUIP.get(), 1f, 1f);
        }
        other.shrink(1);
        return true;
    }

    /**
     * Only a player's hits run the runes. They run in descending getPriority order (ties keep
     * socket order), each with a context of chain depth 0 whose runesTriggered counts the runes
     * that ran before it in this hit. A primed soul gash is then applied.
     */
    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player) {
            RuneDataComponent data = stack.get(ArmaDataComponentRegistry.RUNES);
            if (data != null && !data.runes().isEmpty()) {
                boolean isCrit = WeaponHelper.isCrit(player);
                List<ItemStack> runes = new ArrayList<>(data.runes());
                runes.sort(Comparator.comparingInt(rune -> -RuneWeaponEffectRegistry.get(rune.getItem()).map(IWeaponRuneEffect::getPriority).orElse(0)));

                int runesTriggered = 0;
                boolean offensive = false;
                boolean personal = false;
                for (ItemStack rune : runes) {
                    IWeaponRuneEffect effect = RuneWeaponEffectRegistry.get(rune.getItem()).orElse(null);
                    if (effect == null || !ACTIVE_CHAIN.get().add(effect)) continue;
                    RunicWeaponContext ctx = new RunicWeaponContext(stack, rune, player, target, player.level(), isCrit, player.level().getGameTime(), runesTriggered, 0, false);
                    try {
                        effect.onHit(ctx);
                        if (isCrit) {
                            effect.onCrit(ctx);
                        }
                    } finally {
                        ACTIVE_CHAIN.get().remove(effect);
                    }
                    runesTriggered++;
                    if (effect.isOffensive()) {
                        offensive = true;
                    } else {
                        personal = true;
                    }
                }

                // A hit only plays the motifs of the kinds of rune that ran in it.
                if (runesTriggered > 0) {
                    SoundHelper.playSound(player, ArmaSoundEventsRegistry.WEAPON_RUNE_TRIGGER.get(), 0.5f, 1f);
                }
                if (offensive) {
                    SoundHelper.playSound(player, ArmaSoundEventsRegistry.WEAPON_RUNE_OFFENSIVE_MOTIF.get(), 0.5f, 1f);
                }
                if (personal) {
                    SoundHelper.playSound(player, ArmaSoundEventsRegistry.WEAPON_RUNE_PERSONAL_MOTIF.get(), 0.5f, 1f);
                }
            }
            SoulGashingWeaponEffect.tryApplySoulGash(stack, target);
        }
        return super.hurtEnemy(stack, target, attacker);
    }

    /**
     * Every socketed rune's passive runs each tick; those bound to the main hand check it
     * themselves. Swapping to an item that is not a runic tool strips them (RuntimeEvents).
     */
    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);
        if (!(entity instanceof LivingEntity living)) return;
        RuneDataComponent data = stack.get(ArmaDataComponentRegistry.RUNES);
        if (data == null) return;

        boolean empowered = isDetrimentallyEmpowered(data);
        for (ItemStack rune : data.runes()) {
            if (rune.getItem() instanceof ArmaRuneItem armaRune) {
                armaRune.passiveEffect(living, stack, rune, empowered);
            } else {
                RuneWeaponEffectRegistry.applyPassiveEffect(stack, rune, living);
            }
        }
    }

    /**
     * Triggers every socketed arma rune, all of them empowered when the weapon also holds the Rune
     * of Detrimental Empowerment. The weapon then goes on cooldown for the longest cooldown among
     * them; while it lasts, using it does nothing.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack weapon = player.getItemInHand(hand);
        RuneDataComponent data = weapon.get(ArmaDataComponentRegistry.RUNES);
        if (data == null || player.getCooldowns().isOnCooldown(weapon.getItem())) {
            return InteractionResultHolder.pass(weapon);
        }

        boolean empowered = isDetrimentallyEmpowered(data);
        boolean triggered = false;
        int cooldown = 0;
        for (ItemStack rune : data.runes()) {
            if (rune.getItem() instanceof ArmaRuneItem armaRune && !(armaRune instanceof DetrimentalEmpowermentRuneItem)) {
                armaRune.triggerEffect(player, weapon, rune, empowered);
                cooldown = Math.max(cooldown, armaRune.cooldownTicks);
                triggered = true;
            }
        }
        if (!triggered) {
            return InteractionResultHolder.pass(weapon);
        }

        if (empowered) {
            SoundHelper.playSound(player, ArmaSoundEventsRegistry.DETRIMENTAL_EMPOWERMENT_MOTIF.get(), 1f, 1f);
        }
        if (cooldown > 0) {
            player.getCooldowns().addCooldown(weapon.getItem(), cooldown);
        }
        return InteractionResultHolder.sidedSuccess(weapon, level.isClientSide);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltip, tooltipFlag);
        RuneDataComponent data = stack.get(ArmaDataComponentRegistry.RUNES);
        if (data == null) return;

        tooltip.add(Component.translatable("tooltip.malumarma.rune_capacity", countRunes(data), data.capacity()).withStyle(ChatFormatting.GRAY));
        boolean empowered = isDetrimentallyEmpowered(data);
        for (ItemStack rune : data.runes()) {
            if (rune.getItem() instanceof ArmaRuneItem armaRune) {
                armaRune.getEffect().appendTooltip(rune, stack, tooltip, empowered);
            } else {
                RuneWeaponEffectRegistry.get(rune.getItem()).ifPresent(effect -> effect.appendTooltip(rune, stack, tooltip));
            }
        }
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility itemAbility) {
        return ItemAbilities.DEFAULT_SWORD_ACTIONS.contains(itemAbility);
    }

    /**
     * Overlay particles over the item icon, in the colours of the held runes' spirits, at the
     * centre of the icon. The subclasses repeat this with their own offsets.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void spawnLateParticles(ScreenParticleHolder target, Level level, float partialTick, ItemStack stack, float x, float y) {
        RuneDataComponent data = stack.get(ArmaDataComponentRegistry.RUNES.get());
        if (data == null || data.runes().isEmpty()) {
            return;
        }
        List<Color> colors = new ArrayList<>();
        for (ItemStack rune : data.runes()) {
            SpiritHolder spirit = WeaponHelper.getSpiritFromRune(rune);
            if (spirit != null) {
                colors.add(spirit.getPrimaryColor());
            }
        }
        if (colors.isEmpty()) {
            return;
        }
        Color color = transitionColor(level, partialTick, colors);
        ArmaScreenParticleEffects.spawnRunicWeaponParticles(target, color, 0f, 0f);
    }

    /**
     * One colour for this frame: each colour of the list blends into the next over COLOR_PERIOD
     * ticks of game time, wrapping from the last back to the first. A single colour is returned as
     * it is.
     */
    public static Color transitionColor(Level level, float partialTick, List<Color> colors) {
        if (colors.size() == 1) {
            return colors.get(0);
        }
        long gameTime = level.getGameTime();
        int index = (int) ((gameTime / COLOR_PERIOD) % colors.size());
        float progress = Math.min(1f, ((gameTime % COLOR_PERIOD) + partialTick) / COLOR_PERIOD);
        Color from = colors.get(index);
        Color to = colors.get((index + 1) % colors.size());
        return new Color(
                blend(from.getRed(), to.getRed(), progress),
                blend(from.getGreen(), to.getGreen(), progress),
                blend(from.getBlue(), to.getBlue(), progress));
    }

    private static int blend(int from, int to, float progress) {
        return Math.round(from + (to - from) * progress);
    }

    /**
     * Runes held, counting each rune of a stacked entry.
     */
    private static int countRunes(RuneDataComponent data) {
        int count = 0;
        for (ItemStack rune : data.runes()) {
            count += rune.getCount();
        }
        return count;
    }

    private static boolean isDetrimentallyEmpowered(RuneDataComponent data) {
        for (ItemStack rune : data.runes()) {
            if (rune.getItem() instanceof DetrimentalEmpowermentRuneItem) {
                return true;
            }
        }
        return false;
    }
}
