/*
 * Sizes a target view to a width:height ratio once its parent has been laid out, acting as a
 * one-shot global layout listener. On the first callback it unregisters itself, then picks a width
 * and height from the screen size or the parent's measured width, depending on mode and the
 * current Configuration orientation (1 portrait, 2 landscape). Finally it gives the target
 * centered FrameLayout params. Any failure while sizing is printed and leaves the target's params
 * unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.ue.projects.framework.uecoreeditorial.video.VideoUtils;

public final class AspectLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewGroup $parent;
    public final int $mode;
    public final Activity $activity;
    public final int $widthRatio;
    public final int $heightRatio;
    public final View $target;

    public AspectLayoutListener(ViewGroup parent, int mode, Activity activity, int widthRatio, int heightRatio, View target) {
        this.$parent = parent;
        this.$mode = mode;
        this.$activity = activity;
        this.$widthRatio = widthRatio;
        this.$heightRatio = heightRatio;
        this.$target = target;
    }

    @Override
    public final void onGlobalLayout() {
        try {
            // Unregistering first makes the resize run once; the new layout params trigger another
            // layout pass that would otherwise call back here again. If removal fails the method
            // stops without resizing.
            this.$parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        View view = this.$target;
        int mode = this.$mode;
        int heightRatio = this.$heightRatio;
        int widthRatio = this.$widthRatio;
        Activity activity = this.$activity;
        try {
            int width;
            int height;
            if (mode == 2 && hasOrientation(activity, 2)) {
                // Landscape: fit the ratio inside the screen
                int screenWidth = VideoUtils.Companion.getScreenWidth(activity);
                width = screenWidth;
                int screenHeight = VideoUtils.Companion.getScreenHeight(activity);
                height = screenHeight;
                // A screen wider than the ratio keeps full height and narrows the width. Example:
                // a 2000x1000 screen at 16:9 gives 2.0 >= 1.78, so width = 1000*16/9 = 1777 and
                // height stays 1000.
                if ((float) screenWidth / screenHeight >= (float) widthRatio / heightRatio) {
                    width = (int) ((float) screenHeight * widthRatio / heightRatio);
                } else {
                    // A screen narrower than the ratio keeps full width and derives the height,
                    // e.g. 1000x1000 at 16:9 gives 1000/16*9 = 562.
                    height = (int) ((float) screenWidth / widthRatio * heightRatio);
                }
            } else if (mode == 2 && !hasOrientation(activity, 2)) {
                // Landscape content shown in portrait: screen sides are swapped
                int screenWidth = VideoUtils.Companion.getScreenWidth(activity);
                height = screenWidth;
                int screenHeight = VideoUtils.Companion.getScreenHeight(activity);
                width = screenHeight;
                // The screen sides are swapped before fitting. Example: a 1080x2000 screen at 16:9
                // gives 2000/1080 = 1.85 >= 1.78, so width = 1080*16/9 = 1920 and height = 1080.
                if ((float) screenHeight / screenWidth >= (float) widthRatio / heightRatio) {
                    width = (int) ((float) screenWidth * widthRatio / heightRatio);
                } else {
                    height = (int) ((float) screenHeight / widthRatio * heightRatio);
                }
            } else if (mode == 1 && !hasOrientation(activity, 1)) {
                // Mode 1 outside portrait uses the full screen height as the width and derives the
                // height from the ratio.
                int screenHeight = VideoUtils.Companion.getScreenHeight(activity);
                width = screenHeight;
                height = (int) ((float) screenHeight / widthRatio * heightRatio);
            } else {
                // Every other case follows the parent's measured width, e.g. 1080 at 16:9 gives
                // 1080/16*9 = 607 after the float is truncated. The target's parent must be a
                // ViewGroup for this cast.
                int parentWidth = ((ViewGroup) view.getParent()).getMeasuredWidth();
                width = parentWidth;
                height = (int) ((float) parentWidth / widthRatio * heightRatio);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
            // 17 is Gravity.CENTER, so any space the ratio leaves is split evenly around the view.
            lp.gravity = 17;
            view.setLayoutParams(lp);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Returns false when resources or configuration are missing, which sends mode-2 calls to the
     * swapped-sides branch and mode-1 calls to the screen-height branch.
     */
    private static boolean hasOrientation(Activity activity, int orientation) {
        Resources resources = activity.getResources();
        if (resources == null) {
            return false;
        }
        Configuration configuration = resources.getConfiguration();
        return configuration != null && configuration.orientation == orientation;
    }
}
