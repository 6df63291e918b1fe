// Stand-in for Malum's BookEntry: a codex entry with its pages, nested references and widget look.
package com.sammy.malum.client.screen.codex;

import com.sammy.malum.client.screen.codex.pages.BookPage;
import com.sammy.malum.client.screen.codex.pages.EntryReference;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * Holds pages, references, position and widget look in public fields; create builds one by
 * identifier, and each other method sets fields, appends or passes itself to a consumer, then
 * returns itself.
 */
public class BookEntry {
    public final String identifier;
    public final List<BookPage> pages = new ArrayList<>();
    public final List<EntryReference> references = new ArrayList<>();
    public int xOffset;
    public int yOffset;
    public boolean afterUmbralCrystal;
    public Item icon;
    public WidgetDesignType design = WidgetDesignType.DEFAULT;
    public WidgetDesignType.FrameType frameType;
    public WidgetDesignType.FillingType fillingType;

    private BookEntry(String identifier) {
        this.identifier = identifier;
    }

    public static BookEntry create(String identifier) {
        return new BookEntry(identifier);
    }

    public BookEntry at(int xOffset, int yOffset) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    public BookEntry configureWidget(Consumer<BookEntry> configurator) {
        configurator.accept(this);
        return this;
    }

    public BookEntry setIcon(ItemLike icon) {
        this.icon = icon.asItem();
        return this;
    }

    public BookEntry setDesign(WidgetDesignType design, WidgetDesignType.FrameType frameType, WidgetDesignType.FillingType fillingType) {
        this.design = design;
        this.frameType = frameType;
        this.fillingType = fillingType;
        return this;
    }

    public BookEntry addPage(BookPage page) {
        pages.add(page);
        return this;
    }

    public BookEntry addReference(EntryReference reference) {
        references.add(reference);
        return this;
    }

    public BookEntry afterUmbralCrystal() {
        afterUmbralCrystal = true;
        return this;
    }
}
