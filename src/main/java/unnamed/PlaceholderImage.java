package unnamed;

import android.graphics.Bitmap;

/**
 * The bitmap the image loader shows when a load fails (the platform report-image icon); null when
 * the resources were not available, in which case nothing is shown.
 */
public final class PlaceholderImage {
    public Bitmap bitmap;
}
