package com.gi.elmundo.main.purchases;

import com.android.billingclient.api.BillingClient;

import java.util.List;

/**
 * Implemented by the screens that can start a purchase: they own the billing client and the
 * products loaded for their paywall.
 */
public interface PurchaseListener {
    /**
     * The screen's billing client, created on first use; null when billing cannot be used.
     */
    BillingClient newBilling();

    /**
     * The products loaded for the paywall, or null while they are not loaded.
     */
    List<ISkuItem> getSkuItems();

    /**
     * Connects billing and loads the products of the screen.
     */
    void initBilling();

    /**
     * Called once a purchase started from this screen has been completed.
     */
    void onSubscriptionCompleted();
}
