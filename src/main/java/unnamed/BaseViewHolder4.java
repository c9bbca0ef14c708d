package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the article cell holders. The text size step chosen in the settings is shared by all
 * holders: each cell adds it (in sp) to the initial size of its texts when it binds.
 */
public abstract class BaseViewHolder4 extends RecyclerView.ViewHolder {

    /**
     * Set by the detail screen before its cells are bound or rebound.
     */
    public static int textSizeMod;

    public BaseViewHolder4(View itemView) {
        super(itemView);
    }

    public final Context getContext() {
        return this.itemView.getContext();
    }

    /**
     * Called when the adapter recycles the holder; holders that keep content (images, players,
     * child views) release it here before reuse.
     */
    public void clear() {
    }

    /**
     * Holders with a video player resume it when their screen comes back; the others have nothing
     * to resume.
     */
    public void resumePlayer() {
    }

    /**
     * Holders with a video player pause it when their screen goes away; the others have nothing
     * to pause.
     */
    public void pausePlayer() {
    }
}
