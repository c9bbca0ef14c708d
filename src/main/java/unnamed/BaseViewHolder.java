package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * Base of the list and article cells, and itself the plain YouTube cell: the video's thumbnail
 * with a play icon over it. The icon stays hidden until the thumbnail has loaded; a tap on the
 * loaded thumbnail hands the video's watch URL to the callback (see ActiveResources, which is the
 * load listener of this cell). Cells built on other layouts simply have no thumbnail, icon or
 * title view (the fields are null).
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public static final String YOUTUBE_THUMBNAIL_URL = "http://img.youtube.com/vi/%s/hqdefault.jpg";
    public static final String YOUTUBE_VIDEO_URL = "https://www.youtube.com/watch?v=%s";

    public final ImageView thumbnailView;
    /**
     * The play icon over the thumbnail.
     */
    public final ImageView imageView;
    public final TextView titleView;

    /**
     * The video bound last and the callback its tap goes to (null when taps go nowhere).
     */
    public VideoEmbed content;
    public MessageCallback callback;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.thumbnailView = itemView.findViewById(R.id.ue_cms_item_detail_youtube);
        this.imageView = itemView.findViewById(R.id.ue_cms_item_detail_youtube_play);
        this.titleView = itemView.findViewById(R.id.uc_cms_item_detail_webview_title);
    }

    public static BaseViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BaseViewHolder(inflater.inflate(R.layout.ue_cell_youtube, parent, false));
    }

    public Context getContext() {
        return this.itemView.getContext();
    }

    public void setContent(VideoEmbed embed, MessageCallback callback) {
        this.content = embed;
        this.callback = callback;
    }

    /**
     * Shows the thumbnail of the video; once it has loaded, the play icon appears and a tap on
     * the thumbnail sends the video's URL to callback.
     */
    public void bindVideo(VideoEmbed embed, MessageCallback callback) {
        setContent(embed, callback);
        if (this.imageView != null) {
            this.imageView.setVisibility(View.GONE);
        }
        if (this.thumbnailView != null) {
            loadImage(embed, this.thumbnailView, new ActiveResources(this, this.thumbnailView, callback, embed));
        }
    }

    /**
     * A YouTube block of an article or live comment, shown as the video's thumbnail. The block's
     * own URL is used when it has one, else the watch URL of its video id.
     */
    public void bind(YoutubeBlock block, MessageCallback callback) {
        VideoEmbed embed = new VideoEmbed(0);
        embed.videoId = block.videoId;
        embed.src = block.url;
        embed.width = block.width;
        embed.height = block.height;
        bindVideo(embed, callback);
    }

    /**
     * Loads the YouTube thumbnail of embed into image. A video without id hides the image. A
     * missing URL is filled in from the id, so the tap sends a watch URL.
     */
    public void loadImage(VideoEmbed embed, ImageView image, ResultCallback12 listener) {
        if (image == null) {
            return;
        }
        if (embed == null || TextUtils.isEmpty(embed.videoId)) {
            image.setVisibility(View.GONE);
            return;
        }
        image.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(embed.src)) {
            embed.src = String.format(YOUTUBE_VIDEO_URL, embed.videoId);
        }
        LogAndFactory.loadImage(getContext(), String.format(YOUTUBE_THUMBNAIL_URL, embed.videoId), image, listener);
    }

    /**
     * Shows the play icon.
     */
    public void showImageView() {
        if (this.imageView != null) {
            this.imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The plain cell plays nothing itself; cells with a player stop it here.
     */
    public void onViewDetachedFromWindow() {
    }

    /**
     * Clears the thumbnail so a reused cell does not show the previous video while the next one
     * loads. Cells that hold more release it too.
     */
    public void recycle() {
        if (this.thumbnailView != null) {
            this.thumbnailView.setImageDrawable(null);
        }
    }

    /**
     * Called by the lists when the cell is recycled; by default the same as recycle.
     */
    public void onRecycle() {
        recycle();
    }
}
