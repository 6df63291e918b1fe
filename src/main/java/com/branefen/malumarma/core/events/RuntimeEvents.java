/*
 * Routes game-bus events for living entities to the static handlers of weapon rune effects and a
 * curio item, so those classes need no listeners of their own. Handlers that share an event run in
 * the order written, so any change one makes to the event, such as to damage or knockback, is seen
 * by the ones after it. On each tick it also strips rune effects from players who are not holding
 * a runic tool.
 */
package com.branefen.malumarma.core.events;

import com.branefen.malumarma.common.item.cosmetic.sigil.SigilOfGratitudeCurioItem;
import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.effects.SoulGashingWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.totem.BurningFervorWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.totem.FieryEmbraceWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.totem.FlowingGraspWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.totem.GoodTidesWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.totem.HowlingGaleWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.totem.OakenMightWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.totem.SkyTetherWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.totem.StoneWardWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic.IgneousSolaceWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic.IndomitabilityWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic.UnnaturalStaminaWeaponEffect;
import com.branefen.malumarma.registry.ArmaTagsRegistry;
import com.branefen.malumarma.registry.rune.RuneWeaponEffectRegistry;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
public class RuntimeEvents {

    @SubscribeEvent
    public static void onKnockback(LivingKnockBackEvent event) {
        IndomitabilityWeaponEffect.handleEffect(event);
    }

    /**
     * Pre fires before damage is applied, so these handlers can act on the incoming amount.
     */
    @SubscribeEvent
    public static void onHurt(LivingDamageEvent.Pre event) {
        IgneousSolaceWeaponEffect.eventEffect(event);
        UnnaturalStaminaWeaponEffect.eventEffect(event);
        IndomitabilityWeaponEffect.eventOnHitEffect(event);
    }

    /**
     * Despite the name, this fires after the tick of every entity, not just players, and
     * SoulGashing's handler receives all of them.
     */
    @SubscribeEvent
    public static void onPostPlayerTick(EntityTickEvent.Post event) {
        SoulGashingWeaponEffect.killAfterDeathRefusal(event);
        if(event.getEntity() instanceof Player player) {
            // Checked every tick, so rune effects are removed on the first tick the main hand
            // holds anything not tagged RUNIC_TOOL, including an empty hand.
            if(!player.getMainHandItem().is(ArmaTagsRegistry.RUNIC_TOOL)){
                RuneWeaponEffectRegistry.removeAllRuneEffects(player);
            }
        }

    }

    /**
     * Each kill is offered in turn to every totem rune effect, and all handlers receive the same
     * event.
     */
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        BurningFervorWeaponEffect.onKill(event);
        FieryEmbraceWeaponEffect.onKill(event);

        FlowingGraspWeaponEffect.onKill(event);
        GoodTidesWeaponEffect.onKill(event);

        HowlingGaleWeaponEffect.onKill(event);
        OakenMightWeaponEffect.onKill(event);

        SkyTetherWeaponEffect.onKill(event);
        StoneWardWeaponEffect.onKill(event);
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // Runs for every entity that joins any level, on both the client and server sides.
        SigilOfGratitudeCurioItem.giveItem(event);
    }
}
