// Stand-in for Malum's TextPage: a page of text.
package com.sammy.malum.client.screen.codex.pages.text;

import com.sammy.malum.client.screen.codex.pages.BookPage;

public class TextPage extends BookPage {
    public TextPage(String text) {
        super(null, text, null);
    }
}
