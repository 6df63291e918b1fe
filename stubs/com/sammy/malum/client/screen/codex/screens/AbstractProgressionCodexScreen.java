// Stand-in for Malum's progression codex screen: posts SetupMalumCodexEntriesEvent when set up and keeps the entries added.
package com.sammy.malum.client.screen.codex.screens;

import com.sammy.malum.client.screen.codex.BookEntry;
import com.sammy.malum.core.systems.events.SetupMalumCodexEntriesEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.neoforged.neoforge.common.NeoForge;

public abstract class AbstractProgressionCodexScreen {
    private final List<BookEntry> entries = new ArrayList<>();

    protected AbstractProgressionCodexScreen() {
        NeoForge.EVENT_BUS.post(new SetupMalumCodexEntriesEvent(this));
    }

    public void addEntry(String identifier, int xOffset, int yOffset, Consumer<BookEntry> builder) {
        BookEntry entry = BookEntry.create(identifier).at(xOffset, yOffset);
        builder.accept(entry);
        entries.add(entry);
    }

    public List<BookEntry> getEntries() {
        return entries;
    }
}
