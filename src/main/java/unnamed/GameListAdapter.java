/*
 * Shows game items in a RecyclerView using two layouts chosen from each item's type string.
 * getItemViewType maps the type to 0 or 1, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder hands the item to whichever holder class it received. Holders get
 * the adapter itself when they are created.
 */
package unnamed;

import com.gi.elmundo.main.util.Inflate;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Objects;

public final class GameListAdapter extends RecyclerView.Adapter {

    public final ArrayList<GameItem> items;
    public final ViewTracker viewTracker;
    public final kotlin.jvm.functions.Function1 listener;

    public GameListAdapter(ArrayList<GameItem> items, kotlin.jvm.functions.Function1 cb, ViewTracker viewTracker) {
        this.items = items;
        this.listener = cb;
        this.viewTracker = viewTracker;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        String type = this.items.get(position).getType();
        if (StringUtils3.areEqual(type, "full_size")) {
            return 0;
        } else if (StringUtils3.areEqual(type, "two_columns")) {
            return 1;
        }

        // Any type other than "full_size", including null or an unknown value, gets the two-column
        // layout (1).
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GameItem item = this.items.get(position);
        // A holder of neither class is left unbound.
        if (viewHolder instanceof ViewScopedHolder) {
            ((ViewScopedHolder)viewHolder).bind(item);
        } else if (viewHolder instanceof TwoColumnsHolder) {
            ((TwoColumnsHolder)viewHolder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v =  Inflate.inflate(parent.getContext(), R.layout.item_juego_full_size, parent);
            // requireNonNull throws at once if inflation returned null.
            return new ViewScopedHolder(this, Objects.requireNonNull(v), 0);
        } else {
            View v =  Inflate.inflate(parent.getContext(), R.layout.item_juego_two_columns, parent);
            return new TwoColumnsHolder(this, Objects.requireNonNull(v), 1);
        }
    }
}
