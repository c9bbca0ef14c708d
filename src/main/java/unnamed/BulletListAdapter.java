/*
 * Shows an array of strings as a RecyclerView list with one row per element. Each row is inflated
 * from the item_bullet layout, and its text is set from the array entry at the row's position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.Objects;

public final class BulletListAdapter extends RecyclerView.Adapter<BulletViewHolder> {

    public final String[] items;

    public BulletListAdapter(String[] items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(BulletViewHolder holder, int position) {
        holder.bulletText.setText(items[position]);
    }

    @Override
    public BulletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the row to RecyclerView.
        View view = Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bullet, parent, false));
        return new BulletViewHolder(view);
    }
}
