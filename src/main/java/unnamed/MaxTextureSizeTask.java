package unnamed;

import android.content.Context;

import com.cyratra.androidinternal.utils.SharedPrefUtil;

/**
 * Posted to the main thread by MaxSizeRenderer once the GL maximum texture size is known: removes
 * the probe surface from the widget, reports the allowed widget size (100 px below the texture
 * limit, e.g. 4096 gives 3996) to the callback, caches it, and always drops the renderer's
 * references afterwards.
 */
public final class MaxTextureSizeTask implements Runnable {
    public final MaxSizeRenderer renderer;
    public final int maxTextureSize;
    public final Context context;

    public MaxTextureSizeTask(MaxSizeRenderer renderer, int maxTextureSize, Context context) {
        this.renderer = renderer;
        this.maxTextureSize = maxTextureSize;
        this.context = context;
    }

    @Override
    public final void run() {
        MaxSizeRenderer renderer = this.renderer;
        try {
            renderer.widget.removeView(renderer.surfaceView);
            int widgetAllowedSize = this.maxTextureSize - 100;
            Logger3.log("tjf", "onMaxWidgetSizeRetrieved :: size " + widgetAllowedSize);
            // The callback runs before caching, so an exception thrown in it skips the cached write.
            renderer.callback.onMaxWidgetSizeRetrieved(widgetAllowedSize);
            SharedPrefUtil.setCachedMaxWidgetSize(this.context, widgetAllowedSize);
        } catch (Exception e) {
            Logger3.log("tjf", String.valueOf(e.getMessage()));
        } finally {
            renderer.widget = null;
            renderer.callback = null;
            renderer.surfaceView = null;
        }
    }
}
