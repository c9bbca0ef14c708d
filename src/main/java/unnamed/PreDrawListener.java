package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.gi.elmundo.main.activities.MainContainerActivity;

/**
 * One-shot pre-draw listener with two uses: it holds the main screen's first frame until the menu
 * is loaded (or the consent dialog has to show), and it reserves a Dailymotion cell's height once
 * the cell has been measured.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final MainContainerActivity activity;
    private final DailymotionViewHolder holder;
    private final View view;

    public PreDrawListener(MainContainerActivity activity, View view) {
        this.activity = activity;
        this.holder = null;
        this.view = view;
    }

    public PreDrawListener(View view, DailymotionViewHolder holder) {
        this.activity = null;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        if (activity != null) {
            // Drawing is skipped until menuLoaded is set; the listener then removes itself.
            if (!activity.menuLoaded) {
                return false;
            }
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Same ratio as DailymotionViewHolder applies to a measured cell: 16:9, or 9:16 for a
        // vertical video, never below the original minimum height.
        int width = view.getWidth();
        if (width > 0 && !holder.fullscreen) {
            int ratioW = 16;
            int ratioH = 9;
            if (holder.vertical) {
                ratioW = 9;
                ratioH = 16;
            }
            view.setMinimumHeight(Math.max((width * ratioH) / ratioW, holder.minHeight));
        }
        return true;
    }
}
