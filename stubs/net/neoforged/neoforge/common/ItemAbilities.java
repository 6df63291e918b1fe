// Stand-in for NeoForge's ItemAbilities: the actions swords and axes perform by default.
package net.neoforged.neoforge.common;

import java.util.Set;

public class ItemAbilities {
    public static final Set<ItemAbility> DEFAULT_AXE_ACTIONS = Set.of(ItemAbility.get("axe_dig"), ItemAbility.get("axe_strip"), ItemAbility.get("axe_scrape"), ItemAbility.get("axe_wax_off"));
    public static final Set<ItemAbility> DEFAULT_SWORD_ACTIONS = Set.of(ItemAbility.get("sword_dig"), ItemAbility.get("sword_sweep"));
}
