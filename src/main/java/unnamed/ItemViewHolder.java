/*
 * A RecyclerView view holder that keeps its CompanyPagerAdapter and looks up the item's ImageView
 * once, when it is constructed.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.gi.elmundo.main.R;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final CompanyPagerAdapter adapter;
    public final ImageView imageView;

    public ItemViewHolder(CompanyPagerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.image_item);
        // If the view under R.id.image_item is not an ImageView, the cast throws; if the id is
        // missing, the field is null.
        this.imageView = (ImageView) findViewById;
    }
}
