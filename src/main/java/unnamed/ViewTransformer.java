/*
 * Declares a callback that transforms a float array of points for a given view.
 */
package unnamed;

import android.view.View;

public interface ViewTransformer {
    void transformPoints(final View view, final float[] points);
}
