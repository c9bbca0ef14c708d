/*
 * RecyclerView adapter for a ranked list of MasterItem entries mixed with ad slots, built on
 * BaseAdapter2. getItemViewType maps each item's badge to one of six view types,
 * createDataViewHolder inflates the matching layout, and bindData fills the holder according to
 * its class. Ad slots are created, prepared and bound as AdSlotConfig values, and the
 * StickyBannerController hides or skips the slot that matches its sticky banner. onDestroyAds
 * shows that banner again.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.gi.elmundo.main.util.Inflate;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;

import java.util.List;

public final class RatingMasterAdapter extends BaseAdapter2 {

    public final Context context;
    public final List items;
    /**
     * May be null. With no controller, bindView loads no ad, createView hides every ad view, and
     * prepareView hides none.
     */
    public final StickyBannerController filter;
    public final ItemClickListener clickListener;
    /**
     * May be null. It supplies the Piano URL hint and the item that bindDefault receives for ad
     * holders.
     */
    public final MenuItem2 header;
    /**
     * Selects footer rating 4 instead of 3, and shows descriptions even for the "Periodismo"
     * category.
     */
    public final boolean showPremium;

    public RatingMasterAdapter(
            Context context, List data, List
            availableFilterTypes, Integer[] itemIndexTypes, StickyBannerController sticky,
            ItemSource itemSource, ItemClickListener clickListener,
            boolean sortByDeadline, List categories, MenuItem2 header,
            boolean showPremium
    ) {
        super(context, data, availableFilterTypes, MasterItem.class, itemIndexTypes, itemSource, sortByDeadline, CompanyType.MASTERS, categories, false, null);

        this.context = context;
        this.items = data;
        this.filter = sticky;
        this.clickListener = clickListener;
        this.header = header;
        this.showPremium = showPremium;
    }

    @Override
    public final RecyclerView.ViewHolder createFixedViewHolder(ViewGroup parent) {
        // no implementation in this adapter
        return null;
    }

    @Override
    public final RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        ItemClickListener listener = clickListener;

        // View types come from getItemViewType: 1 is a category, 2 a specialty, 3 the footer, 4 an
        // ad, 5 a highlighted category, and 0 or any other value a plain master row. Only types 1,
        // 5 and the default receive the click listener.
        switch (viewType) {
            case 1:
                View v = Inflate.inflate(parent.getContext(), R.layout.rating_master_category_item, parent);
                return new CategoryViewHolder(v, listener);
            case 2:
                View v2 = Inflate.inflate(parent.getContext(), R.layout.rating_master_specialty_item, parent);
                return new SpecialtyViewHolder(v2);
            case 3:
                int unused = RatingFooterViewHolder.DEFAULT_VALUE;
                return AppUtils3.createRatingFooter(parent);
            case 4:
                return createAdViewHolder(parent);
            case 5:
                View v3 = Inflate.inflate(parent.getContext(), R.layout.rating_master_category_highlight_item, parent);
                return new HighlightViewHolder(v3, listener);
            default:
                View v4 = Inflate.inflate(parent.getContext(), R.layout.rating_master_item, parent);
                return new MasterItemViewHolder(v4, listener);
        }
    }

    @Override
    public final boolean shouldShowHueco(Object item) {
        AdSlotConfig pin = (AdSlotConfig) item;
        // no implementation in this adapter
        return false;
    }

    @Override
    public final boolean isViewVisible(View outView, Object item) {
        AdSlotConfig inPin = (AdSlotConfig) item;
        // no implementation in this adapter
        return false;
    }

    @Override
    public final void detachView(View outView) {
        UEBannerView ueBannerView = (UEBannerView) outView.findViewById(R.id.bannerview);
    }

    /**
     * Loads an ad into the banner view only when a controller exists and this slot is not its
     * sticky banner. The Amazon-ads flag from AdUnitConfigStore is passed through to the loader.
     */
    @Override
    public final void bindView(View view, Object item) {
        AdSlotConfig pin = (AdSlotConfig) item;
        View bannerView = view.findViewById(R.id.bannerview);
        if (this.filter != null && !this.filter.isSameBanner(pin)) {
            AdManager adManager = AdManager.instance();
            boolean enableTracking = AdUnitConfigStore.getInstance().isAmazonAdsEnabled();
            adManager.load(bannerView, pin, enableTracking, false, new ConnectivityBridge(10, bannerView));
        }
    }

    /**
     * Inflates a new ad view on every call. It is rendered when the slot differs from the sticky
     * banner; otherwise, including when no controller exists, it is set to GONE.
     */
    @Override
    public final View createView(int viewType, Object adSlotConfig, ViewGroup parent) {
        AdSlotConfig pin = (AdSlotConfig) adSlotConfig;
        View view;
        View v = View.inflate(context, R.layout.dfp_roba_list_item, null);

        if (filter != null && !filter.isSameBanner(pin)) {
            // Dereferences the singleton, so a null instance throws before the static render call.
            AdManager.instance().getClass();
            AdManager.render(pin, v);
        } else {
            v.setVisibility(View.GONE);
        }
        view = v;

        return view;
    }

    /**
     * Looks up the item at the base adapter's fixed index. A null list or a null lookup result
     * gives type 0. The badge ordinal goes through BadgeSwitchMap.mapping, whose values 1 to 5
     * become view types 1, 5, 2, 3 and 4, so a mapped 2 yields 5, the highlighted category layout.
     */
    @Override
    public final int getItemViewType(int index) {
        MasterItem masterItem = items != null
                ? (MasterItem) CollectionUtils2.getOrNull(getFixedIndex(index), items)
                : null;
        ItemBadge viewType = masterItem != null ? masterItem.getViewType() : null;

        int type;
        viewType: {
            if (viewType != null) {
                int i = BadgeSwitchMap.mapping[viewType.ordinal()];
                switch (i) {
                    case 1:
                        type = 1;
                        break viewType;
                    case 2:
                        type = 5;
                        break viewType;
                    case 3:
                        type = 2;
                        break viewType;
                    case 4:
                        type = 3;
                        break viewType;
                    case 5:
                        type = 4;
                        break viewType;
                }
            }
            // Reached only when no case matched, because each case breaks out of the labelled
            // block past this line.
            type = 0;
        }

        return type;
    }

    @Override
    public final void onDestroyAds() {
        super.onDestroyAds();
        // The sticky banner is shown again after the base adapter has destroyed its ads.
        if (filter != null) {
            filter.showBanner();
        }
    }

    @Override
    public final String getPianoUrl() {
        MenuItem2 n = header;
        String t = n != null ? n.hint : null;

        // Falls back to an empty string when there is no header or no hint.
        return t != null ? t : "";
    }

    @Override
    public final int getViewTypeCount() {
        // Six types, 0 to 5, matching what getItemViewType can return.
        return 6;
    }

    @Override
    public final void prepareView(ViewGroup viewGroup, Object adSlotConfig) {

        AdSlotConfig config = (AdSlotConfig) adSlotConfig;

        ItemClickListener listener = clickListener;
        if (listener != null) {
            // The listener binds every slot, including the one hidden below.
            listener.bind(viewGroup, config);
        }

        StickyBannerController banner = filter;
        boolean isBanner = banner != null && banner.isSameBanner(config);

        if (isBanner) {
            // 8 is View.GONE, so the slot matching the sticky banner takes no space in the list.
            viewGroup.setVisibility(8);
        }
    }

    @Override
    public final void recycleView(View outView) {
        UEBannerView ueBannerView = (UEBannerView) outView.findViewById(R.id.bannerview);
    }

    @Override
    public final boolean areDuplicates(Object oldItem, Object newItem) {
        MasterItem oldMasterItem = (MasterItem) oldItem;
        MasterItem newMasterItem = (MasterItem) newItem;
        return true;
    }

    @Override
    public final void bindData(RecyclerView.ViewHolder holder, int index, Object item) {
        MasterItem data = (MasterItem) item;
        MasterItem obj;
        boolean isFirstSponsor;

        // Footer rating is 4 when premium is shown and 3 otherwise.
        if (holder instanceof RatingFooterViewHolder) {
            if (showPremium) {
                ((RatingFooterViewHolder) holder).bindRating(4);
            } else {
                ((RatingFooterViewHolder) holder).bindRating(3);
            }
        } else if (holder instanceof AdViewHolder) {
            bindDefault(holder, AppUtils5.toNewsItem(this.header));
        } else if (holder instanceof SpecialtyViewHolder) {
            TextView textView = ((SpecialtyViewHolder) holder).textView;
            String str1 = null;
            if (textView != null) {
                String textString;
                if (data != null) {
                    str1 = data.getSpeciality();
                }
                // A null item or a null speciality shows empty text.
                textString = str1 != null ? str1 : "";

                textView.setText(textString);
            }
        } else if (holder instanceof HighlightViewHolder) {
            ((HighlightViewHolder) holder).bind(data);
        } else if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).bind(data);
        } else if (holder instanceof MasterItemViewHolder) {
            int itemIndex = getFixedIndex(index);
            // True only when a next item exists and has the PREMIUM badge. At fixed index 3 in a
            // 5-item list, item 4 is checked, and the last item never qualifies.
            isFirstSponsor = itemIndex + 1 < (items != null ? items.size() : 0)
                    && ((obj = items != null ? (MasterItem) items.get(itemIndex + 1) : null) != null
                    ? obj.getViewType() : null) == ItemBadge.PREMIUM;
            View view = ((MasterItemViewHolder) holder).gradientView;
            if (view != null) {
                // 0 is VISIBLE and 8 is GONE, so the gradient appears only above a premium item.
                view.setVisibility(isFirstSponsor ? 0 : 8);
            }
            TextView textView = ((MasterItemViewHolder) holder).nameView;
            if (textView != null) {
                String str2 = null;
                if (data != null) {
                    str2 = data.getName();
                }
                if (str2 == null) {
                    str2 = "";
                }
                textView.setText(str2);
            }
            TextView textView2 = ((MasterItemViewHolder) holder).positionView;
            if (textView2 != null) {
                String str3 = "-";

                // The position shows "-" only when premium is off and the category equals
                // "Periodismo", ignoring case. Otherwise it shows the description, or empty text
                // when that is null.
                if (showPremium || (!StringsKt.equals(data != null ? data.getCategory() : null, "Periodismo", true))) {
                    str3 = null;
                    if (data != null) {
                        str3 = data.getDescription();
                    }
                    if (str3 == null) {
                        str3 = "";
                    }
                }
                String str5 = str3;
                textView2.setText(str5);
            }
            MasterItemViewHolder itemViewHolder = (MasterItemViewHolder) holder;
            itemViewHolder.itemView.setOnClickListener(new RowClickListener(8, itemViewHolder, data));
        }
    }

    @Override
    public final void bindFixed(RecyclerView.ViewHolder holder, int index, Object object) {
        MasterItem item = (MasterItem) object;
        // no implementation in this adapter
    }
}
