/*
 * Reads the intent that started an Activity and turns its shared content into one string. A single
 * shared image gives its URI path, and a single shared text gives its "imgUrl" extra or else its
 * text. Several images or texts are joined into one string. Null comes back when the intent has no
 * MIME type or no branch finds data.
 */
package com.braterel.unitydev.externalintent2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

import static android.content.ContentValues.TAG;

public class ExternalIntent {

    public final String SearchHelper = "Braterel";
    private final String testString = "Thinking Big";

    public String getRealPathFromURI(Activity act) {

        String result = null;

        Intent intent = act.getIntent();
        String action = intent.getAction();
        String mimeType = intent.getType();

        // With no MIME type no branch below can match, so null is returned before any logging.
        if (mimeType == null) {
            return result;
        }

        // debug!
        Log.d(TAG, "getRealPathFromURI: ---------");
        Log.d(TAG, mimeType);
        Log.d(TAG, "" + action);
        String appBundleID = intent.getPackage();
        // Concatenation logs a null action or package as "null".
        Log.d(TAG, "" + appBundleID);
        Log.d(TAG, "getRealPathFromURI: ---------");

        if (Intent.ACTION_SEND.equals(action)) {

            if (mimeType.startsWith("image/")) {
                // Handle single image being sent
                Uri uri = intent.getParcelableExtra (Intent.EXTRA_STREAM);
                if (uri != null) {
                    return uri.getPath();
                }
            } else if (mimeType.startsWith("text")) {
                String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);

                Bundle extras = intent.getExtras();
                // The "imgUrl" extra wins over EXTRA_TEXT, even though the text was read first.
                if (extras != null) {
                    String value = extras.getString("imgUrl");
                    if (value != null)
                        return value;
                }

                if (sharedText != null) {
                    return sharedText;
                }
            }

        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {

            if (mimeType.startsWith("image")) {
                // Handle multiple images being sent
                ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra (Intent.EXTRA_STREAM);
                if (imageUris != null) {
                    result = "";
                    for (int i = 0; i < imageUris.size(); i++) {
                        // Each path is followed by "; ", so paths /a and /b give "/a; /b; ", and
                        // an empty list gives "".
                        result = result + imageUris.get(i).getPath() + "; ";
                    }
                    return result;
                }
            } else if (mimeType.startsWith("text")) {
                ArrayList<String> allTexts = intent.getStringArrayListExtra(Intent.EXTRA_TEXT);

                if (allTexts != null) {
                    result = "";
                    for (int i = 0; i < allTexts.size(); i++ ) {
                        // Texts are joined the same way, so "x" and "y" give "x; y; ".
                        result = result + allTexts.get(i) + "; ";
                    }
                    return result;
                }
            }

        }

        // Reached for other actions, other MIME types or missing extras, and still null here.
        return result;
    }

}
