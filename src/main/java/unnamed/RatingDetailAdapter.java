/*
 * Adapter for a rating detail list that mixes MasterItem rows with ad slots, built on
 * BaseAdapter2. getItemViewType maps each item's badge to view type 4 or 0, and
 * createDataViewHolder turns 4 into an ad holder and any other type into a detail row. bindData
 * routes every row to bindRatingItem, which fills each text field with null-safe fallbacks. The ad
 * hooks share adPolicy: a slot whose AdSlotConfig isSameBanner as the sticky banner is hidden or
 * not loaded, and onDestroyAds shows the sticky banner again.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.gi.elmundo.main.util.Inflate;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;

import java.util.List;

public class RatingDetailAdapter
        extends BaseAdapter2 {

    public final Context context;

    public final List items;

    /**
     * May be null: createView then always binds the ad and prepareView never hides it, while
     * bindView loads nothing.
     */
    public final StickyBannerController adPolicy;

    /**
     * Optional callback that prepareView uses to populate the ad container.
     */
    public final ViewGroupPopulator listener;

    /**
     * Supplies the hint returned by getPianoUrl and the news item passed to bindDefault for ad
     * holders.
     */
    public final MenuItem2 section;

    public RatingDetailAdapter(Context context, List items, List relatedItems, Integer[] itemViews,
                    StickyBannerController adPolicy, ItemSource opinionesOrigin,
                    ViewGroupPopulator listener, boolean isEmptyAdNecessary, List adFormats,
                    MenuItem2 menuItem) {
        super(context, items, relatedItems, MasterItem.class, itemViews, opinionesOrigin, isEmptyAdNecessary, CompanyType.MASTERS, adFormats, false, null);
        this.context = context;
        this.items = items;
        this.adPolicy = adPolicy;
        this.listener = listener;
        this.section = menuItem;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder createFixedViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public final void detachView(View view) {
        final UEBannerView ueBannerView = (UEBannerView) view.findViewById(R.id.bannerview);
    }

    @Override
    public final void recycleView(View view) {
        final UEBannerView ueBannerView = (UEBannerView) view.findViewById(R.id.bannerview);
    }

    @Override
    public final void bindView(View position, Object item) {
        final AdSlotConfig adConfig = (AdSlotConfig) item;
        final View adView = position != null ? position.findViewById(R.id.bannerview) : null;
        // A banner is loaded only when a policy exists and this slot differs from the sticky
        // banner; adView is null when position is null, and it is passed to loadBanner as is.
        if (adPolicy != null && !adPolicy.isSameBanner(adConfig)) {
            AdManager.getInstance().loadBanner(adView, adConfig, AdUnitConfigStore.getInstance().isAmazonAdsEnabled(), false, new CallbackDispatcher(14,
                    adView));
        }
    }

    @Override
    public final void prepareView(ViewGroup parent, Object item) {
        final AdSlotConfig adConfig = (AdSlotConfig) item;
        // The listener populates the container before the visibility check, so a slot that matches
        // the sticky banner is still populated and then hidden.
        if (this.listener != null) {
            this.listener.populate(parent, adConfig);
        }
        if (adPolicy != null && adPolicy.isSameBanner(adConfig)) {
            parent.setVisibility(View.GONE);
        }
    }

    @Override
    public final View createView(int position, Object item, ViewGroup parent) {
        final AdSlotConfig adConfig = (AdSlotConfig) item;
        // Inflamos el layout del anuncio
        final View advView = LayoutInflater.from(context).inflate(R.layout.dfp_roba_list_item, parent, false);
        // A slot that matches the sticky banner is inflated but set to GONE and left unbound, so
        // it takes no space in the list.
        if (adPolicy != null && adPolicy.isSameBanner(adConfig)) {
            advView.setVisibility(View.GONE);
        } else {
            // Configuramos el anuncio
            AdManager.getInstance().bindAdView(adConfig, advView);
        }
        return advView;
    }

    @Override
    public final void onDestroyAds() {
        // Base cleanup runs first, then the sticky banner is shown again.
        super.onDestroyAds();
        if (adPolicy != null) {
            adPolicy.showBanner();
        }
    }

    public void bindRatingItem(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position,
                    MasterItem item) {
        if (holder instanceof DetailMasterViewHolder) {
            // Obtener información del elemento
            final DetailMasterViewHolder pHolder = (DetailMasterViewHolder) holder;
            // Items are indexed through getFixedIndex(position), so hasNext checks the entry that
            // follows this one in items.
            final int listIndex = getFixedIndex(position);
            // Only true when the next entry exists, is non-null and carries the PREMIUM badge; it
            // drives the gradient's visibility. For example, index 3 in a list of 4 gives false
            // because 4 > 4 fails.
            final boolean hasNext = this.items != null && this.items.size() > listIndex + 1
                            && this.items.get(listIndex + 1) != null
                            && ((MasterItem) this.items.get(listIndex + 1)).getViewType() == ItemBadge.PREMIUM;
            // Establecer la posición que ocupa en la lista
            if (pHolder.position != null) {
                // The category "Periodismo", compared ignoring case, shows "-" in place of the
                // ranking; a null item or ranking shows an empty string.
                String mRanking = (StringsKt.equals(item != null ? item.getCategory() : null,
                                "Periodismo", true)) ? "-" : (item != null ? item.getRanking() : null);
                pHolder.position.setText(mRanking != null ? mRanking : "");
            }
            // Establecer el nombre
            if (pHolder.name != null) {
                final String name = item != null ? item.getName() : null;
                pHolder.name.setText(name != null ? name : "");
            }
            // Establecer la escuela
            if (pHolder.site != null) {
                final String school = item != null ? item.getSchool() : null;
                pHolder.site.setText(school != null ? school : "");
            }
            // Establecer la descripción
            if (pHolder.description != null) {
                final List description = item != null ? item.getDescription() : null;
                // Description parts are joined with spaces. The limit of -1 means no limit, so the
                // "..." truncation text never appears, and the result is rendered as HTML.
                final String text = description != null ? CollectionsKt.joinToString(description, " ", "", "", -1, "...", null) : null;
                pHolder.description.setText(Html.fromHtml(text != null ? text : ""));
            }
            // Establecer la ubicación
            if (pHolder.locationValue != null) {
                final String site = item != null ? item.getSite() : null;
                pHolder.locationValue.setText(site != null ? site : "");
            }
            // Establecer las plazas
            if (pHolder.placesValue != null) {
                final String places = item != null ? item.getNPlaces() : null;
                pHolder.placesValue.setText(places != null ? places : "");
            }
            // Establecer el telefono
            if (pHolder.phoneValue != null) {
                final String phone = item != null ? item.getPhone() : null;
                pHolder.phoneValue.setText(phone != null ? phone : "");
            }
            // Establecer la duración
            if (pHolder.durationValue != null) {
                final String duration = item != null ? item.getDuration() : null;
                pHolder.durationValue.setText(duration != null ? duration : "");
            }
            // Establecer el precio
            if (pHolder.priceValue != null) {
                final String price = item != null ? item.getPrice() : null;
                pHolder.priceValue.setText(price != null ? price : "");
            }
            // Establecemos el click al boton de leer más
            if (pHolder.moreLabel != null) {
                // The click handler receives both the item and the holder.
                pHolder.moreLabel.setOnClickListener(new ClickDispatcher7(6, item,
                        pHolder));
            }
            if (pHolder.gradientView != null) {
                pHolder.gradientView.setVisibility(hasNext ? View.VISIBLE : View.GONE);
            }
        } else if (holder instanceof AdViewHolder) {
            // Ad holders are bound by the base class, using a news item built from section.
            this.bindDefault(holder, AppUtils5.toNewsItem(this.section));
        }
    }

    @Override
    public final String getPianoUrl() {
        // The section's web URL (hint); "" when there is no section or it has none.
        if (this.section != null) {
            final String title = this.section.hint;
            if (title != null) {
                return title;
            }
        }
        return "";
    }

    @Override
    public int getItemViewType(int position) {
        // getOrNull returns null for an index outside items, which falls through to type 0, the
        // same as a null item or a null badge.
        final MasterItem item = this.items != null ? (MasterItem) kotlin.collections.CollectionsKt.getOrNull(this.items, getFixedIndex(position)) : null;
        final ItemBadge mItemType = item != null ? item.getViewType() : null;
        // A null badge switches on -1. Whichever badge the switch map sends to case 1 becomes view
        // type 4, which createDataViewHolder treats as an ad; every other badge gives 0.
        switch (mItemType == null ? -1 : ItemBadgeOrdinals.$EnumSwitchMapping$0[mItemType.ordinal()]) {
            case 1:
                return 4;
            default:
                return 0;
        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent,
                    int viewType) {
        switch (viewType) {
            case 4:
                // Type 4 gets an ad holder; every other type gets the detail row layout.
                return this.createAdViewHolder(parent);
            default:
                return new DetailMasterViewHolder(Inflate.inflate(parent.getContext(),
                        R.layout.rating_detail_master_item, parent));
        }
    }

    @Override
    public final boolean areDuplicates(Object item, Object otherItem) {
        // Any two items count as duplicates, but the casts still throw ClassCastException if
        // either item is not a MasterItem.
        final MasterItem first = (MasterItem) item;
        final MasterItem second = (MasterItem) otherItem;
        // Siempre se consideran el mismo elemento
        return true;
    }

    @Override
    public final boolean shouldShowHueco(Object item) {
        final AdSlotConfig adConfig = (AdSlotConfig) item;
        // Devolveremos false siempre
        return false;
    }

    @Override
    public final boolean isViewVisible(View itemView, Object item) {
        final AdSlotConfig adConfig = (AdSlotConfig) item;
        // Ad views are never reported as visible.
        return false;
    }

    @Override
    public void bindData(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, Object item) {
        // Every data row goes through bindRatingItem, so item must be a MasterItem or null.
        bindRatingItem(holder, position, (MasterItem) item);
    }

    @Override
    public void bindFixed(androidx.recyclerview.widget.RecyclerView.ViewHolder decorationViewHolder, int position, Object item) {
        final MasterItem typeCastedItem = (MasterItem) item;
    }


}
