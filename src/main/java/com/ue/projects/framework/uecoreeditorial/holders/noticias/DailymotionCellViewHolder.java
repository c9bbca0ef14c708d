/*
 * Shows a Dailymotion video in a list as a thumbnail with a play icon, and reports a tap back to
 * the caller. The static factory inflates the cell layout and the constructor finds the thumbnail
 * and play views. The bind method maps the cell to a video id, builds the thumbnail URL from it
 * and loads it through the shared image loader. Only a successful load wires the click and shows
 * the play icon.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDailymotion;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.interfaces.AsyncLoadInterface;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

public class DailymotionCellViewHolder extends UEViewHolder {

    protected ImageView image, play;

    public static RecyclerView.ViewHolder onCreateViewHolderDailymotionCell(ViewGroup parent) {
        return new DailymotionCellViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_dailymotion, parent, false));
    }

    public DailymotionCellViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.ue_cms_item_detail_dailymotion);
        play = (ImageView) itemView.findViewById(R.id.ue_cms_item_detail_dailymotion_play);
    }

    /**
     * The drawable and any click listener set by an earlier bind are cleared.
     */
    @Override
    public void recycleHolder(){
        if(image!=null){
            image.setImageDrawable(null);
            image.setOnClickListener(null);
        }
    }

    /**
     * Accepts either a MultimediaVideo or an ElementDailymotion. Any other cell returns before
     * touching the views, so they keep whatever state the last bind left.
     */
    public void onBindViewHolderDailymotionCell(CMSCell item, final UECMSItemDetailFragment.OnDailyMotionClickListener listener){
        final ElementDailymotion dailymotion;
        if(item instanceof MultimediaVideo){
            // A MultimediaVideo is copied into a fresh ElementDailymotion holding only its id and
            // duration, so the rest of the method handles one type.
            dailymotion = new ElementDailymotion();
            MultimediaVideo multimediaVideo = (MultimediaVideo) item;
            dailymotion.setVideoId(multimediaVideo.getId());
            dailymotion.setDuration(multimediaVideo.getDuration());
        }else if(item instanceof ElementDailymotion){
            dailymotion = (ElementDailymotion) item;
        }else{
            return;
        }

        // The play icon stays hidden until the thumbnail has loaded, so it never shows over an
        // empty or failed image.
        if(play!=null){
            play.setVisibility(View.GONE);
        }

        if(image!=null) {
            if (!TextUtils.isEmpty(dailymotion.getVideoId())) {
                image.setVisibility(View.VISIBLE);

                // The video id is placed into the dailymotion_thumb_url string resource with
                // String.format.
                String url = String.format(getContext().getString(R.string.dailymotion_thumb_url), dailymotion.getVideoId());

                if (!TextUtils.isEmpty(url)) {
                    // The click listener and play icon are set only in onSuccess, so a thumbnail
                    // that fails to load leaves a cell that cannot be tapped.
                    UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), url, image, 500, new AsyncLoadInterface() {
                        @Override
                        public void onSuccess() {
                            image.setOnClickListener(v -> {
                                Utils.preventMultiClick(v);
                                if(listener !=null) {
                                    // Only the video id is sent to the listener; the duration
                                    // copied earlier is not used here.
                                    listener.onDailymotionVideoClick(dailymotion.getVideoId());
                                }
                            });
                            if (play != null) {
                                play.setVisibility(View.VISIBLE);
                                play.setImageResource(getVideoIconResource());
                            }
                        }

                        @Override
                        public void onError() {
                            // On failure both views are hidden, so neither a blank image nor a
                            // stray play icon stays on screen.
                            if(image!=null) {
                                image.setVisibility(View.GONE);
                            }
                            if(play!=null){
                                play.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            } else {
                // Without a video id there is no thumbnail URL to build, so the image is hidden
                // and play stays hidden from the step above.
                image.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }

    /**
     * Subclasses can override this to change the icon that onSuccess draws over the thumbnail.
     */
    public int getVideoIconResource(){
        return R.drawable.ic_video;
    }

    public ImageView getImage() {
        return image;
    }

    public ImageView getPlay() {
        return play;
    }
}
