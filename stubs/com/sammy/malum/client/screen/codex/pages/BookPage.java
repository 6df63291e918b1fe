// Stand-in for Malum's BookPage: a codex page; the stand-in keeps its text keys and item.
package com.sammy.malum.client.screen.codex.pages;

import net.minecraft.world.item.Item;

public class BookPage {
    public final String headline;
    public final String text;
    public final Item item;

    public BookPage(String headline, String text, Item item) {
        this.headline = headline;
        this.text = text;
        this.item = item;
    }
}
