package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.guiatv.activities.ProgramacionTabsActivity;
import com.gi.elmundo.main.guiatv.datatypes.CanalItem;
import com.gi.elmundo.main.utils.UEImageLoader;

import java.util.ArrayList;

/**
 * The TV guide's channel list (CanalListFragment): one row per channel with its logo and name, as
 * the named GuideTVChannelsListFragment's rows. A tap opens the channel's programme screen
 * (ProgramacionTabsActivity) with the channel's name and id and the list's section key, the
 * extras that screen reads.
 */
public final class ChannelsAdapter extends RecyclerView.Adapter<ChannelsAdapter.ChannelHolder> {
    public final CanalListFragment fragment;
    public final ArrayList items;
    public final MainContainerActivity activity;

    public ChannelsAdapter(CanalListFragment fragment, ArrayList items, MainContainerActivity activity) {
        this.fragment = fragment;
        this.items = items;
        this.activity = activity;
    }

    /**
     * Negative positions and positions at or past the end of the list give null.
     */
    public CanalItem getItem(int position) {
        return position >= 0 && position < this.items.size() ? (CanalItem) this.items.get(position) : null;
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.canal_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannelHolder holder, int position) {
        CanalItem canal = getItem(position);
        if (canal == null) {
            return;
        }
        if (holder.nameCanal != null) {
            holder.nameCanal.setText(canal.getNombre());
        }
        if (holder.imageCanal != null) {
            // Cleared first so a recycled row does not show the previous channel's logo.
            holder.imageCanal.setImageDrawable(null);
            UEImageLoader.loadImage(this.fragment.getContext(), canal.getUrlThumbnail(), holder.imageCanal, R.drawable.ic_load);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class ChannelHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView imageCanal;
        public final TextView nameCanal;

        public ChannelHolder(View itemView) {
            super(itemView);
            this.imageCanal = (ImageView) itemView.findViewById(R.id.imagen_canal);
            this.nameCanal = (TextView) itemView.findViewById(R.id.nombre_canal);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            CanalItem canal = getItem(getAdapterPosition());
            if (canal == null || activity == null) {
                return;
            }
            Intent intent = new Intent(activity, ProgramacionTabsActivity.class);
            intent.putExtra("CANAL_NOMBRE_KEY", canal.getNombre());
            intent.putExtra("CANAL_ID_KEY", canal.getId());
            MenuItem2 viewItem = fragment.viewItem;
            intent.putExtra("CANAL_SECTION_NOMBRE_KEY", viewItem != null ? viewItem.key : null);
            activity.startActivity(intent);
        }
    }
}
