package unnamed;

import android.app.Activity;
import android.net.Uri;

/**
 * Opens a link from the given activity.
 */
public interface LinkHandler {
    void launchViewIntent(Activity activity, Uri uri);
}
