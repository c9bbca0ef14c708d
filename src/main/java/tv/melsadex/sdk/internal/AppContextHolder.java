/*
 * Keeps only the application context of the passed Context, so the holder does not keep an
 * activity or service alive.
 */
package tv.melsadex.sdk.internal;

import android.content.Context;

/** Holds the application context. */
public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        appContext = context.getApplicationContext();
    }
}
