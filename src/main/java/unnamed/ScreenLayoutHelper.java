/*
 * Gives the screen layout that OggUtil computes from a Context's current resource configuration,
 * through one eagerly created shared instance.
 */
package unnamed;

import android.content.Context;

public final class ScreenLayoutHelper {
    public static final ScreenLayoutHelper instance;
    static {
        instance = new ScreenLayoutHelper();
    }

    public final int getScreenLayout(Context context) {
        return OggUtil.getScreenLayout(context.getResources().getConfiguration());
    }
}
