/*
 * RecyclerView holder whose two fields start null and are set by whoever binds it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ContainerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public FrameLayout frameContainer;
    public ViewGroup parentGroup;

    public ContainerViewHolder(View view) {
        super(view);
    }
}
