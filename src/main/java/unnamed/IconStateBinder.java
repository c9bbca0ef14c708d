package unnamed;

import android.widget.ImageView;

/**
 * Sets the icon of a button for the given state; implementations leave the view unchanged for
 * states they do not handle.
 */
public interface IconStateBinder {
    void applyIconState(ImageView imageView, int state);
}
