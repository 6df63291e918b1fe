// Stand-in for Malum's SpiritInfusionPage: shows the spirit infusion recipe making an item.
package com.sammy.malum.client.screen.codex.pages.recipe;

import com.sammy.malum.client.screen.codex.pages.BookPage;

import net.minecraft.world.item.Item;

public class SpiritInfusionPage extends BookPage {
    private SpiritInfusionPage(Item output) {
        super(null, null, output);
    }

    public static SpiritInfusionPage fromOutput(Item output) {
        return new SpiritInfusionPage(output);
    }
}
