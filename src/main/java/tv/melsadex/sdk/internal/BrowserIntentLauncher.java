/*
 * Opens a URL in a Custom Tab through a shared singleton. FLAG_ACTIVITY_NEW_TASK is added so the
 * launch also works from a non-Activity context, such as the application context. If no app can
 * handle the intent, the ActivityNotFoundException is logged as a warning and nothing else
 * happens.
 */
package tv.melsadex.sdk.internal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;

public final class BrowserIntentLauncher implements BrowserLauncher {

    public static final BrowserIntentLauncher INSTANCE = new BrowserIntentLauncher();

    private BrowserIntentLauncher() {}

    public final void openUrl(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            Intent intent = customTabsIntent.intent;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            customTabsIntent.launchUrl(context, uri);
        } catch (ActivityNotFoundException e) {
            Log.w("BrowserLauncher", "No browser available to open URL: " + url, e);
        }
    }
}
