package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import com.ue.projects.framework.videos.utils.UtilsKaltura;

/**
 * Video cell of an article body for a video that no dedicated player cell takes (ue_cell_multimedia_video):
 * the video's thumbnail with a play icon, its title and author; a tap on the thumbnail goes to the
 * detail's video handler (ClickListener4.onMultimediaVideoClick). Same role as the framework's
 * MultimediaVideoCellViewHolder; the thumbnail url is built as the article header builds it
 * (UtilsKaltura, 600 x 337 dp, the publish time as version).
 */
public class GenericCellHolder extends BaseViewHolder4 {

    public final ImageView imageView;
    public final ImageView playView;
    public final View bottomView;
    public final TextView titleView;
    public final TextView authorView;
    public final FrameLayout embeddedLayout;

    public GenericCellHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.ue_cms_item_detail_multimedia_video);
        playView = (ImageView) itemView.findViewById(R.id.ue_cms_item_detail_multimedia_video_play);
        bottomView = itemView.findViewById(R.id.ue_noticias_detail_imagen_text_container);
        titleView = (TextView) itemView.findViewById(R.id.ue_noticias_detail_imagen_title);
        authorView = (TextView) itemView.findViewById(R.id.ue_noticias_detail_imagen_autor);
        embeddedLayout = (FrameLayout) itemView.findViewById(R.id.ue_cms_item_detail_multimedia_video_embedded);
    }

    public static GenericCellHolder create(ViewGroup parent) {
        return new GenericCellHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_multimedia_video, parent, false));
    }

    public static GenericCellHolder createGenericCell(ViewGroup parent) {
        return create(parent);
    }

    /** A reused cell drops the previous video's thumbnail. */
    @Override
    public void clear() {
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }

    /** The summary cell's video: bound as any other video cell of the detail. */
    public final void bindMedia(Context context, MultimediaVideo video, ClickListener4 listener) {
        bind(context, video, listener);
    }

    public final void bind(Context context, final MultimediaVideo video, final ClickListener4 listener) {
        if (video == null) {
            return;
        }
        if (imageView != null) {
            String videoId = video.getVideoId();
            if (!TextUtils.isEmpty(videoId)) {
                itemView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                // Only the part after "entry_id=" is the id when a full reference is given.
                if (videoId.contains("entry_id=")) {
                    videoId = videoId.split("entry_id=")[1];
                    video.setId(videoId);
                }
                if (context != null) {
                    String url = UtilsKaltura.generateImagenURLPXKaltura(videoId, Utils.dpToPx(context, 600),
                            Utils.dpToPx(context, 337), String.valueOf(video.getPublishedAtTimestamp()));
                    if (!TextUtils.isEmpty(url)) {
                        UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(context, url, imageView, 800);
                    }
                }
                if (playView != null) {
                    playView.setVisibility(View.VISIBLE);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.preventMultiClick(view);
                        if (listener != null) {
                            listener.onMultimediaVideoClick(video, embeddedLayout, imageView);
                        }
                    }
                });
            } else {
                itemView.setVisibility(View.GONE);
            }
        }
        // Hidden first; the text row shows when the title or the author is set.
        if (bottomView != null) {
            bottomView.setVisibility(View.GONE);
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(video.getTitle())) {
                    bottomView.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(video.getTitle());
                }
            }
            if (authorView != null) {
                authorView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(video.getAuthor())) {
                    bottomView.setVisibility(View.VISIBLE);
                    authorView.setVisibility(View.VISIBLE);
                    authorView.setText(video.getAuthor());
                }
            }
        }
    }
}
