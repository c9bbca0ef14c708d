package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * What a detail fragment does when the cells of its list are tapped (named twin: framework
 * UECMSItemDetailFragment.OnCMSHolderActionListener). Images are ConfigModel here; the share tap
 * keeps only the image view. Implemented by ArticleFragment, AlbumDetailFragment and
 * NarracionFragment. The one-text taps carry the twin's names (video url or id, subtitle link).
 */
public interface ClickListener4 {
    void onNoticiaImageClick(View view, ConfigModel image);

    void onAlbumImageClick(View view, ConfigModel image);

    void onMultimediaVideoClick(MultimediaVideo multimediaVideo, FrameLayout containerView, View container);

    void onAlbumImageShareClick(ImageView sharer);

    void onYoutubeVideoClick(String videoUrl);

    void onDailymotionVideoClick(String videoId);

    void onSubtituloClick(String subtitulo);
}
