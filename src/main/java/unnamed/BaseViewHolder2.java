/*
 * Abstract RecyclerView view holder that only hands its item view to the superclass.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public BaseViewHolder2(View view) {
        super(view);
    }
}
