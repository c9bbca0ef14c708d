package unnamed;

import android.view.View;

/**
 * Actions of the single detail screen that its content hands up: reload after a login change, play a Dailymotion video by id, open a link outside the app and enlarge
 * an image (the same roles as ContentCallbacks/ActionCallbacks of CMSDetailActivity).
 */
public interface MenuItemCallback {
    void onLoginChanged();

    void openDailymotionVideo(String videoId);

    void openUrl(String url);

    void onImageExpand(View view);
}
