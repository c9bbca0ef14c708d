// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which no registry here serves.
// Billing is unavailable through it: no connection, no products, no purchases (the user stays unpaid).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

/**
 * The library's activity that relays store flows; its receivers get the billing response code.
 */
public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver s;
    public ResultReceiver t;
    public ResultReceiver u;
    public ResultReceiver w;
    public ResultReceiver x;
}
