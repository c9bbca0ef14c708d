package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * Base of the news cells of the section lists (the same role as the framework's
 * UEPortadillaViewHolder). Subclasses give their own icons and release what they hold in
 * clearContent.
 */
public abstract class CmsViewHolder extends RecyclerView.ViewHolder {

    public CmsViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return this.itemView.getContext();
    }

    /**
     * Called when the list recycles the cell: frees what it holds (images, players, requests).
     */
    public abstract void clearContent();

    /**
     * The cell came into view. Cells that play something start it here; the others have nothing
     * to start.
     */
    public void onShown() {
    }

    /**
     * The cell left the view. Cells that play something stop it here; the others have nothing to
     * stop.
     */
    public void onHidden() {
    }

    /**
     * Image shown when the item's image cannot be loaded; 0 means none (the image view is left
     * as it is).
     */
    public int getFallbackImageRes() {
        return 0;
    }

    /** Icon shown over the image of a video item. */
    public int getVideoIconRes() {
        return R.drawable.ic_round_play;
    }

    /** Icon shown over the image of an album item. */
    public int getAlbumIconResource() {
        return R.drawable.ic_gallery;
    }
}
