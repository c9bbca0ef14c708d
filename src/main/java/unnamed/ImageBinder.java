package unnamed;

import android.widget.ImageView;

/**
 * Applies a value (for example a resource or state) to an image view.
 */
public interface ImageBinder {
    void apply(ImageView view, int value);
}
