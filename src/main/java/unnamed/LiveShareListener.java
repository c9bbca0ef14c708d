package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;

/**
 * The single detail screen's part of a live narration: play a video of the narration (the same
 * role as ActionCallbacks.onPhotoClick of CMSDetailActivity; both end in Utils.launchVideoActivity).
 */
public interface LiveShareListener {
    void shareLiveEvent(MultimediaVideo item);
}
