// Stand-in for Malum's HeadlineTextItemPage: a headline page showing an item.
package com.sammy.malum.client.screen.codex.pages.text;

import com.sammy.malum.client.screen.codex.pages.BookPage;

import net.minecraft.world.item.Item;

public class HeadlineTextItemPage extends BookPage {
    public HeadlineTextItemPage(String headline, String text, Item item) {
        super(headline, text, item);
    }

    public HeadlineTextItemPage(String headline, Item item) {
        this(headline, headline, item);
    }
}
