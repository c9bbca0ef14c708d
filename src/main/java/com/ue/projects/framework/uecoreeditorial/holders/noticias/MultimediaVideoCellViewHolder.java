/*
 * Shows one video entry as a thumbnail with a play icon and an optional title and author strip,
 * and passes taps to the detail screen's action listener. The static factory inflates the cell
 * layout, the constructor looks up its views, and the bind method fills them. getThumbnailUrl is
 * called from bind only after the videos interactor from UEMaster has been found, because it calls
 * that interactor without checking it. recycleHolder clears the thumbnail between uses.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

public class MultimediaVideoCellViewHolder extends UEViewHolder {

    protected ImageView image;
    protected ImageView play;
    private final View bottomView;
    protected TextView tituloText;
    protected TextView authorText;
    protected FrameLayout embeddedLayout;

    public MultimediaVideoCellViewHolder(View v) {
        super(v);
        this.image = v.findViewById(R.id.ue_cms_item_detail_multimedia_video);
        this.play = v.findViewById(R.id.ue_cms_item_detail_multimedia_video_play);

        this.bottomView = v.findViewById(R.id.ue_noticias_detail_imagen_text_container);
        this.tituloText = v.findViewById(R.id.ue_noticias_detail_imagen_title);
        this.authorText = v.findViewById(R.id.ue_noticias_detail_imagen_autor);

        this.embeddedLayout = v.findViewById(R.id.ue_cms_item_detail_multimedia_video_embedded);
    }

    public static RecyclerView.ViewHolder onCreateViewHolderMultimediaVideoCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.ue_cell_multimedia_video, parent, false);

        return new MultimediaVideoCellViewHolder(view);
    }

    public static int getVideoIconResource() { return R.drawable.ic_video; }
    @Override
    public boolean hasToPreload() {
        return false;
    }

    @Override
    public void recycleHolder() {
        // Dropping the drawable keeps a reused cell from showing the previous video's thumbnail
        // before its new one loads.
        if (this.image != null) {
            this.image.setImageDrawable(null);
        }
    }

    public void onBindViewHolderMultimediaVideoCell(final Context context, final MultimediaVideo video, final UECMSItemDetailFragment.OnCMSHolderActionListener listener) {
        // A missing interactor is only logged and binding goes on: the thumbnail branch is
        // skipped, the item's visibility is left as it was, and the title and author strip is
        // still filled.
        if (UEMaster.getUeVideosInteractor() == null) {
            Log.e("UECore", "ERROR UeVideos no implementado");
        }

        if (this.image != null && UEMaster.getUeVideosInteractor() != null) {

            if (video.getId() != null && !TextUtils.isEmpty(video.getId())) {
                this.itemView.setVisibility(View.VISIBLE);
                this.image.setVisibility(View.VISIBLE);
                // Keep only the part after "entry_id=" when a full reference is given
                if (video.getId().contains("entry_id=")) {
                    // The id is rewritten on the video object itself, so a later bind of the same
                    // object sees the bare id and skips the split; for example "x?entry_id=0_ab"
                    // becomes "0_ab".
                    String[] splitted = video.getId().split("entry_id=");
                    video.setId(splitted[1]);
                }

                String url = getThumbnailUrl(context, video);

                // An empty URL leaves the image view with whatever drawable it already has, which
                // after recycleHolder is none.
                if (!TextUtils.isEmpty(url)) {
                    UECoreManager.Companion.getInstance().getImageLoaderInterface()
                            .loadImage(getContext(), url, this.image, 800);
                                    }

                if (this.play != null) {
                    this.play.setVisibility(View.VISIBLE);
                    this.play.setImageResource(getVideoIconResource());
                        }

                // preventMultiClick runs first on every tap, and the listener then receives the
                // embedded container and the thumbnail view along with the video.
                this.image.setOnClickListener(view -> {
                    Utils.preventMultiClick(view);
                    if (listener != null) {
                        listener.onMultimediaVideoClick(video, embeddedLayout, image);
                                }
                            });
            } else {
                // With no id the whole cell collapses, but the title and author strip below is
                // still filled.
                this.itemView.setVisibility(View.GONE);
            }
        }
        // All three views are hidden first because the holder is reused. A title or an author
        // alone is enough to show the strip again, each showing only its own text view. The text
        // views are assumed to exist whenever the container does.
        if (this.bottomView != null) {
            this.bottomView.setVisibility(View.GONE);
            tituloText.setVisibility(View.GONE);
            authorText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(video.getTitle())) {
                this.bottomView.setVisibility(View.VISIBLE);
                tituloText.setVisibility(View.VISIBLE);
                tituloText.setText(video.getTitle());
            }
            if (!TextUtils.isEmpty(video.getAuthor())) {
                this.bottomView.setVisibility(View.VISIBLE);
                authorText.setVisibility(View.VISIBLE);
                authorText.setText(video.getAuthor());
            }
        }
    }

    /**
     * Returns "" when the id or the edition's publisher URL is empty or the context is null. The
     * publisher URL is read through the holder's own context before the passed context is checked.
     * Otherwise the interactor builds a landscape image URL from the id and the publish timestamp
     * as a decimal string.
     */
    protected String getThumbnailUrl(Context context, MultimediaVideo video) {

        if (TextUtils.isEmpty(video.getId())
                || TextUtils.isEmpty(UEMaster.getMaster(this.getContext()).getEdition().getUrlPublisher())
                || context == null) {
            return "";
        }

        return UEMaster.getUeVideosInteractor()
                .generateImagenLandscapeURLKaltura(context, video.getId(), String.valueOf(video.getPublishedAtTimestamp()));
    }

    public ImageView getImage() {
        return image;
    }

    public ImageView getPlay() {
        return play;
    }
}
