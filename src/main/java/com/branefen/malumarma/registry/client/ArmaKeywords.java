/*
 * Adds this mod's ID to the allowed-mods collection of Malum's keyword tooltip handler, and
 * registers one tooltip keyword, "rune_capacity", held in a static field.
 */
package com.branefen.malumarma.registry.client;

import com.branefen.malumarma.MalumArma;
import com.sammy.malum.core.handlers.KeywordTooltipHandler;

@SuppressWarnings("unused")
public class ArmaKeywords {

    public static void addToList() {
        KeywordTooltipHandler.ALLOWED_MODS.add(MalumArma.MODID);
    }

    public static final KeywordTooltipHandler.TooltipKeyword RUNIC_WEAPON = KeywordTooltipHandler.addKeyword("rune_capacity");

}
