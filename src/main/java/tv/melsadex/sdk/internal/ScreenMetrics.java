/*
 * Measures the current window in pixels and converts the result to density-independent pixels. It
 * uses the WindowMetrics API on API 30 and later, and the older Display API below that. Each
 * instance keeps the passed context for window queries, that context's application context, and a
 * DeviceBridge built from the same context, and WidgetUrlBuilder reads all three. The static
 * usable-height helper sits on the nested Companion, so it needs no instance.
 */
package tv.melsadex.sdk.internal;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import tv.melsadex.sdk.engine.bridges.DeviceBridge;

/** Reads screen size and computes usable height. */
public final class ScreenMetrics {
    public static final Companion Companion = new Companion(0);
    /**
     * Kept exactly as passed, because both window measurements query their WindowManager through
     * it.
     */
    public final Context context;
    public final DeviceBridge deviceBridge;
    public final Context appContext;

    public ScreenMetrics(Context context) {
        this.context = context;
        this.deviceBridge = new DeviceBridge(context);
        this.appContext = context.getApplicationContext();
    }

    /**
     * Screen width in dp.
     */
    public final int getScreenWidthDp() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;

        int widthPx;
        // From API 30 the width is the current window's bounds. Below that, getRealSize gives the
        // full display width, so the two paths can report different widths when the window does
        // not fill the display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            android.view.WindowManager windowManager = (android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            widthPx = windowMetrics.getBounds().width();
        } else {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            widthPx = point.x;
        }

        // The final cast truncates. Example: a 1080 px window at density 2.625 gives 1080 / 2.625
        // = 411.4, which becomes 411 dp.
        return (int) (widthPx / density);
    }

    public static final class Companion {
        /**
         * The int argument is ignored, and the constructor only delegates to the private
         * no-argument one.
         */
        public Companion(int i) {
            this();
        }

        /** Window height in pixels minus the bottom system-bar inset. */
        public static int getUsableHeight(Context context) {
            // On API 30 and later the bottom system-bar inset is subtracted, so a 2400 px window
            // with a 126 px bottom inset gives 2274. The older path returns the Display.getSize
            // height with no inset arithmetic.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = ((android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                        .getCurrentWindowMetrics();
                int totalHeight = windowMetrics.getBounds().height();
                Insets insets = windowMetrics.getWindowInsets().getInsets(
                        WindowInsets.Type.systemBars());
                return totalHeight - insets.bottom;
            } else {
                Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                return point.y;
            }
        }

        private Companion() {
        }
    }
}
