// Stand-in for Minecraft's Style: a text colour and italics (null = unset, inherited).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, Boolean italic) {
    public static final Style EMPTY = new Style(null, null);

    public TextColor getColor() {
        return color;
    }

    public boolean isItalic() {
        return Boolean.TRUE.equals(italic);
    }

    public Style withColor(TextColor color) {
        return new Style(color, italic);
    }

    public Style withColor(int rgb) {
        return withColor(TextColor.fromRgb(rgb));
    }

    public Style withColor(ChatFormatting formatting) {
        return withColor(TextColor.fromLegacyFormat(formatting));
    }

    public Style withItalic(Boolean value) {
        return new Style(color, value);
    }

    // Only colour and italics are tracked here.
    public Style applyFormat(ChatFormatting formatting) {
        return switch (formatting) {
            case ITALIC -> withItalic(true);
            case RESET -> EMPTY;
            default -> formatting.isColor() ? withColor(formatting) : this;
        };
    }

    // Fields set here win; unset ones come from the parent.
    public Style applyTo(Style parent) {
        return new Style(color != null ? color : parent.color, italic != null ? italic : parent.italic);
    }
}
