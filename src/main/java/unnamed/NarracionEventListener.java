package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;

import android.view.View;

/**
 * Taps on the live commentary list that NarracionFragment hands to its parent fragment or activity
 * (named twin: NarracionFragment.OnNarracionImageClick of the directos fragments).
 */
public interface NarracionEventListener {
    void onVideoShown(MultimediaVideo video);

    void onViewClicked(View view);

    void onEventName(String videoUrl);

    void onEventValue(String videoId);
}
