/*
 * Binds a paywall cell that lists the offers of the store products matching the web subscriptions
 * in the master config's premium settings, and hides the list in favour of a "not found" message
 * when either the products or the web subscriptions are missing. bind builds PremiumOffer entries
 * with findSkuItem, filters and orders them through PurchaseActivity, hands them to OffersAdapter,
 * then fills the special-offer block and attaches the link handlers. The holder's itemSource,
 * fragment and contentKey are shared with the adapter, which uses them to pick a purchase path for
 * each card.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.PurchaseActivity;
import com.gi.elmundo.main.analitica.StatsTracker;
import com.gi.elmundo.main.datatypes.inAppPurchases.PremiumOffer;
import com.gi.elmundo.main.fragments.PurchaseFlowInterface;
import com.gi.elmundo.main.holders.paywall.OfferItemViewHolder;
import com.gi.elmundo.main.purchases.ISkuItem;
import com.gi.elmundo.main.purchases.PurchaseListener;
import com.gi.elmundo.main.purchases.SkuItem;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.ue.projects.framework.uecoreeditorial.datatype.master.SpecialOffer;
import com.ue.projects.framework.uecoreeditorial.datatype.master.SubscriptionWeb;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEPremiumConfig;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The premium paywall cell of the app's own screens (rich list, school profile, article text,
 * comments): the offers the store can sell, an optional special offer and the login, cancel and
 * terms links. Port of the named holders.paywall.PremiumPaywallViewHolder onto the app's listener
 * types: the item source supplies the store products and the billing client, the ads listener opens
 * login, and contentKey is the paywall origin ("rich", "schools", "paywall-estatico"...).
 */
public class CellViewHolder extends UEViewHolder {
    /**
     * Supplies the store products the offers are matched against; if it is also a
     * PurchaseListener, the offer cards buy through it.
     */
    public final ItemSource itemSource;
    public final CmsItemDetailFragment2 fragment;
    public AdsListener adsListener;
    /**
     * Handed to every offer card and used as the analytics origin when a checkout starts.
     */
    public String contentKey;
    public final NewsItem newsItem;

    private final RecyclerView offersView;
    private final TextView notFoundView;
    private final TextView loginLink;
    private final TextView cancelLink;
    private final TextView termsLink;
    private final TextView specialOfferText;
    private final Button specialOfferButton;
    private final LinearLayout specialOfferContainer;
    private final ImageView specialOfferImage;

    public CellViewHolder(View itemView, ItemSource itemSource, CmsItemDetailFragment2 fragment, AdsListener adsListener,
                          String contentKey, NewsItem newsItem) {
        super(itemView);
        this.itemSource = itemSource;
        this.fragment = fragment;
        this.adsListener = adsListener;
        this.contentKey = contentKey;
        this.newsItem = newsItem;
        this.offersView = itemView.findViewById(R.id.purchase__rw__offers_available);
        this.notFoundView = itemView.findViewById(R.id.purchase__lb__not_found);
        this.loginLink = itemView.findViewById(R.id.purchase__lb__login_link);
        this.cancelLink = itemView.findViewById(R.id.purchase__lb__cancel_link);
        this.termsLink = itemView.findViewById(R.id.purchase__lb__terms);
        this.specialOfferText = itemView.findViewById(R.id.purchase__lb__special_offer);
        this.specialOfferButton = itemView.findViewById(R.id.purchase__btn__special_offer);
        this.specialOfferContainer = itemView.findViewById(R.id.purchase__container__special_offer);
        this.specialOfferImage = itemView.findViewById(R.id.purchase__img__special_offer);
    }

    /**
     * Inflates the paywall cell unattached (the list or container adds it). horizontalPadding is a
     * dimension resource id replacing the left and right padding; null keeps the layout's. A null
     * contentKey falls back to the static paywall origin.
     */
    public static CellViewHolder create(ViewGroup group, ItemSource itemSource, CmsItemDetailFragment2 fragment,
                                        AdsListener adsListener, String contentKey, NewsItem newsItem,
                                        Integer horizontalPadding) {
        // With horizontalPadding set to a resource worth 16px, left and right become 16px while
        // top and bottom keep the layout's values.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.paywall_item_cell, group, false);
        if (horizontalPadding != null) {
            int padding = group.getContext().getResources().getDimensionPixelSize(horizontalPadding);
            view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
        }
        return new CellViewHolder(view, itemSource, fragment, adsListener,
                contentKey != null ? contentKey : "paywall-estatico", newsItem);
    }

    @Override
    public void recycleHolder() {
        if (offersView != null) {
            // Drops the offer card views so that a recycled cell starts empty.
            offersView.removeAllViews();
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }

    /**
     * Without an item source or its products only the "not found" message shows, and the links
     * keep no listeners (as the named holder).
     */
    public void bind() {
        List<?> items = itemSource != null ? itemSource.getItems() : null;
        if (items == null) {
            showNotFound();
            return;
        }
        // Either a missing config or missing premium settings leaves premiumConfig null, and with
        // it the web offers, which leads to the "not found" branch.
        UEPremiumConfig premiumConfig = UEMaster.getMaster(getContext()).getmConfig() != null
                ? UEMaster.getMaster(getContext()).getmConfig().getPremiumConfig() : null;
        Collection<SubscriptionWeb> webOffers = premiumConfig != null ? premiumConfig.getSubscriptionWeb() : null;
        if (webOffers == null || webOffers.isEmpty()) {
            showNotFound();
        } else {
            // Each web offer is matched to a store product by id, ignoring case; an offer without a
            // product is kept with a null one (dropped by getProductsAvailableOrdered).
            List<PremiumOffer> offers = new ArrayList<>();
            // Offers come from the filtered web list, while the emptiness check above uses the
            // unfiltered one, so the cell can show an empty offer list without the "not found"
            // message.
            List<SubscriptionWeb> filtered = premiumConfig.getSubscriptionWebFiltered();
            if (filtered != null) {
                for (SubscriptionWeb web : filtered) {
                    offers.add(new PremiumOffer(findSkuItem(items, web.getIdApp()), web, false));
                }
            }
            // The adapter receives the store's item list as well, since the app's own purchase
            // path looks products up in it again.
            List<PremiumOffer> available = PurchaseActivity.getProductsAvailableOrdered(getContext(), offers);
            if (offersView != null) {
                offersView.setAdapter(new OffersAdapter(available, items));
            }
            showSpecialOffer(premiumConfig);
        }
        // These handlers are attached whenever products exist, even in the "not found" branch;
        // each handler receives this holder.
        if (loginLink != null) {
            loginLink.setOnClickListener(new ClickDispatcher6(19, this));
        }
        if (cancelLink != null) {
            cancelLink.setOnClickListener(new ClickHandler10(13, this));
        }
        if (termsLink != null) {
            termsLink.setOnClickListener(new ClickHandler(15, this));
        }
    }

    /** The store product (ISkuItem as is, ProductItem wrapped) whose id is idApp, or null. */
    private static ISkuItem findSkuItem(List<?> items, String idApp) {
        if (idApp == null) {
            return null;
        }
        // The first item in list order whose id matches wins; an item is tested as an ISkuItem
        // before being tested as a ProductItem.
        for (Object item : items) {
            if (item instanceof ISkuItem && idApp.equalsIgnoreCase(((ISkuItem) item).getCode())) {
                return (ISkuItem) item;
            }
            if (item instanceof ProductItem && idApp.equalsIgnoreCase(((ProductItem) item).getProductId())) {
                return new SkuItem(((ProductItem) item).details);
            }
        }
        return null;
    }

    private void showSpecialOffer(UEPremiumConfig premiumConfig) {
        SpecialOffer specialOffer = premiumConfig != null ? premiumConfig.getSpecialOffer() : null;
        if (specialOfferContainer != null) {
            // Visibility is set before the early return, so a container shown by an earlier bind
            // is hidden again when there is no special offer.
            specialOfferContainer.setVisibility(specialOffer != null ? View.VISIBLE : View.GONE);
        }
        if (specialOffer == null) {
            return;
        }
        if (specialOfferButton != null) {
            // A missing button text or offer text becomes an empty string instead of leaving what
            // an earlier bind wrote.
            specialOfferButton.setText(specialOffer.getTextButton() != null ? specialOffer.getTextButton() : "");
            specialOfferButton.setOnClickListener(v ->
                    com.gi.elmundo.main.utils.Utils.openOnWeb((Activity) v.getContext(), specialOffer.getLink()));
        }
        if (specialOfferText != null) {
            specialOfferText.setText(HtmlCompat.fromHtml(specialOffer.getText() != null ? specialOffer.getText() : "", 0));
        }
        String icon = specialOffer.getIcon();
        if (specialOfferImage == null) {
            return;
        }
        // An icon beginning with "http" is loaded as a URL; any other non-empty value is looked up
        // as a drawable name.
        if (icon == null || icon.isEmpty()) {
            specialOfferImage.setVisibility(View.GONE);
        } else if (icon.startsWith("http")) {
            UEImageLoader.loadImage(itemView.getContext(), icon, specialOfferImage);
        } else {
            // A name that resolves to no drawable hides the image.
            int resId = com.gi.elmundo.main.utils.Utils.getImageResourceIdFromName(itemView.getContext(), icon);
            if (resId != 0) {
                specialOfferImage.setImageResource(resId);
            } else {
                specialOfferImage.setVisibility(View.GONE);
            }
        }
    }

    private void showNotFound() {
        if (notFoundView != null) {
            notFoundView.setVisibility(View.VISIBLE);
        }
        if (offersView != null) {
            offersView.setVisibility(View.GONE);
        }
    }

    /**
     * The offer cards (the named OfferItemViewHolder). A host that is a named PurchaseListener buys
     * through it; the app's own hosts buy through PurchaseFlowHelper with the item source's billing
     * client (premium access, type 1), the product being the store's ProductItem of the offer.
     */
    private final class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<PremiumOffer> offers;
        private final List<?> items;
        private final PurchaseListener purchaseListener;

        OffersAdapter(List<PremiumOffer> offers, List<?> items) {
            this.offers = offers;
            this.items = items;
            // Decided once per adapter; when it is non-null, onBindViewHolder leaves every card's
            // button to the card's own handling.
            this.purchaseListener = itemSource instanceof PurchaseListener ? (PurchaseListener) itemSource : null;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The cast through Object lets the fragment be tested against an interface its
            // declared type may not implement; when it does not, the card gets a null flow.
            PurchaseFlowInterface flow = (Object) fragment instanceof PurchaseFlowInterface ? (PurchaseFlowInterface) (Object) fragment : null;
            return OfferItemViewHolder.Companion.onCreate(parent, flow, purchaseListener, contentKey, null);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PremiumOffer offer = offers.get(position);
            ((OfferItemViewHolder) holder).onBind(offer);
            // Only offers with a store product and no host listener get the app's own purchase
            // click.
            if (purchaseListener != null || offer.getSkuItem() == null) {
                return;
            }
            ProductItem product = null;
            // The loop never breaks, so if several products match the code, the last one is used.
            for (Object item : items) {
                if (item instanceof ProductItem && offer.getSkuItem().getCode() != null
                        && offer.getSkuItem().getCode().equalsIgnoreCase(((ProductItem) item).getProductId())) {
                    product = (ProductItem) item;
                }
            }
            Button button = holder.itemView.findViewById(R.id.paywall_offer__btn__purchase);
            // If no product matches or the layout lacks the button, the card keeps whatever
            // handler onBind set.
            if (product == null || button == null) {
                return;
            }
            final ProductItem selected = product;
            final ISkuItem skuItem = offer.getSkuItem();
            button.setOnClickListener(v -> {
                // Guards against double taps, then records the entry conversion and the checkout
                // start for this origin before the purchase begins.
                com.gi.elmundo.main.utils.Utils.preventMultiClick(v);
                StatsTracker.setEntryConversion(StatsTracker.getEntryConversionByOrigen(contentKey));
                StatsTracker.trackStartCheckout(v.getContext(), skuItem, contentKey);
                PurchaseFlowHelper.startPurchase(v.getContext(), selected, fragment, itemSource, 1);
            });
        }

        @Override
        public int getItemCount() {
            // A null offer list counts as zero cards instead of throwing.
            return offers != null ? offers.size() : 0;
        }
    }
}
