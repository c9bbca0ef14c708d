/*
 * Decides whether an image request may use a hardware bitmap and picks a cache strategy by SDK
 * level. The constructor picks FileDescriptorLimitCheck.INSTANCE on API 26 and 27 and
 * LruCacheStrategy(true) above that. It picks LruCacheStrategy(false) below 26 or when
 * FeatureFlags3.enabled is set. createErrorResult wraps the request and throwable in an
 * ErrorResult.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

/**
 * Logic for determining if we can use a hardware bitmap.
 */
public final class HardwareBitmapPolicy {

    public final ViewUtils3 cacheStrategy;

    static {
        // BitmapConfigApi26.hardware() is called only on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            BitmapConfigApi26.hardware();
        } else {
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
        }
    }

    public HardwareBitmapPolicy() {
        int sdkInt = Build.VERSION.SDK_INT;
        this.cacheStrategy = sdkInt >= 26 && !FeatureFlags3.enabled ?
                sdkInt != 26 && sdkInt != 27 ? new LruCacheStrategy(true) : FileDescriptorLimitCheck.INSTANCE
                : new LruCacheStrategy(false);
    }

    public static ErrorResult createErrorResult(ImageRequest2 request, Throwable throwable) {
        RequestMetrics metrics = request.defaults;

        if (throwable instanceof RequestCancelledException) {
            metrics.getClass();
        } else {
            metrics.getClass();
        }

        return new ErrorResult(null, request, throwable);
    }

    /**
     * Returns {@code true} if the request supports using the given {@code config}.
     */
    public static boolean canUseHardwareConfig(ImageRequest2 request, Bitmap.Config config) {
        // Configs that are not hardware-compatible always pass; the checks below apply only to
        // hardware configs.
        if (!BitmapConfigs.isHardwareCompatible(config)) {
            return true;
        }

        if (!request.allowHardware) {
            return false;
        }

        ImageViewTarget2 viewTarget = request.target;
        // Targets that are not image views, including a null target, skip the view checks and
        // pass.
        if (!(viewTarget instanceof ImageViewTarget2)) {
            return true;
        }
        View view = viewTarget.view;

        // An attached view that is not hardware accelerated can't draw a hardware bitmap.
        if (!view.isAttachedToWindow() || view.isHardwareAccelerated()) {
            return true;
        }

        return false;
    }
}
