package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * Cell that shows a Dailymotion video as its thumbnail with a play icon; a tap on the thumbnail
 * sends the video id to the listener (the list fragments open the video from there). Base of the
 * in-list Dailymotion player (DailymotionViewHolder).
 * (Named twin: framework holders.noticias.DailymotionCellViewHolder.)
 */
public class BaseViewHolder3 extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final ImageView play;

    public static BaseViewHolder3 create(ViewGroup parent) {
        return new BaseViewHolder3(LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_dailymotion, parent, false));
    }

    public BaseViewHolder3(View itemView) {
        super(itemView);
        this.image = (ImageView) itemView.findViewById(R.id.ue_cms_item_detail_dailymotion);
        this.play = (ImageView) itemView.findViewById(R.id.ue_cms_item_detail_dailymotion_play);
    }

    public Context getContext() {
        return this.itemView.getContext();
    }

    /**
     * Only the drawable is cleared; a click listener set by an earlier bind stays on the view.
     */
    public void onRecycled() {
        if (this.image != null) {
            this.image.setImageDrawable(null);
        }
    }

    /**
     * The video id is the tag's fileName. The play icon stays hidden until the thumbnail has
     * loaded, and the click listener is attached only then: a thumbnail that fails to load is
     * hidden and cannot be tapped. With no video id the image is hidden.
     */
    public void bind(final ImageTag item, final MessageListener2 listener) {
        if (this.play != null) {
            this.play.setVisibility(View.GONE);
        }
        if (this.image == null) {
            return;
        }
        final String videoId = item.fileName;
        if (TextUtils.isEmpty(videoId)) {
            this.image.setVisibility(View.GONE);
            return;
        }
        this.image.setVisibility(View.VISIBLE);
        // The thumbnail URL comes from a format string resource filled with the video id.
        String url = String.format(getContext().getString(R.string.dailymotion_thumb_url), videoId);
        LogAndFactory.loadImage(getContext(), url, this.image, new ResultCallback12() {
            @Override
            public void onSuccess() {
                image.setOnClickListener(v -> {
                    com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(v);
                    if (listener != null) {
                        listener.onMessage(videoId);
                    }
                });
                if (play != null) {
                    play.setVisibility(View.VISIBLE);
                    play.setImageResource(R.drawable.ic_video);
                }
            }

            @Override
            public void onCancel() {
                image.setVisibility(View.GONE);
                if (play != null) {
                    play.setVisibility(View.GONE);
                }
            }
        });
    }
}
