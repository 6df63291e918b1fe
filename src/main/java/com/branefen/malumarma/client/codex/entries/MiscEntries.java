/*
 * Receives the codex setup event but adds no entries, its body being empty.
 */
package com.branefen.malumarma.client.codex.entries;

import com.sammy.malum.core.systems.events.SetupMalumCodexEntriesEvent;

public class MiscEntries {
    public static void setupEntries(final SetupMalumCodexEntriesEvent event) {
    }
}
