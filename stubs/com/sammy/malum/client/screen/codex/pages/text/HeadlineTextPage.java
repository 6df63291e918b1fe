// Stand-in for Malum's HeadlineTextPage: a page of text under a headline.
package com.sammy.malum.client.screen.codex.pages.text;

import com.sammy.malum.client.screen.codex.pages.BookPage;

public class HeadlineTextPage extends BookPage {
    public HeadlineTextPage(String headline, String text) {
        super(headline, text, null);
    }

    public HeadlineTextPage(String headline) {
        this(headline, headline);
    }
}
