// Stand-in for Malum's EntryReference: an icon linking a codex entry to a nested one.
package com.sammy.malum.client.screen.codex.pages;

import com.sammy.malum.client.screen.codex.BookEntry;

import net.minecraft.world.level.ItemLike;

public class EntryReference {
    public final ItemLike icon;
    public final BookEntry entry;

    public EntryReference(ItemLike icon, BookEntry entry) {
        this.icon = icon;
        this.entry = entry;
    }
}
