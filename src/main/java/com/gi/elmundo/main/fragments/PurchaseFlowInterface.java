/*
 * Declares one callback that receives the SKU item a purchase flow starts with.
 */
package com.gi.elmundo.main.fragments;

import com.gi.elmundo.main.purchases.ISkuItem;

public interface PurchaseFlowInterface {
    void onPurchaseFlowStart(ISkuItem sku);
}
