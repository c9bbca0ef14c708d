package unnamed;

import android.view.View;

/**
 * Actions that the blocks of an article hand to the detail screen that shows it: enlarge an
 * image, play a Dailymotion video by id, open a link outside the app and share a photo of a live
 * narration.
 */
public interface ActionCallbacks {
    void onImageClick(View view);

    void onVideoClick(String videoId);

    void onUrlClick(String url);

    void onPhotoClick(PhotoCell cell);
}
