// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which no registry here serves.
// Billing is unavailable through it: no connection, no products, no purchases (the user stays unpaid).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
