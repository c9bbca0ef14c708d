package unnamed;

import android.app.Activity;
import android.net.Uri;

/**
 * A screen that can answer for a link that failed to open: whether it shows its own link view
 * (canShowLink) and how it reports the failure for the given address (showLinkError).
 */
public interface LinkErrorListener {
    boolean canShowLink();

    void showLinkError(Activity activity, Uri uri);
}
