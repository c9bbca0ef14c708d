// Stand-in for Inventory of Google's In-app Billing v3 helper (sample code, not served): the purchases the store
// reported for the user, by product id.
package com.gi.elmundopaywall.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

    private final Map<String, String> purchases = new HashMap<>();

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public void addPurchase(String sku, String originalJson) {
        purchases.put(sku, originalJson);
    }
}
