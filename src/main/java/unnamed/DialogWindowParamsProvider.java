/*
 * Builds a new ImageScaleParams on every get from the current display metrics, with fixed scales,
 * limits and flags.
 */
package unnamed;

import android.util.DisplayMetrics;

public final class DialogWindowParamsProvider implements javax.inject.Provider {

    public final DialogModule module;
    public final DisplayMetricsProvider displayMetricsProvider;

    public DialogWindowParamsProvider(DialogModule module, DisplayMetricsProvider displayMetricsProvider) {
        this.module = module;
        this.displayMetricsProvider = displayMetricsProvider;
    }

    @Override
    public final Object get() {
        DisplayMetrics displayMetrics = (DisplayMetrics) this.displayMetricsProvider.get();
        // Throws NullPointerException if the module is null; nothing else of it is used.
        this.module.getClass();
        ImageScaleParams params = new ImageScaleParams();
        params.heightScale = 0.3f;
        params.widthScale = params.heightScale;

        // Base sizes come from the opposite axes: on a 1080x1920 display baseWidth is 1920*0.5 =
        // 960 and baseHeight is 1080*0.9 = 972, truncated to int.
        params.baseWidth = (int) (displayMetrics.heightPixels * 0.5f);
        params.baseHeight = (int) (displayMetrics.widthPixels * 0.9f);
        params.minHeight = 48;
        params.minWidth = 65824;
        params.maxWidth = -1;
        params.maxHeight = -2;
        // The three flags share one Boolean.TRUE instance.
        params.enabled = Boolean.TRUE;
        params.visible = params.enabled;
        params.clickable = params.enabled;
        return params;
    }
}
