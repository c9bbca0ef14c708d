/*
 * Backs one row of the channel picker. The row and its checkbox both send clicks to the same
 * handler, and each click flips the row's channel id in the owning fragment's selectedChannels
 * set. The checkbox is then set from the result, so it shows whether the id is in that shared set
 * rather than its own tap state.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.guiatv.datatypes.CanalItem;

import java.util.HashSet;

public final class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView image;
    public final TextView name;
    public final CheckBox checkBox;
    public final TvChannelsGuideFragment adapter;

    public ChannelViewHolder(TvChannelsGuideFragment adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.image = (ImageView) itemView.findViewById(R.id.imagen_canal);
        this.name = (TextView) itemView.findViewById(R.id.nombre_canal);
        this.checkBox = (CheckBox) itemView.findViewById(R.id.check_canal);
        // With one listener on both views, a tap on the box and a tap on the rest of the row
        // toggle the same way.
        this.checkBox.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The adapter position indexes the static channelSections list, and that entry is expected
        // to be a CanalItem.
        int position = this.getAbsoluteAdapterPosition();
        CanalItem channel = (CanalItem) TvChannelsGuideFragment.channelSections.get(position);
        TvChannelsGuideFragment owner = this.adapter;
        HashSet selected = owner.selectedChannels;
        String channelId = channel.getId();
        // Toggle rule: an id already in the set is removed and the box cleared, and an absent id
        // is added and the box ticked. setChecked overrides the box's own automatic toggle.
        if (selected.contains(channelId)) {
            owner.selectedChannels.remove(channelId);
            this.checkBox.setChecked(false);
        } else {
            owner.selectedChannels.add(channelId);
            this.checkBox.setChecked(true);
        }

    }
}
