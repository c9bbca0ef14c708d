package unnamed;

import android.view.View;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;

/**
 * Actions that the blocks of an article hand to the detail screen that shows it: enlarge an
 * image, play a Dailymotion video by id, open a link outside the app and play a video of a live
 * narration.
 */
public interface ActionCallbacks {
    void onImageClick(View view);

    void onVideoClick(String videoId);

    void onUrlClick(String url);

    void onPhotoClick(MultimediaVideo cell);
}
