package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Header row of a live event's detail (LiveDetailFragment). Its comments button (ClickHandler2
 * kind 1) reads the fragment to load the event's comments page and open the comments screen.
 */
public final class LiveHeaderHolder extends RecyclerView.ViewHolder {
    public final LiveDetailFragment fragment;

    public LiveHeaderHolder(View itemView, LiveDetailFragment fragment) {
        super(itemView);
        this.fragment = fragment;
    }
}
