package unnamed;

import android.widget.ImageView;

/**
 * Told how an image load into a view ended: result 1 when the image was loaded, anything else when it failed.
 */
public interface ImageLoadListener {
    void refreshImage(ImageView imageView, int result);
}
