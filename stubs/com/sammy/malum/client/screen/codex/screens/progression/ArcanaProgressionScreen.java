// Stand-in for Malum's arcana progression codex screen.
package com.sammy.malum.client.screen.codex.screens.progression;

import com.sammy.malum.client.screen.codex.screens.AbstractProgressionCodexScreen;

public class ArcanaProgressionScreen extends AbstractProgressionCodexScreen {
}
