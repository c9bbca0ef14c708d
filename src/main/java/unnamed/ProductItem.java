package unnamed;

import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * One product of the store catalogue that PurchaseManager keeps (purchases / consentPurchases):
 * the Play product details and the catalogue it came from, premium ("enabled_subs") or consent
 * ("enabled_subs_consent"). Twin of the named purchases.SkuItem (which wraps ProductDetails the
 * same way). findPurchase / findConsentPurchase / findActivePurchase return these, and
 * PurchaseFlowHelper launches the purchase of one.
 */
public final class ProductItem {
    public final ProductDetails details;
    public final boolean consent;

    public ProductItem(ProductDetails details, boolean consent) {
        this.details = details;
        this.consent = consent;
    }

    /** The product id, null without details. */
    public final String getProductId() {
        return this.details != null ? this.details.getProductId() : null;
    }

    public final boolean isPremiumSub() {
        return !this.consent;
    }

    public final boolean isConsentSub() {
        return this.consent;
    }

    /**
     * The introductory (discount) phase: the first pricing phase of the first offer, only when that
     * offer has an offer id (as purchases.SkuItem.getPricingIntro). Null for a plain base plan.
     */
    public final ProductDetails.PricingPhase getDiscountOffer() {
        List<ProductDetails.SubscriptionOfferDetails> offers = this.details != null ? this.details.getSubscriptionOfferDetails() : null;
        if (offers == null || offers.isEmpty() || TextUtils.isEmpty(offers.get(0).getOfferId())) {
            return null;
        }
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? null : phases.get(0);
    }

    /** The regular price phase: the first pricing phase of the last offer (SkuItem.getPricingFinal). */
    public final ProductDetails.PricingPhase getPriceInfo() {
        List<ProductDetails.SubscriptionOfferDetails> offers = this.details != null ? this.details.getSubscriptionOfferDetails() : null;
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        List<ProductDetails.PricingPhase> phases = offers.get(offers.size() - 1).getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? null : phases.get(0);
    }

    /** The regular formatted price, "" without one. */
    public final String getFormattedPrice() {
        return getPriceInfo() != null ? getPriceInfo().getFormattedPrice() : "";
    }

    /** The introductory formatted price, "" without one. */
    public final String getIntroductoryPrice() {
        return getDiscountOffer() != null ? getDiscountOffer().getFormattedPrice() : "";
    }
}
