/*
 * A view holder that adds nothing to BaseViewHolder2 beyond passing the item view up.
 */
package unnamed;

import android.view.View;

public final class PlaceholderViewHolder extends BaseViewHolder2 {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
