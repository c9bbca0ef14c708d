/*
 * Holds a carousel row's inner RecyclerView and divider view, both looked up once from the item
 * view, together with the position and the CmsListFragment passed in.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

public final class CarouselViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final CmsListFragment listener;
    public final View dividerView;
    public final RecyclerView contentView;
    /**
     * Set once in the constructor and never updated afterwards.
     */
    public final int position;

    public CarouselViewHolder(View view, int position, CmsListFragment listener) {
        super(view);
        this.position = position;
        this.listener = listener;
        this.contentView = (RecyclerView) view.findViewById(R.id.carousel__rw__content);
        this.dividerView = view.findViewById(R.id.view__divider);
    }
}
