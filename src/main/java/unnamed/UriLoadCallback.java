/*
 * Declares a boolean check that takes a Uri, request info and a flag, plus a no-argument clear
 * notification.
 */
package unnamed;

import android.net.Uri;

public interface UriLoadCallback {
    void onCleared();

    boolean shouldLoad(Uri uri, LoadRequestInfo info, boolean flag);
}
