package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;

import java.util.List;

/**
 * Adapter of the MBA masters ranking (MasterRatingsFragment, built in MultiTypeHandler case 13):
 * MBA rows in a two-column grid with ad slots, a footer row and a Piano (premium) cell. Port of the
 * named RankingMastersMBAAdapter onto BaseAdapter2/HuecoAdapter. Item view types: 3 footer,
 * 4 Piano cell (both span two columns, see GridSpanSizeLookup), 0 MBA row.
 */
public final class SpanTypeProvider extends BaseAdapter2 {

    public final Context context;
    public final List items;
    public final StickyBannerController sticky;
    public final MasterListener listener;
    public final MenuItem2 menuItem;
    public final boolean isOnline;

    public SpanTypeProvider(Context context, List objects, List huecos, Integer[] positions, StickyBannerController sticky,
                            ItemSource itemSource, MasterListener listener, boolean isFragmentVisible, CompanyType type,
                            List sections, MenuItem2 menuItem, boolean isOnline) {
        super(context, objects, huecos, MasterMbaItem.class, positions, itemSource, isFragmentVisible, type, sections, false, null);
        this.context = context;
        this.items = objects;
        this.sticky = sticky;
        this.listener = listener;
        this.menuItem = menuItem;
        this.isOnline = isOnline;
    }

    /** The view type of the row at position (3 footer and 4 Piano cell take the whole grid width). */
    public int getSpanType(int position) {
        return getItemViewType(position);
    }

    @Override
    public int getDefaultViewType(int position) {
        MasterMbaItem item = itemAt(getFixedIndex(position));
        ItemBadge viewType = item != null ? item.getViewType() : null;
        if (viewType == ItemBadge.PREMIUM) {
            return 4;
        }
        if (viewType == ItemBadge.FOOTER) {
            return 3;
        }
        return super.getDefaultViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // Widens the base count so the extra codes above are counted too.
        return super.getViewTypeCount() + 5;
    }

    @Override
    public RecyclerView.ViewHolder createFixedViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 3:
                return AppUtils3.createRatingFooter(parent);
            case 4:
                return createAdViewHolder(parent);
            default:
                final MasterListener host = listener;
                return MbaItemAdapter.create(parent, new MbaItemListener() {
                    @Override
                    public void onItemSelected(MasterMbaItem item) {
                        if (host != null) {
                            host.onMasterClick(item);
                        }
                    }
                });
        }
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position, Object item) {
        if (holder instanceof RatingFooterViewHolder) {
            ((RatingFooterViewHolder) holder).bindRating(isOnline ? 4 : 3);
        } else if (holder instanceof AdViewHolder) {
            bindDefault(holder, AppUtils5.toNewsItem(menuItem));
        } else if (holder instanceof MbaItemAdapter) {
            // The gradient check indexes items directly, so it needs the item index.
            ((MbaItemAdapter) holder).bind((MasterMbaItem) item, hasToShowGradient(getFixedIndex(position)));
        }
    }

    @Override
    public void bindFixed(RecyclerView.ViewHolder holder, int position, Object item) {
    }

    @Override
    public void bindView(View view, Object item) {
        AdSlotConfig slot = (AdSlotConfig) item;
        View bannerView = view.findViewById(R.id.bannerview);
        // A banner loads only with a sticky controller and when this slot is not the sticky one.
        if (sticky != null && !sticky.isSameBanner(slot)) {
            boolean amazon = AdUnitConfigStore.getInstance().isAmazonAdsEnabled();
            AdManager.instance().load(bannerView, slot, amazon, false, new ConnectivityBridge(10, bannerView));
        }
    }

    @Override
    public boolean isViewVisible(View view, Object item) {
        return false;
    }

    @Override
    public View createView(int position, Object item, ViewGroup parent) {
        AdSlotConfig slot = (AdSlotConfig) item;
        View view = View.inflate(context, R.layout.dfp_roba_list_item, null);
        if (sticky != null && !sticky.isSameBanner(slot)) {
            AdManager.render(slot, view);
        } else {
            // The sticky slot, or any slot without a sticky controller, gets a hidden placeholder.
            view.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void prepareView(ViewGroup view, Object item) {
        AdSlotConfig slot = (AdSlotConfig) item;
        // The listener is told first; a sticky slot is then hidden whatever it did.
        if (listener != null) {
            listener.onItemBound(view, slot);
        }
        if (sticky != null && sticky.isSameBanner(slot) && view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void recycleView(View view) {
        UEBannerView banner = view.findViewById(R.id.bannerview);
        if (banner != null) {
            banner.pause();
        }
    }

    @Override
    public void detachView(View view) {
        UEBannerView banner = view.findViewById(R.id.bannerview);
        if (banner != null) {
            banner.resume();
        }
    }

    @Override
    public boolean shouldShowHueco(Object item) {
        return false;
    }

    @Override
    public boolean areDuplicates(Object item, Object nextItem) {
        // All rows form one section; no section holder is created.
        return true;
    }

    /** Starts the list's ad slots, then the sticky banner (named startLoadHuecos). */
    public void trackImpressions() {
        bindAllViews();
        if (sticky != null) {
            sticky.showBanner();
        }
    }

    @Override
    public String getPianoUrl() {
        String url = menuItem != null ? menuItem.hint : null;
        return url != null ? url : "";
    }

    private MasterMbaItem itemAt(Integer index) {
        if (items == null || index == null || index < 0 || index >= items.size()) {
            return null;
        }
        Object item = items.get(index);
        return item instanceof MasterMbaItem ? (MasterMbaItem) item : null;
    }

    /** True when one of the next two items is the PREMIUM row. */
    private boolean hasToShowGradient(Integer index) {
        if (index == null) {
            return false;
        }
        MasterMbaItem next = itemAt(index + 1);
        if (next != null && next.getViewType() == ItemBadge.PREMIUM) {
            return true;
        }
        MasterMbaItem after = itemAt(index + 2);
        return after != null && after.getViewType() == ItemBadge.PREMIUM;
    }
}
