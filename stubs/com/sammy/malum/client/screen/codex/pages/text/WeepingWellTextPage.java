// Stand-in for Malum's WeepingWellTextPage: a void-styled headline page showing an item.
package com.sammy.malum.client.screen.codex.pages.text;

import com.sammy.malum.client.screen.codex.pages.BookPage;

import net.minecraft.world.item.Item;

public class WeepingWellTextPage extends BookPage {
    public WeepingWellTextPage(String headline, String text, Item item) {
        super(headline, text, item);
    }
}
