// Stand-in for Malum's MalumSpiritTypes: the eight spirit types and their colours.
package com.sammy.malum.registry.common.magic;

import com.sammy.malum.core.systems.registry.SpiritHolder;
import com.sammy.malum.core.systems.spirit.type.SpiritArcanaType;

import java.awt.Color;

public class MalumSpiritTypes {
    public static final SpiritHolder<SpiritArcanaType> ARCANE_SPIRIT = spirit("arcane", new Color(212, 96, 255), new Color(120, 60, 230));
    public static final SpiritHolder<SpiritArcanaType> ELDRITCH_SPIRIT = spirit("eldritch", new Color(150, 40, 220), new Color(50, 30, 140));
    public static final SpiritHolder<SpiritArcanaType> SACRED_SPIRIT = spirit("sacred", new Color(238, 60, 90), new Color(170, 30, 120));
    public static final SpiritHolder<SpiritArcanaType> WICKED_SPIRIT = spirit("wicked", new Color(160, 30, 200), new Color(60, 20, 90));
    public static final SpiritHolder<SpiritArcanaType> AERIAL_SPIRIT = spirit("aerial", new Color(80, 240, 200), new Color(40, 150, 190));
    public static final SpiritHolder<SpiritArcanaType> AQUEOUS_SPIRIT = spirit("aqueous", new Color(40, 120, 250), new Color(30, 50, 200));
    public static final SpiritHolder<SpiritArcanaType> EARTHEN_SPIRIT = spirit("earthen", new Color(100, 200, 40), new Color(40, 110, 30));
    public static final SpiritHolder<SpiritArcanaType> INFERNAL_SPIRIT = spirit("infernal", new Color(250, 140, 20), new Color(210, 50, 10));

    public static SpiritArcanaType WICKED_COLORS() {
        return WICKED_SPIRIT.get();
    }

    private static SpiritHolder<SpiritArcanaType> spirit(String id, Color primary, Color secondary) {
        return new SpiritHolder<>(new SpiritArcanaType(id, primary, secondary));
    }
}
