// Stand-in for Malum's void progression codex screen.
package com.sammy.malum.client.screen.codex.screens.progression;

import com.sammy.malum.client.screen.codex.screens.AbstractProgressionCodexScreen;

public class VoidProgressionScreen extends AbstractProgressionCodexScreen {
}
