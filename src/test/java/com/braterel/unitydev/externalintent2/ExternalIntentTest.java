/*
 * Checks, under Robolectric, what the share helper returns for send intents: one image gives its
 * decoded file path, one text gives the text, several items give each one followed by "; ", and a
 * missing type, another action or an unhandled MIME type gives null.
 */
package com.braterel.unitydev.externalintent2;

import static android.content.Intent.*;
import static com.braterel.unitydev.externalintent2.ShareExample.*;
import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExternalIntentTest {

    @Test
    public void oneImage() {
        Intent intent = intent("image/png", "file:///my%20pics/7");
        assertEquals("/my pics/7", share(intent));
        // The text extra still holds the URI string here, yet the image case is expected to give
        // null rather than fall back to it.
        intent.removeExtra(EXTRA_STREAM);
        assertNull(share(intent));
    }

    @Test
    public void oneText() {
        Intent intent = intent("text/plain", "hi");
        assertEquals("hi", share(intent));
        // An imgUrl extra is expected to win over EXTRA_TEXT.
        assertEquals("a.png", share(intent.putExtra("imgUrl", "a.png")));
        intent.removeExtra(EXTRA_TEXT);
        intent.removeExtra("imgUrl");
        assertNull(share(intent));
    }

    @Test
    public void severalImages() {
        assertEquals("/a; /b; ", share(intent("image/*", "file:///a", "file:///b")));
        // With no items the lists are empty, so the expected answer is an empty string, not null.
        assertEquals("", share(intent("image/*")));
    }

    @Test
    public void severalTexts() {
        assertEquals("a; b; ", share(intent("text/plain", "a", "b")));
    }

    @Test
    public void nothingShared() {
        assertNull(share(intent("text/plain", "hi").setType(null)));
        assertNull(share(intent("text/plain", "hi").setAction(ACTION_VIEW)));
        assertNull(share(intent("application/pdf", "hi")));
    }
}
