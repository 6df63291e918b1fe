/*
 * A NeoForge living event that wraps a runic weapon context so listeners can read its attacker,
 * target, weapon stack or the whole context; the attacker is passed up as the event's entity.
 */
package com.branefen.malumarma.core.systems.events;

import com.branefen.malumarma.common.item.runic.RunicWeaponContext;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public class VolatileCritEvent extends LivingEvent {
    private final RunicWeaponContext ctx;

    public VolatileCritEvent(RunicWeaponContext ctx) {
        super(ctx.attacker);
        // Only the context returned by asRuneTrigger is kept, so every getter reads from it, not
        // from the argument.
        this.ctx = ctx.asRuneTrigger();
    }

    public final Entity getAttacker() {
        return ctx.attacker;
    }

    public final Entity getTarget() {
        return ctx.target;
    }

    public final ItemStack getWeaponStack() {
        return ctx.weaponStack;
    }

    /** Full context for callers that need more than the attacker, target and weapon. */
    public final RunicWeaponContext getContext() {
        return ctx;
    }
}
