package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Theme checks of the app's screens.
 */
public final class ThemeUtils {

    /**
     * True when the context's configuration is in night mode (UI_MODE_NIGHT_YES), as the system
     * dark theme sets it.
     */
    public static boolean isDarkModeEnabled(Context context) {
        int nightModeBits = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightModeBits == Configuration.UI_MODE_NIGHT_YES;
    }
}
