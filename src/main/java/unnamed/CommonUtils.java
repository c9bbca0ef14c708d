package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * View and hashing helpers shared by screens and collections.
 */
public final class CommonUtils {
    private static final int C1 = 0xcc9e2d51;
    private static final int C2 = 0x1b873593;

    private CommonUtils() {
    }

    /** Closes the soft keyboard shown for the view's window, if any. */
    public static void hideSoftInput(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Height of the activity's display in pixels. */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static String format(String format, Object arg) {
        return String.format(format, arg);
    }

    /** Spreads the bits of the hash code so that hash tables indexed by low bits stay balanced. */
    public static int smearedHash(Object key) {
        int hashCode = key == null ? 0 : key.hashCode();
        return C2 * Integer.rotateLeft(hashCode * C1, 15);
    }

    /**
     * Ends a toString text: appends value and then last, and returns the builder's text.
     */
    public static String finishWithFloat(StringBuilder builder, float value, char last) {
        return builder.append(value).append(last).toString();
    }
}
