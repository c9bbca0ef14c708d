package unnamed;

import android.graphics.RectF;

/**
 * An element laid out on screen; SortComparator kind 0 orders elements by their bounds.
 */
public interface BoundedElement {
    RectF getBounds();
}
