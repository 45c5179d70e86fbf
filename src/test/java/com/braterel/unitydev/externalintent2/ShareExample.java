/*
 * Builds the send intents used by the tests and by main, and runs each one through
 * ExternalIntent.getRealPathFromURI inside a fresh Robolectric activity. JUnitCore creates the
 * test instance itself, so main hands its arguments to start through the share system property,
 * joined by newlines. start then splits them back and prints the answer.
 */
package com.braterel.unitydev.externalintent2;

import static android.content.Intent.*;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Stands in for Unity: shares its arguments (a MIME type, then the items) and prints the answer. */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("share", String.join("\n", args));
        Result result = JUnitCore.runClasses(ShareExample.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1); // else Robolectric's main thread keeps exec:java waiting
    }

    @Test
    public void start() {
        System.out.println(share(intent(System.getProperty("share").split("\n"))));
    }

    /**
     * args[0] is the MIME type and must be present, or subList throws. Each later argument is
     * stored both as text and as a parsed Uri, so one intent serves image and text cases. Exactly
     * one item switches to ACTION_SEND and replaces the list extras with single values under the
     * same keys.
     */
    static Intent intent(String... args) {
        ArrayList<String> texts = new ArrayList<>(Arrays.asList(args).subList(1, args.length));
        ArrayList<Uri> uris = new ArrayList<>();
        texts.forEach(text -> uris.add(Uri.parse(text)));
        Intent intent = new Intent(ACTION_SEND_MULTIPLE).setType(args[0])
                .putParcelableArrayListExtra(EXTRA_STREAM, uris).putStringArrayListExtra(EXTRA_TEXT, texts);
        if (args.length == 2) {
            intent.setAction(ACTION_SEND).putExtra(EXTRA_STREAM, uris.get(0)).putExtra(EXTRA_TEXT, args[1]);
        }
        return intent;
    }

    static String share(Intent intent) {
        return new ExternalIntent().getRealPathFromURI(Robolectric.buildActivity(Activity.class, intent).create().get());
    }
}
