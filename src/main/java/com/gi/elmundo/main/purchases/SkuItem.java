/*
 * Adapts a billing library ProductDetails to ISkuItem. Subscription prices come from two pricing
 * phases. The intro phase is the first phase of the first offer, when that offer has an offer ID;
 * the final phase is the first phase of the last offer. Most getters fall back to an empty text,
 * zero, "EUR" or false when the details or the phase are missing, so an item built without details
 * still answers them.
 */
package com.gi.elmundo.main.purchases;

import android.content.res.Resources;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.gi.elmundo.main.R;

public class SkuItem implements ISkuItem{

    /**
     * Null only through the no-argument constructor.
     */
    private final ProductDetails mSku;

    public SkuItem() {
        this.mSku = null;
    }

    public SkuItem(ProductDetails mSku) {
        this.mSku = mSku;
    }

    @Override
    public ProductDetails getSku() {
        return mSku;
    }

    /**
     * @return Short product name
     */
    public String toString() {
        if (mSku == null) {
            return "";
        }
        return mSku.getTitle();
    }

    /**
     * @return Sku product description
     */
    @Override
    public String getDescription() {
        if (mSku == null) {
            return "";
        }
        return mSku.getDescription();
    }

    /**
     * Null unless the first offer carries a non-empty offer ID and has at least one phase, so an
     * entry without an offer ID never counts as an introductory price.
     */
    public ProductDetails.PricingPhase getPricingIntro() {
        return mSku != null && mSku.getSubscriptionOfferDetails() != null && !mSku.getSubscriptionOfferDetails().isEmpty()  && !TextUtils.isEmpty(mSku.getSubscriptionOfferDetails().get(0).getOfferId()) && !mSku.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().isEmpty() ? mSku.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0) : null;
    }

    /**
     * Unlike the intro, no offer ID is required; with a single offer the same phase is both intro
     * and final.
     */
    public ProductDetails.PricingPhase getPricingFinal() {
        return mSku != null && mSku.getSubscriptionOfferDetails() != null && !mSku.getSubscriptionOfferDetails().isEmpty() && !mSku.getSubscriptionOfferDetails().get(mSku.getSubscriptionOfferDetails().size() - 1).getPricingPhases().getPricingPhaseList().isEmpty() ? mSku.getSubscriptionOfferDetails().get(mSku.getSubscriptionOfferDetails().size() - 1).getPricingPhases().getPricingPhaseList().get(0) : null;
    }

    @Override
    public long getDetailedPrice() {
        // Micro-units of the final phase, so 9.99 is 9990000; 0 when there is no final phase.
        return getPricingFinal() != null ? getPricingFinal().getPriceAmountMicros() : 0;
    }

    /**
     * @return Sku product ID
     */
    @Override
    public String getCode() {
        if (mSku == null) {
            return "";
        }
        return mSku.getProductId();
    }

    /** @return Sku product price */
    @Override
    public String getPrice() {
        return getPricingFinal() != null ? getPricingFinal().getFormattedPrice() : "";
    }

    /**
     * @return Sku product price without its last character
     */
    @Override
    public String getValue() {
        // Drops the last character of the formatted price, e.g. "9,99€" gives "9,99".
        if (!getPrice().isEmpty()) {
            return getPrice().substring(0, getPrice().length() - 1);
        }

        return "";
    }

    @Override
    public String getIntroductoryPrice() {
        return getPricingIntro() != null ? getPricingIntro().getFormattedPrice() : "" ;
    }

    @Override
    public int getIntroductoryCycles() {
        return getPricingIntro() != null ? getPricingIntro().getBillingCycleCount() : 0 ;
    }

    @Override
    public String getSubscriptionPeriod() {
        return getPricingFinal() != null ? getPricingFinal().getBillingPeriod() : "";
    }

    public String getSubscriptionPeriodStringRes(Resources res) {
        String period;
        String result = getSubscriptionPeriod();
        // Matches the ISO 8601 billing period exactly; any other period, such as "P3M" or an empty
        // one, yields the untranslated text "period".
        if (result.equals("P1M")) {
            period = res.getString(R.string.mes);
        } else if (result.equals("P1Y")) {
            period = res.getString(R.string.anio);
        } else {
            period = "period";
        }
        return period;
    }

    @Override
    public String getSubscriptionPeriodTitle(Resources res) {
        // Same mapping as above, but to the monthly/annual title strings.
        String period;
        String result = getSubscriptionPeriod();
        if (result.equals("P1M")) {
            period = res.getString(R.string.mensual);
        } else if (result.equals("P1Y")) {
            period = res.getString(R.string.anual);
        } else {
            period = "period";
        }
        return period;
    }

    /**
     * @return Short product name
     */
    @Override
    public String getSimpleTitle() {

        String result = toString();
        // A "(" after the start cuts the title before it and also drops the character just before
        // it, usually a space: "Monthly (App)" gives "Monthly". A "(" at position 0, or none,
        // leaves the title whole.
        int index = result.indexOf("(");
        if (index>0) {
            result = result.substring(0,index - 1);
        }
        return result;
    }

    public boolean isSubscription() {
        return mSku != null && mSku.getProductType().equals(BillingClient.ProductType.SUBS);
    }

    public boolean isInApp() {
        return mSku != null && mSku.getProductType().equals(BillingClient.ProductType.INAPP);
    }

    public boolean isOfferAlreadyUsed() {
        // True whenever there is no intro phase, so a product with no offer at all also reads as
        // used.
        return TextUtils.isEmpty(getIntroductoryPrice());
    }

    @Override
    public String getCurrencyCode() {
        // With no final phase the currency falls back to "EUR".
        return getPricingFinal() != null ? getPricingFinal().getPriceCurrencyCode() : "EUR";
    }

    public double getDiscount() {
        ProductDetails.PricingPhase offerPrice = getPricingIntro();
        if (offerPrice != null) {
            // Percent off the final price: intro 4990000 against final 9990000 gives (1 - 0.4995)
            // * 100, about 50.05.
            return( 1 - ((double) offerPrice.getPriceAmountMicros() / getDetailedPrice())) * 100;
        } else {
            return 0;
        }
    }
}
