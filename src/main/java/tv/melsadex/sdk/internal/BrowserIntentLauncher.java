package tv.melsadex.sdk.internal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import unnamed.CustomTabsIntentBuilder;
import unnamed.DispatchHolder;

public final class BrowserIntentLauncher implements BrowserLauncher {

    public static final BrowserIntentLauncher INSTANCE = new BrowserIntentLauncher();

    private BrowserIntentLauncher() {}

    public final void openUrl(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            DispatchHolder customTabsIntent = new CustomTabsIntentBuilder().build();
            Intent intent = (Intent) customTabsIntent.primary;
            // NEW_TASK lets the tab start from a non-Activity context, such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            customTabsIntent.openUri(context, uri);
        } catch (ActivityNotFoundException e) {
            Log.w("BrowserLauncher", "No browser available to open URL: " + url, e);
        }
    }
}
