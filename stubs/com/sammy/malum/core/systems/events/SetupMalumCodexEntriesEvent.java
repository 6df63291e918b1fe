// Stand-in for Malum's SetupMalumCodexEntriesEvent: game-bus event letting addons add entries to a codex screen.
package com.sammy.malum.core.systems.events;

import com.sammy.malum.client.screen.codex.screens.AbstractProgressionCodexScreen;

import net.neoforged.bus.api.Event;

public class SetupMalumCodexEntriesEvent extends Event {
    private final AbstractProgressionCodexScreen screen;

    public SetupMalumCodexEntriesEvent(AbstractProgressionCodexScreen screen) {
        this.screen = screen;
    }

    public AbstractProgressionCodexScreen getScreen() {
        return screen;
    }
}
