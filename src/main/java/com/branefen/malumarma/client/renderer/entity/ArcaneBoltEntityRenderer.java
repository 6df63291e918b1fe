/*
 * Renders arcane bolt projectiles with the shared bolt renderer, tinted with the arcane spirit's
 * primary and secondary colors.
 */
package com.branefen.malumarma.client.renderer.entity;

import com.branefen.malumarma.common.entity.projectile.ArcaneBoltEntity;
import com.sammy.malum.client.renderer.entity.bolt.AbstractBoltEntityRenderer;
import com.sammy.malum.registry.common.magic.MalumSpiritTypes;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class ArcaneBoltEntityRenderer extends AbstractBoltEntityRenderer<ArcaneBoltEntity> {
    public ArcaneBoltEntityRenderer(EntityRendererProvider.Context context) {
        // The colors are read once, when the renderer is constructed.
        super(context, MalumSpiritTypes.ARCANE_SPIRIT.getPrimaryColor(), MalumSpiritTypes.ARCANE_SPIRIT.getSecondaryColor());
    }
}
