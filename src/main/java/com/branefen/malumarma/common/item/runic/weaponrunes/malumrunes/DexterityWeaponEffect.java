/*
 * Gives the wielder a timed movement-speed boost on a fully charged or rune-triggered hit, plus a
 * steady attack-speed boost while the rune is applied. onHit sets the speed modifier and stores a
 * 60-tick countdown for that entity's UUID in activeModifiers. passiveEffect counts the countdown
 * down on each call, drops the speed modifier when it runs out, and re-applies the attack-speed
 * modifier sized to the current stack. removeEffect clears both modifiers and the countdown. The
 * map belongs to the instance, so everyone served by one instance shares it.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.common.item.runic.RunicWeaponContext;
import com.branefen.malumarma.common.item.runic.weaponrunes.IWeaponRuneEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class DexterityWeaponEffect implements IWeaponRuneEffect {
    /**
     * One id serves both the movement-speed and the attack-speed modifiers; they sit on different
     * attributes, so neither replaces the other.
     */
    private static final ResourceLocation DEXTERITY_BONUS_ID = MalumArma.armaPath("dexterity_weapon_rune_modifier");
    private static final int SPEED_BONUS_TICKS = 60;
    /**
     * Maps an entity UUID to the ticks left on its speed boost; an entry exists only while a boost
     * is running.
     */
    private final Map<UUID, Integer> activeModifiers = new HashMap<>();

    @Override
    public void onHit(RunicWeaponContext ctx) {
        if (ctx.attacker.getAttackStrengthScale(0) >= 1f || ctx.triggeredByRune) {
            // ADD_MULTIPLIED_TOTAL scales the final speed by one plus this value: one rune gives
            // about 0.21 (21% faster), two give about 0.42.
            double speedBonus = ctx.runeStack.getCount() / 4.8; // 0.21 increase for every additional stack

            AttributeInstance attribute = ctx.attacker.getAttribute(Attributes.MOVEMENT_SPEED);
            if (attribute == null) return;

            // Removing the old modifier first lets a new hit replace an existing boost with the
            // current stack's value instead of colliding with a modifier of the same id.
            attribute.removeModifier(DEXTERITY_BONUS_ID);
            attribute.addTransientModifier(new AttributeModifier(
                    DEXTERITY_BONUS_ID,
                    speedBonus,
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

            // Each qualifying hit resets the countdown to the full 60 ticks rather than adding to
            // what remains.
            activeModifiers.put(ctx.attacker.getUUID(), SPEED_BONUS_TICKS);
        }
    }

    @Override
    public void removeEffect(ItemStack weaponStack, ItemStack runeStack, LivingEntity wielder) {
        AttributeInstance attribute = wielder.getAttribute(Attributes.ATTACK_SPEED);
        if (attribute == null) return;
        attribute.removeModifier(DEXTERITY_BONUS_ID);
        // The speed bonus goes too: with the rune gone, no passive tick counts it down any more.
        AttributeInstance speed = wielder.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed != null) speed.removeModifier(DEXTERITY_BONUS_ID);
        activeModifiers.remove(wielder.getUUID());
    }

    @Override
    public void passiveEffect(ItemStack weaponStack, ItemStack runeStack, LivingEntity entity) {
        // Only players get the countdown and the attack-speed bonus; other entities are skipped
        // entirely.
        if (entity instanceof Player player) {
            if (activeModifiers.containsKey(player.getUUID())) {
                // A stored count of 1 reaches 0 here, and the boost ends on this call, so a boost
                // set at 60 lasts 60 calls.
                int ticksLeft = activeModifiers.get(player.getUUID()) - 1;
                if (ticksLeft <= 0) {
                    AttributeInstance attribute = player.getAttribute(Attributes.MOVEMENT_SPEED);
                    if (attribute != null) {
                        attribute.removeModifier(DEXTERITY_BONUS_ID);
                    }
                    activeModifiers.remove(player.getUUID());
                } else {
                    activeModifiers.put(player.getUUID(), ticksLeft);
                }
            }

            // The attack-speed bonus is rebuilt on every call, so it follows changes in stack size
            // at once, and it stays until removeEffect takes it off.
            AttributeInstance attribute = entity.getAttribute(Attributes.ATTACK_SPEED);
            if (attribute == null) return;
            attribute.removeModifier(DEXTERITY_BONUS_ID);

            // One rune multiplies attack speed by about 1.15, two by about 1.30.
            double attackBonus = runeStack.getCount() / 6.6; // 0.15 increase for every additional stack
            attribute.addTransientModifier(new AttributeModifier(
                    DEXTERITY_BONUS_ID,
                    attackBonus,
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }
    }

    @Override
    public boolean triggerableByRune() {
        return true;
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        tooltip.add(Component.translatable("tooltip.malumarma.dexterity.description")
                .withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB()).withStyle(ChatFormatting.ITALIC));
    }
}
