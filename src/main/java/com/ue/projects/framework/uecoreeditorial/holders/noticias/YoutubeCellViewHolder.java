/*
 * Shows a YouTube video as a clickable thumbnail in a RecyclerView cell, with optional title,
 * cintillo and divider. A bind hides the play icon, then loadImage builds the thumbnail URL from
 * the element's video id and asks the shared image loader for it. Only when the image loads
 * successfully do the click handler and play icon appear; a failed load hides both. The
 * fullscreen, icon and release methods are defaults that do nothing or return fixed values.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementYoutube;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener;
import com.ue.projects.framework.uecoreeditorial.interfaces.AsyncLoadInterface;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

public class YoutubeCellViewHolder extends UEViewHolder {
    /**
     * Format patterns that take the video id: the first gives the thumbnail image, the second the
     * watch page used when the element has no URL of its own.
     */
    public static final String YOUTUBE_THUMBNAIL_URL = "http://img.youtube.com/vi/%s/hqdefault.jpg";
    public static final String YOUTUBE_VIDEO_URL = "https://www.youtube.com/watch?v=%s";
    protected ImageView image;
    protected ImageView play;
    protected TextView txtTitle;
    protected TextView txtCintillo;
    protected View divider;

    public YoutubeCellViewHolder(View view) {
        super(view);
        image = (ImageView) view.findViewById(R.id.ue_cms_item_detail_youtube);
        play = (ImageView) view.findViewById(R.id.ue_cms_item_detail_youtube_play);
        txtTitle = (TextView) view.findViewById(R.id.uc_cms_item_detail_webview_title);
        txtCintillo = (TextView) view.findViewById(R.id.uc_cms_item_detail_webview_cintillo);
        divider = view.findViewById(R.id.channel_divider_item);
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }

    @Override
    public void recycleHolder() {
        // Clearing the drawable stops a recycled cell from briefly showing the previous video's
        // thumbnail.
        if (image != null) {
            image.setImageDrawable(null);
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderYoutubeCell(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new YoutubeCellViewHolder(inflater.inflate(R.layout.ue_cell_youtube, parent, false));
    }

    public void onBindViewHolderYoutubeCell(ElementYoutube youtubeData, UECMSItemDetailFragment.OnVideoYoutubeClickListener listener) {
        if (play != null) {
            // Hidden up front so the play icon shows only once a thumbnail has loaded, including
            // on a recycled holder.
            play.setVisibility(View.GONE);
        }
        loadImage(youtubeData, image, listener);
    }

    protected void loadImage(ElementYoutube youtubeData, ImageView image, UECMSItemDetailFragment.OnVideoYoutubeClickListener listener) {
        if (image != null) {
            // Cleared first so a recycled holder cannot keep a listener pointing at the previous
            // element's video until the new image loads.
            image.setOnClickListener(null);
            if (!TextUtils.isEmpty(youtubeData.getVideoId())) {
                image.setVisibility(View.VISIBLE);
                String url = String.format(YOUTUBE_THUMBNAIL_URL, youtubeData.getVideoId());
                // Mutates the shared element: a missing URL is filled from the video id, so the
                // click handler always has a watch URL to pass on.
                if (TextUtils.isEmpty(youtubeData.getUrl())) {
                    youtubeData.setUrl(String.format(YOUTUBE_VIDEO_URL, youtubeData.getVideoId()));
                }
                if (!TextUtils.isEmpty(url)) {
                    // The click listener is attached only in onSuccess, so a thumbnail that fails
                    // or is still loading is not clickable; onError hides both image and play
                    // icon.
                    UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), url, image, 700, new AsyncLoadInterface() {
                        @Override
                        public void onSuccess() {
                            image.setOnClickListener(v -> {
                                // preventMultiClick runs before the listener so repeated fast taps
                                // do not open the video several times.
                                Utils.preventMultiClick(v);
                                if (listener != null) {
                                    listener.onYoutubeVideoClick(youtubeData.getUrl());
                                }
                            });
                            if (play != null) {
                                play.setVisibility(View.VISIBLE);
                                play.setImageResource(getVideoIconResource());
                            }
                        }

                        @Override
                        public void onError() {
                            if (image != null) {
                                image.setVisibility(View.GONE);
                            }
                            if (play != null) {
                                play.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            } else {
                image.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The cintillo and title visibility follow their text via manageTextviewVisibility; the
     * divider is shown only when the title is non-empty, and the title click forwards position and
     * item to the list listener.
     */
    protected void onBindTitleCintillo(UECMSListInteractionListener listener, CMSItem item, String title, String cintillo, int position) {
        manageTextviewVisibility(txtCintillo, cintillo);
        manageTextviewVisibility(txtTitle, title);
        if (txtTitle != null) {
            if (divider != null) {
                if (!TextUtils.isEmpty(title)) {
                    divider.setVisibility(View.VISIBLE);
                } else {
                    divider.setVisibility(View.GONE);
                }
            }
            txtTitle.setOnClickListener(v -> {
                Utils.preventMultiClick(v);
                if (listener != null) {
                    listener.onNewsClick(position, item, v);
                }
            });
        }
    }

    /**
     * Always false here; this holder shows only a thumbnail, so there is no player to be
     * fullscreen, and exitYouTubePlayerFullscreen and release do nothing.
     */
    public boolean isYouTubePlayerFullscreen() {
        return false;
    }

    public void exitYouTubePlayerFullscreen() {
    }

    /**
     * Resource shown on the play overlay after a successful thumbnail load.
     */
    public int getVideoIconResource() {
        return R.drawable.ic_youtube_icon_full_color;
    }

    public ImageView getImage() {
        return image;
    }

    public ImageView getPlay() {
        return play;
    }

    public void release(Fragment fragment) {
    }
}
