package unnamed;

import android.view.View;

/**
 * Impression checks of a detail screen (ArticleFragment): a cell's view is checked when it may have
 * come into sight, and the tracked state is cleared when the screen is reset.
 */
public interface ViewImpressionListener {
    void clearState();

    void checkViewImpression(View view, Object item);
}
