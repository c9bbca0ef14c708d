package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Helpers of the lottery result rows, which mark one cell of a row and reset the others in one
 * chained expression.
 */
public final class BackgroundUtils {

    private BackgroundUtils() {
    }

    /**
     * Gives view the drawable backgroundRes (taken from the fragment's context) and returns the
     * view with id nextId inside root, so the next cell of the row can be set in the same chain.
     */
    public static View setBackgroundAndFind(Fragment fragment, int backgroundRes, View view, View root, int nextId) {
        view.setBackground(fragment.getContext().getDrawable(backgroundRes));
        return root.findViewById(nextId);
    }
}
