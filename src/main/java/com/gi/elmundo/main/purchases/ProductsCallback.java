/*
 * Receives either the loaded list of purchasable products or an error signal.
 */
package com.gi.elmundo.main.purchases;

import java.util.List;

public interface ProductsCallback {
    void onInventoryLoaded(List<ISkuItem> skuList);
    void onError();
}
