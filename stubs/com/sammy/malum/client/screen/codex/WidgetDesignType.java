// Stand-in for Malum's WidgetDesignType: how a codex entry's widget is drawn.
package com.sammy.malum.client.screen.codex;

public enum WidgetDesignType {
    DEFAULT, SMALL, GILDED;

    public enum FrameType {
        RUNEWOOD, SOULWOOD
    }

    public enum FillingType {
        PAPER
    }
}
