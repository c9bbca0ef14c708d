/*
 * Read-only view of one store product offered for sale. It covers identifiers and texts, formatted
 * and raw prices, the introductory offer and its cycles, and the billing period, both raw and as
 * localized text through Resources. It also gives the product kind and currency, backed by a
 * billing library ProductDetails.
 */
package com.gi.elmundo.main.purchases;

import android.content.res.Resources;

import com.android.billingclient.api.ProductDetails;

public interface ISkuItem {
    public ProductDetails getSku();
    public long getDetailedPrice();
    public String getCode();
    public String getDescription();
    public String getPrice();
    public String getValue();
    public String getIntroductoryPrice();
    public int getIntroductoryCycles();
    public String getSubscriptionPeriod();
    public String getSubscriptionPeriodStringRes(Resources res);
    public String getSubscriptionPeriodTitle(Resources res);
    public String getSimpleTitle();
    public boolean isSubscription();
    public boolean isInApp();
    public boolean isOfferAlreadyUsed();
    public String getCurrencyCode();
    public String toString();
}
