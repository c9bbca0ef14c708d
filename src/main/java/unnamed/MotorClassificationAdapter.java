/*
 * Recycler adapter for a motorsport classification list whose rows are RaceDriver or Rider items.
 * A fixed header row shows a driver or a team title depending on its item. Each data row is bound
 * by its item's class: RaceDriver rows fill rank, name, team, points and country text and load a
 * flag image through PinnedEventsStore's repository. Rider rows fill rank, name and points and
 * hide the team, info and flag views. Both kinds share one item layout and holder, so each bind
 * must reset visibility explicitly.
 */
package unnamed;

import com.gi.elmundo.main.util.Inflate;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.Arrays;
import java.util.List;

public final class MotorClassificationAdapter extends DfpListAdapter {
   public final Context context3;

   /**
    * Object.class is passed to the superclass as the item type: the rows are drivers (RaceDriver) or teams (Rider).
    */
   public MotorClassificationAdapter(Context context, StickyBannerController stickyBannerHelper, List items, List prik, Integer[] dfpSetId) {
      super(context, stickyBannerHelper, items, prik, Object.class, dfpSetId);
      this.context3 = context;
   }

   @Override
   public final RecyclerView.ViewHolder createFixedViewHolder(ViewGroup parent) {
      // Inflates the header layout into parent; the resulting HeaderViewHolder is filled later in
      // bindFixed.
      return new HeaderViewHolder(Inflate.inflate(parent.getContext(), R.layout.clasificacion_motor_item_header, parent));
   }

   @Override
   public final boolean areDuplicates(Object oldItem, Object newItem) {
      // Any non-null old item counts as a duplicate, whatever the new item is, and a null old item
      // never does.
      Object oldTeam = oldItem;
      return oldTeam != null;
   }

   @Override
   public final void bindData(RecyclerView.ViewHolder holder, int position, Object item) {
      Object team = item;
      // An item of any other class, or a holder that is not a MotorItemViewHolder, is left
      // unbound.
      boolean isRanking = team instanceof RaceDriver;
      // bg1 is the fallback stripe shade, and both row kinds alternate it with bg2.
      int defaultColor = R.color.item_classification_bg1;
      if (isRanking) {
         if (holder instanceof MotorItemViewHolder) {
            MotorItemViewHolder itemHolder = (MotorItemViewHolder) holder;
            RaceDriver entry = (RaceDriver) team;
            View rowBackground = itemHolder.rowBackground;
            if (rowBackground != null) {
               rowBackground.setVisibility(View.VISIBLE);
            }
            View background = itemHolder.rowBackground;
            if (background != null) {
               // Driver rows stripe with bg2 on even positions and bg1 on odd ones: position 0
               // gets bg2, position 3 gets bg1.
               background.setBackgroundColor(itemHolder.itemView.getContext()
                     .getColor(position % 2 == 0 ? R.color.item_classification_bg2 : defaultColor));
            }
            TextView rankView = itemHolder.rankView;
            if (rankView != null) {
               // getEstadisticas() must be non-null here and again for points, and a null rank
               // label shows as empty text.
               String label = entry.getEstadisticas().getPuesto();
               rankView.setText(label == null ? "" : label);
            }
            TextView nameView = itemHolder.nameView;
            if (nameView != null) {
               String name = entry.getNombre();
               nameView.setText(name == null ? "" : name);
            }
            TextView teamView = itemHolder.teamView;
            if (teamView != null) {
               // getEquipo() must be non-null; a null team name shows as empty text. The view is
               // made visible again because Rider rows hide it in the shared holder.
               String teamName = entry.getEquipo().getNombre();
               teamView.setText(teamName != null ? teamName : "");
               teamView.setVisibility(View.VISIBLE);
            }
            TextView pointsView = itemHolder.pointsView;
            if (pointsView != null) {
               // String.valueOf turns the points value into its text form.
               pointsView.setText(String.valueOf(entry.getEstadisticas().getPuntos()));
            }
            // The flag's visibility follows whether getPaisUnificado is non-empty, but the image
            // URL is filled from getNacionalidad.
            String subtitle = entry.getPaisUnificado();
            if (subtitle != null && subtitle.length() != 0) {
               ImageView flagView = itemHolder.flagView;
               if (flagView != null) {
                  flagView.setVisibility(View.VISIBLE);
               }
               // Synchronizes with the cache's lock before reading its loader
               synchronized (PinnedEventsStore.Companion) {}
               // The loader comes from the store's singleton and may be null. In that case the
               // flag view stays visible but no image request is made.
               CallbackDispatcher imageLoader = PinnedEventsStore.instance.repository;
               if (imageLoader != null) {
                  // The format has one %s slot, filled from a one-element argument array holding
                  // the nationality.
                  imageLoader.loadImage(String.format("https://cdn.example/assets/sports/flags/png/144x144/%s.png",
                        Arrays.copyOf(new Object[]{entry.getNacionalidad()}, 1)), itemHolder.flagView, 0, null);
               }
            } else {
               ImageView flagView = itemHolder.flagView;
               if (flagView != null) {
                  flagView.setVisibility(View.GONE);
               }
            }
            TextView infoView = itemHolder.infoView;
            if (infoView != null) {
               // The info text shows the same unified country value that decided the flag's
               // visibility, and the view is made visible again after Rider rows hid it.
               infoView.setText(entry.getPaisUnificado());
               infoView.setVisibility(View.VISIBLE);
               return;
            }
         }
      } else if (team instanceof Rider && holder instanceof MotorItemViewHolder) {
         MotorItemViewHolder itemHolder = (MotorItemViewHolder) holder;
         Rider rider = (Rider) team;
         View rowBackground = itemHolder.rowBackground;
         if (rowBackground != null) {
            rowBackground.setVisibility(View.VISIBLE);
         }
         if (rowBackground != null) {
            rowBackground.setBackgroundColor(itemHolder.itemView.getContext()
                  .getColor(position % 2 != 0 ? R.color.item_classification_bg2 : defaultColor));
         }
         TextView rankView = itemHolder.rankView;
         if (rankView != null) {
            String puesto = rider.puesto;
            // When puesto is null the rank falls back to the position argument, so position 4
            // shows "4".
            rankView.setText(puesto == null ? String.valueOf(position) : puesto);
         }
         TextView nameView = itemHolder.nameView;
         if (nameView != null) {
            String name = rider.getName();
            nameView.setText(name != null ? name : "");
         }
         TextView pointsView = itemHolder.pointsView;
         if (pointsView != null) {
            // puntos must be non-null, since toString is called on it directly.
            pointsView.setText(rider.puntos.toString());
         }
         View teamView = itemHolder.teamView;
         // The team, info and flag views are hidden so that values left from an earlier driver
         // bind do not show.
         if (teamView != null) {
            teamView.setVisibility(View.GONE);
         }
         View infoView = itemHolder.infoView;
         if (infoView != null) {
            infoView.setVisibility(View.GONE);
         }
         ImageView flagView = itemHolder.flagView;
         if (flagView != null) {
            flagView.setVisibility(View.GONE);
         }
      }
   }

   @Override
   public final void bindFixed(RecyclerView.ViewHolder holder, int position, Object item) {
      Object team = item;
      // Holders of other types are left untouched.
      if (holder instanceof HeaderViewHolder) {
         HeaderViewHolder header = (HeaderViewHolder) holder;
         // The title and the divider depend on whether the header's item is a RaceDriver.
         boolean isRanking = team instanceof RaceDriver;
         TextView titleView = header.titleView;
         if (titleView != null) {
            // Any item that is not a RaceDriver, including null, gets the team header string.
            titleView.setText(header.itemView.getContext()
                  .getString(isRanking ? R.string.directo_motor_piloto_header : R.string.directo_motor_equipo_header));
         }
         View dividerView = header.dividerView;
         if (dividerView != null) {
            dividerView.setVisibility(isRanking ? View.VISIBLE : View.GONE);
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
      // viewType is not consulted, so every data row gets the same layout and MotorItemViewHolder.
      return new MotorItemViewHolder(Inflate.inflate(parent.getContext(), R.layout.clasificacion_motor_item, parent));
   }
}
