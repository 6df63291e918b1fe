/*
 * Immutable per-player sigil entry: a UUID, two gradient colours, tooltip text and three feature
 * flags.
 */
package com.branefen.malumarma.common.item.cosmetic.sigil;

import java.awt.Color;
import java.util.UUID;

public record SigilData(UUID uuid, Color primaryColor, Color secondaryColor, String thankYouTooltip, boolean hasPlayerCosmetic, boolean hasThankYouTooltip, boolean isContributor) {
}
