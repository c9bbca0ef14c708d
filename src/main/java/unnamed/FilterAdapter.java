/*
 * RecyclerView adapter that draws the filter entries of an agenda filter dialog. Each entry is a
 * UrlParts whose first field is the selection id, second the name, third the subtitle and fourth
 * the logo key. The host dialog supplies shared state: its multiSelect flag decides whether logos
 * and the selected indicator show, and its selectedCompetitions list decides which rows look
 * selected. In normal mode each bound row gets a click listener built from the host, the row's id,
 * this adapter and the holder. In rival mode rows use another layout, are never styled as
 * selected, and binding sets no listener.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueeventosdeportivos.UEDeportivosManager;
import com.ue.projects.framework.ueeventosdeportivos.interfaces.ConnectionsDataInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FilterAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
   /**
    * May be null, in which case the adapter reports no rows.
    */
   public final List items;
   /**
    * Set once at construction; it picks the row layout and whether selection styling and clicks
    * apply.
    */
   public final boolean rivalMode;
   public final AgendaFilterDialog host;

   public FilterAdapter(AgendaFilterDialog host, ArrayList items, boolean rivalMode) {
      this.host = host;
      this.items = items;
      this.rivalMode = rivalMode;
   }

   @Override
   public final int getItemCount() {
      List items = this.items;
      int count;
      if (items != null) {
         count = items.size();
      } else {
         count = 0;
      }

      return count;
   }

   @Override
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      int layout;
      // The layout ignores viewType, so every holder of one adapter uses the same layout.
      if (this.rivalMode) {
         layout = R.layout.ed_agenda_filter_rival_item;
      } else {
         layout = R.layout.ed_agenda_filter_item;
      }

      View view = inflater.inflate(layout, parent, false);
      // requireNonNull throws NullPointerException if inflation gives null, before any holder is
      // built.
      return new FilterItemViewHolder(Objects.requireNonNull(view));
   }

   @Override
   public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
      // Every holder view is null-checked before use, so a layout that lacks a view just skips
      // that part of binding.
      FilterItemViewHolder viewHolder = (FilterItemViewHolder) holder;
      List items = this.items;
      String selectionId = null;
      UrlParts item;
      if (items != null) {
         item = (UrlParts) items.get(position);
      } else {
         item = null;
      }

      TextView nameText = viewHolder.nameText;
      if (nameText != null) {
         String name = item != null ? item.second : null;
         nameText.setText(name == null ? "" : name);
      }

      // The subtitle shows only when it is non-null and non-empty, e.g. a third field of "" gives
      // GONE; its text is then set to the subtitle or to an empty string.
      View subtitleView = viewHolder.subtitleText;
      if (subtitleView != null) {
         String subtitle = item != null ? item.third : null;
         subtitleView.setVisibility(subtitle != null && subtitle.length() != 0 ? View.VISIBLE : View.GONE);
      }

      TextView subtitleText = viewHolder.subtitleText;
      if (subtitleText != null) {
         String subtitle = item != null ? item.third : null;
         subtitleText.setText(subtitle != null ? subtitle : "");
      }

      // Logos follow the host's multiSelect, not this adapter's mode; with it off the logo is
      // hidden and no image load starts.
      boolean showLogos = this.host.multiSelect;
      ImageView logoImage = viewHolder.logoImage;
      if (!showLogos) {
         if (logoImage != null) {
            logoImage.setVisibility(View.GONE);
         }
      } else {
         if (logoImage != null) {
            logoImage.setVisibility(View.VISIBLE);
         }

         // A load starts only for a non-empty fourth field and when the sports manager supplies a
         // connections loader; otherwise the logo stays visible and this method leaves its image
         // as it was.
         String imageKey = item != null ? item.fourth : null;
         if (imageKey != null && imageKey.length() != 0) {
            Context context = this.host.getContext();
            SportType kind = item.sportType;
            String imageUrl = imageKey;
            ConnectionsDataInterface loader = UEDeportivosManager.getInstance().getConnectionsDataInterface();
            if (loader != null) {
               loader.loadImage(imageUrl, viewHolder.logoImage, new FilterLogoListener(this.host, item, viewHolder));
            }
         }
      }

      if (!this.rivalMode) {
         if (item != null) {
            selectionId = item.first;
         }

         // Compares the row's first field with the host's selectedCompetitions; a null item gives
         // a null id, which counts as selected only if that list holds null.
         boolean selected = CollectionsKt.contains(this.host.selectedCompetitions, selectionId);
         View indicator = viewHolder.selectedIndicator;
         if (selected) {
            if (indicator != null) {
               // A selected row shows the indicator only in multi-select mode; in single-select
               // mode selection shows only through the selected background and the 6.0 elevation.
               indicator.setVisibility(this.host.multiSelect ? View.VISIBLE : View.GONE);
            }
            View card = viewHolder.card;
            if (card != null) {
               card.setBackgroundResource(R.drawable.ed_bg_filter_item_selected);
            }
            View elevatedCard = viewHolder.card;
            if (elevatedCard != null) {
               elevatedCard.setElevation(6.0F);
            }
         } else {
            // Unselected rows reset the indicator, background and elevation, because a recycled
            // holder may still carry an earlier row's selected styling.
            if (indicator != null) {
               indicator.setVisibility(View.GONE);
            }
            View card = viewHolder.card;
            if (card != null) {
               card.setBackgroundResource(R.drawable.ed_bg_filter_item_unselected);
            }
            View elevatedCard = viewHolder.card;
            if (elevatedCard != null) {
               elevatedCard.setElevation(0.0F);
            }
         }

         // The listener captures this row's id, so each rebind replaces it with one for the
         // current row.
         viewHolder.itemView.setOnClickListener(new FilterClickListener(this.host, selectionId, this, viewHolder));
         return;
      }

      // Rival rows always get the unselected background and skip selection state and click
      // handling.
      View card = viewHolder.card;
      if (card != null) {
         card.setBackgroundResource(R.drawable.ed_bg_filter_item_unselected);
      }

   }
}
