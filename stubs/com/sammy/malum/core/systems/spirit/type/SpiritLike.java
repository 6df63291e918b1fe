// Stand-in for Malum's SpiritLike: anything with a spirit's two colours.
package com.sammy.malum.core.systems.spirit.type;

import java.awt.Color;

import net.minecraft.network.chat.Style;

import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleDataBuilder;

public interface SpiritLike {
    Color getPrimaryColor();

    Color getSecondaryColor();

    default ColorParticleDataBuilder createColorData() {
        return ColorParticleData.create(getPrimaryColor(), getSecondaryColor());
    }

    default Style getStyle(boolean italic) {
        return Style.EMPTY.withColor(getPrimaryColor().getRGB()).withItalic(italic);
    }
}
