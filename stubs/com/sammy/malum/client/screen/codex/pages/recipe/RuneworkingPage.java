// Stand-in for Malum's RuneworkingPage: shows the runic workbench recipe making an item.
package com.sammy.malum.client.screen.codex.pages.recipe;

import com.sammy.malum.client.screen.codex.pages.BookPage;

import net.minecraft.world.item.Item;

public class RuneworkingPage extends BookPage {
    private RuneworkingPage(Item output) {
        super(null, null, output);
    }

    public static RuneworkingPage fromOutput(Item output) {
        return new RuneworkingPage(output);
    }
}
