/*
 * Holds the views of one list item, which start as null and are assigned after construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder2 extends androidx.recyclerview.widget.i {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public TextView date;
    public Context context;

    public ItemViewHolder2(View view) {
        super(view);
    }
}
