/*
 * Shows an album article as one vertical RecyclerView list built by buildItems: headline,
 * signatures, an optional main image, lead text, content block elements and, unless the item's
 * footer is "vertical", one numbered cell per photo. getCells calls buildItems, which also refills
 * itemCount, headerCount and photoCount, and bindViewHolder passes photoCount to each photo cell,
 * so cells are built before they are bound. getItemViewType tags photo and main image cells with
 * their own ids, and createViewHolderByType inflates the matching holder. onCreate sets the cell
 * elevation, onCreateView wires scroll events and a LinearLayoutManager to the list, setupAdapter
 * attaches the adapter, and onDetach removes it.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementFirmas;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.gi.elmundo.main.util.Inflate;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.views.RecyclerViewObservable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlbumDetailFragment<H> extends BaseNoticiaDetailFragment<H> implements RecyclerViewObservable.OnScrollRecyclerObservableEventListener, ClickListener4 {
   /**
    * Set in onCreateView and cleared in onDetach, so it is null before the view exists and after
    * detaching; setupAdapter checks for that.
    */
   public RecyclerViewObservable recyclerView5;
   /**
    * Cell elevation in pixels: 5dp converted in onCreate, or 0 if no activity was attached at that
    * point.
    */
   public int elevation;
   /**
    * Total photos in the multimedia map, reset and recounted by buildItems even when no photo
    * cells are listed; each album cell receives it as the total.
    */
   public int photoCount = 0;
   /**
    * Cells added by buildItems before the content blocks: headline, signatures, optional lead text
    * and main media; blocks and photos are not counted.
    */
   public int itemCount = 0;
   /**
    * itemCount taken right after the main media, so it excludes the lead text when that comes
    * later; for example headline, signatures and an image give 3.
    */
   public int headerCount = 0;
   /**
    * View type ids for photo cells (6) and the main image cell (7), returned by getItemViewType
    * and matched in createViewHolderByType.
    */
   public final int itemViewType;
   public final int imageViewType;

   public AlbumDetailFragment() {
      this.itemViewType = 6;
      this.imageViewType = 7;
   }

   @Override
   public final void onYoutubeVideoClick(final String text) {
   }

   @Override
   public final void onDailymotionVideoClick(final String text) {
   }

   @Override
   public void onAlbumImageClick(final View view, final ConfigModel item) {
   }

   @Override
   public final void onNoticiaImageClick(final View view, final ConfigModel item) {
   }

   @Override
   public final void onSubtituloClick(final String section) {
   }

   @Override
   public void onAlbumImageShareClick(final ImageView imageView) {
   }

   @Override
   public final void onScrollEnd() {
   }

   /**
    * Each scroll makes the ad slots recheck how much of them is on screen (twin
    * UEAlbumDetailFragment.onScrollChanged; the refresh time is the ad manager's).
    */
   @Override
   public final void onScrollChanged(final int x, final int y, final int oldx, final int oldy) {
      if (this.adapter != null) {
         this.adapter.checkVisibility(this.recyclerView5, AdManager2.getRefreshTime());
      }
   }

   @Override
   public final void onMultimediaVideoClick(final MultimediaVideo cell, final FrameLayout cellView, final View view) {
   }

   @Override
   public RecyclerView.ViewHolder wrapHolder(final ContainerViewHolder vh, final ViewGroup parent) {
      // Elevation is applied only while the fragment is attached to an activity.
      if (this.getActivity() != null) {
         vh.itemView.setElevation(this.getCellElevation());
      }

      return vh;
   }

   public int getCellElevation() {
      return this.elevation;
   }

   @Override
   public void setupViews() {
   }

   @Override
   public void saveItemToCache() {
      super.saveItemToCache();
      Log.d("UECMSItemDetailFragment", "sendAnalytics: OK");
   }

   @Override
   public final void setupAdapter() {
      if (this.recyclerView5 != null && this.adapter != null) {
         RecyclerView recyclerView = this.recyclerView5;
         recyclerView.setAdapter(this.adapter);
      }
   }

   @Override
   public final void onLoadFinished() {
      super.onLoadFinished();
      this.showDetail();
   }

   @Override
   public RecyclerView.ViewHolder createViewHolderByType(final ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder viewHolder;
      if (viewType == this.itemViewType) {
         viewHolder = this.createAlbumViewHolder(parent);
      } else if (viewType == this.imageViewType) {
         viewHolder = new BaseMatchViewHolder(Inflate.inflate(parent.getContext(), R.layout.ue_cell_image_principal_vertical, parent));
      } else {
         viewHolder = super.createViewHolderByType(parent, viewType);
      }

      // The cast requires the loaded item to be a MediaItem3; in the "vertical" layout cells stay
      // flat and get no elevation.
      if (this.getActivity() != null && !TextUtils.equals(((MediaItem3)this.cmsItem).footer, "vertical")) {
         viewHolder.itemView.setElevation(this.getCellElevation());
      }

      return viewHolder;
   }

   public RecyclerView.ViewHolder createAlbumViewHolder(final ViewGroup parent) {
      return new AlbumViewHolder(Inflate.inflate(parent.getContext(), R.layout.ue_cell_album, parent));
   }

   @Override
   public final void bindViewHolder(final RecyclerView.ViewHolder vh, int position, final CMSCell item) {
      // An AlbumItem carries its 1-based photo index, shown against photoCount; holders of any
      // other type are left unbound here.
      if (vh instanceof AlbumViewHolder) {
         ((AlbumViewHolder)vh).bind(((AlbumItem)item).index, item, this.photoCount, this);
      } else if (vh instanceof BaseMatchViewHolder) {
         ((BaseMatchViewHolder)vh).bindItem(item, this);
      }

   }

   @Override
   public final int getItemViewType(int position, final CMSCell item) {
      // AlbumItem is tested before ConfigModel; every other cell takes the superclass's view type.
      if (item instanceof AlbumItem) {
         return this.itemViewType;
      } else {
         return item instanceof ConfigModel ? this.imageViewType : super.getItemViewType(position, item);
      }
   }

   /**
    * Rebuilds the whole cell list from cmsItem and resets the counters; the order is headline,
    * lead text if the footer is "vertical", signatures dated dd/MM/yyyy, main media, lead text
    * otherwise, every content block's elements, then one cell per photo unless the footer is
    * "vertical". Example: another footer, lead text, one image attachment, one block of two
    * elements and multimedia [photo, video, photo] give headline, signatures, image, lead, two
    * elements and photos 1 and 2, so itemCount 4, headerCount 3, photoCount 2.
    */
   public ArrayList buildItems() {
      int albumIndex = 0;
      this.itemCount = 0;
      ArrayList items = new ArrayList<>();
      items.add(new HeadlineContent(this.cmsItem.getTitulo(), this.cmsItem.getCintillo()));
      ++this.itemCount;
      if (TextUtils.equals(((MediaItem3)this.cmsItem).footer, "vertical") && !TextUtils.isEmpty(this.cmsItem.getEntradilla())) {
         items.add(new PrioritizedLabel(this.cmsItem.getEntradilla()));
         ++this.itemCount;
      }

      NewsItem newsItem = this.cmsItem;
      List comments = ((MediaItem3)newsItem).firmas;
      items.add(new ElementFirmas(comments, newsItem.formatPublishedAt("dd/MM/yyyy")));
      ++this.itemCount;

      // The last image or profile among the attachments becomes the main media and leaves the attributes map
      MediaItem3 mediaItem = (MediaItem3)this.cmsItem;
      Iterable attachments = mediaItem.attachments;
      Multimedia mainMedia = null;
      if (attachments != null) {
         for (String id : (Iterable<String>)attachments) {
            Map attributes = mediaItem.mapaMultimedia;
            // A null map or an id without an entry gives null and is ignored.
            Multimedia candidate = attributes != null ? (Multimedia)attributes.get(id) : null;
            if (candidate instanceof ConfigModel || candidate instanceof UserProfile) {
               mainMedia = candidate;
            }
         }
      }

      if (mainMedia != null) {
         Map attributes = mediaItem.mapaMultimedia;
         if (attributes != null) {
            // The removal changes the item's own map, so calling buildItems again no longer finds
            // this entry and may choose an earlier attachment or none.
            attributes.remove(mainMedia.getId());
         }
      }

      if (mainMedia != null) {
         items.add((ConfigModel)mainMedia);
         ++this.itemCount;
      }

      this.headerCount = this.itemCount;
      if (!TextUtils.equals(((MediaItem3)this.cmsItem).footer, "vertical") && !TextUtils.isEmpty(this.cmsItem.getEntradilla())) {
         items.add(new PrioritizedLabel(this.cmsItem.getEntradilla()));
         ++this.itemCount;
      }

      MediaItem3 linkedItem = (MediaItem3)this.cmsItem;
      ArrayList blocks = new ArrayList<>();
      List links = linkedItem.listContentBlocks;
      // A null block list gives no iterations; null blocks and blocks with null or empty elements
      // add nothing.
      int linkCount = links != null ? links.size() : 0;

      for(int index = 0; index < linkCount; ++index) {
         List currentLinks = linkedItem.listContentBlocks;
         List linksAtIndex;
         ContentBlock block;
         if ((currentLinks != null ? currentLinks.size() : 0) > index && index >= 0 && (linksAtIndex = linkedItem.listContentBlocks) != null) {
            block = (ContentBlock)linksAtIndex.get(index);
         } else {
            block = null;
         }

         Collection elements;
         if (block != null) {
            elements = block.elements;
         } else {
            elements = null;
         }

         if (elements != null && !elements.isEmpty()) {
            List blockElements;
            if (block != null) {
               blockElements = block.elements;
            } else {
               blockElements = null;
            }

            blocks.addAll(blockElements);
         }
      }

      items.addAll(blocks);
      FragmentActivity activity = this.getActivity();
      this.photoCount = 0;
      items.size();
      // Without an activity no photo cells are added and photoCount stays 0.
      if (activity != null) {
         Map multimedia = this.cmsItem.getMultimedia();
         if (multimedia != null) {
            // Photos are numbered in the map's iteration order.
            for (String key : (Set<String>)multimedia.keySet()) {
               Multimedia media = (Multimedia)multimedia.get(key);
               // albumIndex is 1-based and counts photos only. Entries [video, photo] give the
               // photo index 1.
               if (media instanceof ConfigModel) {
                  ++albumIndex;
                  // In the "vertical" layout photos are counted but not listed.
                  if (!TextUtils.equals(((MediaItem3)this.cmsItem).footer, "vertical")) {
                     items.add(new AlbumItem((ConfigModel)media, albumIndex));
                  }

                  ++this.photoCount;
               }
            }
         }
      }

      return items;
   }

   @Override
   public View createEmptyView(int position, final Object item, final ViewGroup parent) {
      return null;
   }

   /**
    * Every call rebuilds the list and resets itemCount, headerCount and photoCount.
    */
   @Override
   public List getCells() {
      return this.buildItems();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (this.getActivity() != null) {
         this.elevation = com.ue.projects.framework.uecoreeditorial.utils.Utils.dpToPx(this.getActivity(), 5);
      }

   }

   @Override
   public final int getLayoutResId() {
      return R.layout.fragment_ue_album_detail;
   }

   @Override
   public final int getPageSize() {
      // Fixed page size of 8 reported to the base fragment.
      return 8;
   }

   /**
    * Pull-to-refresh does nothing on an album (as in the twin UEAlbumDetailFragment.onRefresh).
    */
   @Override
   public void onRefresh() {
   }

   @Override
   public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
      View view = super.onCreateView(inflater, container, savedInstanceState);
      // If the superclass returns no view, recyclerView5 stays null.
      if (view != null) {
         this.recyclerView5 = (RecyclerViewObservable)view.findViewById(R.id.ue_cms_item_detail_container);
         // Registers this fragment so onScrollChanged receives the list's scroll events.
         this.recyclerView5.setOnScrollRecyclerObservableEventListener(this);
         LinearLayoutManager lm = new LinearLayoutManager(this.getActivity());
         this.recyclerView5.setLayoutManager(lm);
      }

      return view;
   }

   @Override
   public void onDetach() {
      super.onDetach();
      if (this.recyclerView5 != null) {
         RecyclerView recyclerView = this.recyclerView5;
         // The adapter is removed from the list and the reference cleared, so later setupAdapter
         // calls skip it until onCreateView runs again.
         recyclerView.setAdapter(null);
         this.recyclerView5 = null;
      }

   }
}
