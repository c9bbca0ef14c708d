package unnamed;

import android.widget.ImageView;

/**
 * Shows or hides an image view for a state code.
 */
public interface VisibilityBinder {
    void setVisibilityForState(ImageView imageView, int state);
}
