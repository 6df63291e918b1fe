// Stand-in for Malum's SpiritArcanaType: a named spirit with its primary and secondary colour.
package com.sammy.malum.core.systems.spirit.type;

import java.awt.Color;

public record SpiritArcanaType(String identifier, Color primaryColor, Color secondaryColor) implements SpiritLike {
    @Override
    public Color getPrimaryColor() {
        return primaryColor;
    }

    @Override
    public Color getSecondaryColor() {
        return secondaryColor;
    }
}
