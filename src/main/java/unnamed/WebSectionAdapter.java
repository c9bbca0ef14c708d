/*
 * A list fragment that renders a web section's news items with channel, portadilla and opinion
 * view holders, and styles its ad views. The create methods choose the holder type and the section
 * id. The bind methods pass each holder the item, whether it has been read, and a fresh ad
 * listener.
 */
package unnamed;

import com.gi.elmundo.main.util.Inflate;
import com.gi.elmundo.main.utils.Utils;
import android.view.View;
import android.view.ViewGroup;

public class WebSectionAdapter extends CmsListFragment {
   @Override
   public final boolean canBindPair(Object item, Object other) {
      boolean accepted;
      // Only the type of the first argument matters; the second is ignored.
      if (item instanceof NewsItem) {
         accepted = true;
      } else {
         accepted = false;
      }

      return accepted;
   }

   @Override
   public final void bindCard(int position, CmsListItemViewHolder holder, NewsItem news, CmsListFragment2 adapter) {
      // Holders of any other type are left unbound.
      if (holder instanceof ChannelItemViewHolder) {
         ((ChannelItemViewHolder)holder).bindWithBookmark(this.getContext(), position, news, adapter, false, this.isItemRead(news.getId()), this.newAdListener());
      }

   }

   /**
    * The holder must be a PortadillaChannelItemViewHolder, or the cast throws ClassCastException.
    */
   @Override
   public final void bindListNews(NewsViewHolder2 holder, int position, NewsItem news, CmsListFragment2 adapter) {
      ((PortadillaChannelItemViewHolder)holder).bindItemWithBookmark(this.getContext(), position, news, adapter, false, this.isItemRead(news.getId()), this.newAdListener());
   }

   /**
    * The holder must be an OpinionItemViewHolder for the cast to succeed.
    */
   @Override
   public final void bindNewsCard(NewsCardViewHolder holder, int position, NewsItem news, CmsListFragment2 adapter) {
      ((OpinionItemViewHolder)holder).bindWithBookmark(position, news, adapter, false, this.isItemRead(news.getId()), this.newAdListener(), false);
   }

   /**
    * Empty positions are not bound at all.
    */
   @Override
   public final void onBindEmpty(int position, NewsItem news, androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
   }

   @Override
   public final CmsListItemViewHolder createCardHolder(ViewGroup parent, int viewType) {
      // The list's section id takes priority. The menu item's key is the fallback when there is no
      // list or the list has no section id.
      String current = this.itemList != null ? this.itemList.sectionId : null;
      String section = current;
      if (current == null) {
         section = this.menuItem.key;
      }

      return ChannelItemViewHolder.create(parent, viewType, section);
   }

   @Override
   public final NewsViewHolder2 createNewsHolder(ViewGroup parent, int viewType) {
      // Uses the same section fallback as the card holder.
      String current = this.itemList != null ? this.itemList.sectionId : null;
      String section = current;
      if (current == null) {
         section = this.menuItem.key;
      }

      return PortadillaChannelItemViewHolder.create(parent, viewType, section);
   }

   @Override
   public final NewsCardViewHolder createNewsCard(ViewGroup parent, int viewType) {
      // Uses the same section fallback as the card holder.
      String current = this.itemList != null ? this.itemList.sectionId : null;
      String section = current;
      if (current == null) {
         section = this.menuItem.key;
      }

      return OpinionItemViewHolder.create(parent, viewType, section);
   }

   @Override
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder createSpacer(ViewGroup parent) {
      // Spacer rows inflate a fixed layout and bind no data.
      return new PortadillaViewHolder(Inflate.inflate(parent.getContext(), com.gi.elmundo.main.R.layout.portadilla_web_section_item, parent));
   }

   @Override
   public final int accentColorRes() {
      return com.gi.elmundo.main.R.color.loc_main_dark;
   }

   @Override
   public final View createView(int position, AdSlotConfig ad, ViewGroup parent) {
      View view = super.createView(position, ad, parent);
      // A null view from the parent is passed through unchanged.
      if (view != null) {
         View container = view.findViewById(com.gi.elmundo.main.R.id.dfp_container);
         // Here the menu key is used only when there is no list, so a list with a null section id
         // yields null.
         String section = this.itemList != null ? this.itemList.sectionId : this.menuItem.key;
         // Only economy sections in the light theme recolor the ad container, using the section's
         // color with activity_bg as the default.
         if (com.gi.elmundo.main.configuration.MenuConfiguration.isEconomy(section) && !Utils.isDarkTheme(view.getContext())) {
            container.setBackgroundResource(com.gi.elmundo.main.configuration.MenuConfiguration.getColorBySection(section, com.gi.elmundo.main.R.color.activity_bg));
         }
      }

      return view;
   }
}
