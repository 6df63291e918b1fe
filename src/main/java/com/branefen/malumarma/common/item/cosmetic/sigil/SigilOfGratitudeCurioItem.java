/*
 * Implements the Sigil of Gratitude curio, a gilded charm that is always kept on death and adds
 * one charm slot while worn. It is handed out when a whitelisted player joins a server-side level.
 * The join handler and the colour lookup both look up the player's UUID in SigilUserList.
 */
package com.branefen.malumarma.common.item.cosmetic.sigil;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.registry.ArmaItemRegistry;
import com.google.common.collect.Multimap;
import com.sammy.malum.common.item.curiosities.curios.AbstractMalumCurioItem;
import com.sammy.malum.common.item.curiosities.curios.MalumCurioItem;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.NotNull;

import team.lodestar.lodestone.helpers.CurioHelper;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class SigilOfGratitudeCurioItem extends MalumCurioItem {

    public SigilOfGratitudeCurioItem(Properties pProperties) {
        super(pProperties, AbstractMalumCurioItem.MalumTrinketType.GILDED);
    }

    /**
     * Returns the owner's gradient colours only while the sigil is equipped in a curio slot;
     * otherwise, or when the UUID has no whitelist entry, the result is null.
     */
    public ColorParticleData checkAndGetSigilColorData(Player player) {
        var uuid = player.getUUID();
        if (CurioHelper.hasCurioEquipped(player, ArmaItemRegistry.SIGIL_OF_GRATITUDE.get())) {
            return SigilUserList.createColorDataFromList(uuid);
        }
        return null;
    }

    @NotNull
    @Override
    public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, boolean recentlyHit, ItemStack stack) {
        return ICurio.DropRule.ALWAYS_KEEP;
    }

    /**
     * Grants one extra charm slot through Curios, using ADD_VALUE with 1.0 under a fixed resource
     * id.
     */
    @Override
    public void addAttributeModifiers(Multimap<Holder<Attribute>, AttributeModifier> map, SlotContext slotContext, ItemStack stack) {
        CuriosApi.addSlotModifier(map, "charm", MalumArma.armaPath("sigil_of_gratitude"), 1.0, AttributeModifier.Operation.ADD_VALUE);
    }

    public static void giveItem(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof Player playerEntity && !playerEntity.level().isClientSide) {
            // Only players with a whitelist entry receive the sigil.
            if (!SigilUserList.SIGIL_WHITELIST.containsKey(playerEntity.getUUID()))
                return;

            Item sigil = ArmaItemRegistry.SIGIL_OF_GRATITUDE.get();
            // Stops here if the sigil is worn or sits in a cosmetic curio slot, so rejoining does
            // not hand out another copy.
            if (CurioHelper.hasCurioEquipped(playerEntity, sigil)) {
                return;
            }

            if (CurioHelper.findCosmeticCurio(stack -> stack.getItem().equals(sigil), playerEntity).isPresent()) {
                return;
            }

            // giveItemToPlayer puts the stack into the inventory and drops it at the player if it
            // does not fit.
            ItemHandlerHelper.giveItemToPlayer(playerEntity, sigil.getDefaultInstance());
        }
    }
}
