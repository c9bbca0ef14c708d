/*
 * Shows the owning guide fragment's static channel list as a RecyclerView of check rows. Each row
 * shows a channel's name and thumbnail, and is checked when the channel's id is in the fragment's
 * selected set. Rows are inflated from the canal_check_item layout and wrapped in
 * ChannelViewHolder. Binding reads the shared static list on every call, so the row count and the
 * contents both follow that list.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.guiatv.datatypes.CanalItem;
import com.gi.elmundo.main.utils.UEImageLoader;

public final class CanalCheckAdapter extends RecyclerView.Adapter {
   public final TvChannelsGuideFragment owner;

   public CanalCheckAdapter(TvChannelsGuideFragment outer) {
      this.owner = outer;
   }

   @Override
   public int getItemCount() {
      // A null channel list counts as empty and gives zero rows, so binding never runs against it.
      return TvChannelsGuideFragment.channelSections != null ? TvChannelsGuideFragment.channelSections.size() : 0;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ChannelViewHolder holderItem = (ChannelViewHolder)holder;
      // A position past the end of the list gives null, and the row is then left as it was instead
      // of throwing.
      CanalItem canal = position < TvChannelsGuideFragment.channelSections.size() ? (CanalItem)TvChannelsGuideFragment.channelSections.get(position) : null;
      if (canal != null) {
         CompoundButton checkBox = holderItem.checkBox;
         boolean checked = this.owner.selectedChannels.contains(canal.getId());
         checkBox.setChecked(checked);
         TextView name = holderItem.name;
         if (name != null) {
            name.setText(canal.getNombre());
         }

         ImageView image = holderItem.image;
         if (image != null) {
            // Clearing the drawable first stops a recycled row from keeping the previous channel's
            // thumbnail while the new one loads, or when the new channel has no thumbnail URL.
            image.setImageDrawable(null);
            if (!TextUtils.isEmpty(canal.getUrlThumbnail())) {
               UEImageLoader.loadImage(this.owner.getContext(), canal.getUrlThumbnail(), holderItem.image, 800, 2131231380, null);
            }
         }
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ParcelListReader.inflateLayout(parent, R.layout.canal_check_item, parent, false);
      return new ChannelViewHolder(this.owner, view);
   }
}
