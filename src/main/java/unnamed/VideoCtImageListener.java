package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.gi.elmundo.main.activities.YoutubeFullscreenActivity;

/**
 * Thumbnail load of a CT video in a YouTube cell (the inline player stays hidden): once the
 * thumbnail is shown, a tap on it opens the video in YoutubeFullscreenActivity, as the named
 * EMYoutubeCellViewHolder does for its CT image; if the thumbnail cannot be loaded, the thumbnail and
 * the play icon are hidden.
 */
public final class VideoCtImageListener implements ResultCallback12 {
    public final YoutubeCellViewHolder holder;
    public final String videoId;
    public final String category;
    public final String videoUrl;
    public final String type;
    public final String title;
    public final boolean isSectionHeader;

    public VideoCtImageListener(YoutubeCellViewHolder holder, String videoId, String category, String videoUrl,
            String type, String title, boolean isSectionHeader) {
        this.holder = holder;
        this.videoId = videoId;
        this.category = category;
        this.videoUrl = videoUrl;
        this.type = type;
        this.title = title;
        this.isSectionHeader = isSectionHeader;
    }

    @Override
    public void onSuccess() {
        ImageView thumbnail = this.holder.thumbnail;
        if (thumbnail == null) {
            return;
        }
        thumbnail.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent intent = new Intent(context, YoutubeFullscreenActivity.class);
            intent.putExtra("videoID", this.videoId);
            intent.putExtra("title_video", this.title);
            intent.putExtra("url_news", this.videoUrl);
            intent.putExtra("video_cat", this.category);
            // The context is not guaranteed to be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    @Override
    public void onCancel() {
        ImageView thumbnail = this.holder.thumbnail;
        if (thumbnail != null) {
            thumbnail.setVisibility(View.GONE);
        }
        View playIcon = this.holder.playIconLayout;
        if (playIcon != null) {
            playIcon.setVisibility(View.GONE);
        }
    }
}
