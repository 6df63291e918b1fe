package com.branefen.malumarma.registry.client;

import com.sammy.malum.core.handlers.KeywordTooltipHandler;

@SuppressWarnings("unused")
public class ArmaKeywords {

    public static void addToList() {
        KeywordTooltipHandler.ALLOWED_MODS.add("malumarma");
    }

    public static final KeywordTooltipHandler.TooltipKeyword RUNIC_WEAPON = KeywordTooltipHandler.addKeyword("rune_capacity");

}
