/*
 * Entry points for buying a product, around a shared manager instance kept in the inherited
 * INSTANCE field. When Utils.isGmsAvailable holds, initPurchaseProcess connects the billing client
 * if needed and hands off to startPurchase; otherwise, when isHmsAvailable holds, it calls
 * gotoPaySubs. startPurchase may first send a logged-out user to login and keep the purchase
 * pending. It then blocks a repeat purchase with an alert, and otherwise calls
 * startPurchaseFlowReplacingOld. A separate helper splits a formatted store price into amount and
 * currency symbol.
 */
package com.gi.elmundo.main.purchases;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.StatsTracker;
import com.gi.elmundo.main.fragments.PurchaseFlowInterface;
import com.gi.elmundo.main.utils.LoginUtils;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecoreeditorial.UEBaseActivity;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.utils.UEUtils;
import com.ue.projects.framework.ueregistro.UERegistroManager;

import java.util.Currency;
import java.util.Locale;

public class PurchaseManager extends MainPurchaseManager {


    public static void newInstance(Context context) {
        INSTANCE = new PurchaseManager(context);
    }

    /**
     * Recreates the shared instance when there is none or its activeSubs is null. Given a context,
     * it then reloads isPremium and isPremiumSwg from the default preference keys PREMIUM and
     * PREMIUM_SWG, false when unset, so each call reflects the stored flags. A null context skips
     * the refresh but can still create an instance with a null context.
     */
    public static MainPurchaseManager get(Context context) {

        if (INSTANCE == null || INSTANCE.activeSubs == null) {
            newInstance(context);
        }

        if (context != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            INSTANCE.isPremium = prefs.getBoolean("PREMIUM", false);
            INSTANCE.isPremiumSwg = prefs.getBoolean("PREMIUM_SWG", false);
        }


        return INSTANCE;
    }

    public PurchaseManager(Context context) {
        super(context);
    }

    /**
     * Nothing happens without a purchase listener, or when neither service check passes. The
     * optional flow-start listener is told before any billing work begins.
     */
    public static void initPurchaseProcess(Context context, ISkuItem item, PurchaseFlowInterface listener, PurchaseListener mPurchaseListener, PurchaseType productType) {

        if (mPurchaseListener != null) {
            if (Utils.isGmsAvailable(context)) {
                if (listener != null) {listener.onPurchaseFlowStart(item);}
                BillingClient billingClient = mPurchaseListener.newBilling();
                // A client that is not ready is connected first, and startPurchase runs in
                // onBillingSetupFinished whatever the result code. A ready or null client goes
                // straight to startPurchase, which does nothing when its own newBilling call
                // returns null.
                if (billingClient != null && !billingClient.isReady()) {
                    billingClient.startConnection(new BillingClientStateListener() {
                        @Override
                        public void onBillingSetupFinished(BillingResult billingResult) {
                            startPurchase(context, item, mPurchaseListener, productType);
                        }

                        @Override
                        public void onBillingServiceDisconnected() {
                            // Try to restart the connection on the next request to
                            // Google Play by calling the startConnection() method.
                        }
                    });
                } else {
                    startPurchase(context, item, mPurchaseListener, productType);
                }
            } else if (Utils.isHmsAvailable(context)) {
                if (listener != null) {listener.onPurchaseFlowStart(item);}
                // On this path the store flow needs an Activity; any other context only gets the
                // flow-start notice.
                if (context instanceof Activity) {
                    get(context).gotoPaySubs((Activity) context, item);
                }
            }
        }
    }

    /**
     * Runs only for an Activity context and a non-null billing client. The login gate comes first,
     * so the purchase is stored as pending before the login screen opens. Next, an already-owned
     * purchase of this type shows an alert and refreshes a UEBaseActivity instead of buying again.
     * Only otherwise does the purchase flow start.
     */
    public static void startPurchase(Context context, ISkuItem item, PurchaseListener mPurchaseListener, PurchaseType productType) {

        BillingClient billingClient = mPurchaseListener.newBilling();
        if (context instanceof Activity && billingClient != null) {
            if (shouldShowLogin(context)) {
                get(context).setPendingPurchase(item, mPurchaseListener, productType);
                StatsTracker.trackEventShowLoginWithOrigen(StatsTracker.beProductEntryConversion);
                LoginUtils.INSTANCE.goToPurchaseLogin((Activity) context, false);
            }else if (get(context).userHasAlreadyThePurchase(context, productType)) {
                showAlert(context);
                if (context instanceof UEBaseActivity) {
                    ((UEBaseActivity) context).refreshData();
                }
            }else {
                get(context).startPurchaseFlowReplacingOld((Activity) context, billingClient, item);
            }
        }
    }

    /**
     * Splits a store price into its amount and its currency symbol: "9,99 €" gives ("9.99", "€"),
     * "12.99 EUR" gives ("12.99", "€"). A null price counts as empty: an empty amount and the
     * currency of the device.
     */
    public static Pair<String, String> getPriceAndCurrency(String priceFormat) {
        if (priceFormat == null) {
            priceFormat = "";
        }
        // Keeps only digits, dots and commas: "9,99 €" gives "9,99". Input with no digits leaves
        // an empty amount and the whole text as the symbol.
        String priceValue = priceFormat.replaceAll("[^.,0-9]+", "");
        // Removing the amount from the full text leaves " €", which the next step trims to "€".
        String onlySymbol = priceValue.isEmpty() ? priceFormat : priceFormat.replace(priceValue, "");
        // Whitespace is stripped so a text like "EUR" can be looked up as an ISO 4217 code.
        String currency = onlySymbol.replaceAll("\\s+", "");
        // Comma decimals become dot decimals, so "9,99" turns into "9.99".
        priceValue = priceValue.replace(",", ".");
        try {
            // A symbol such as "€", or an empty text, is no code and throws: the text is kept.
            Currency cur = Currency.getInstance(currency);
            // getSymbol renders the currency code for the device's default locale.
            if (cur != null && cur.getSymbol() != null) {
                currency = cur.getSymbol();
            }
        } catch (IllegalArgumentException ignored) {
        }
        // Reached with empty input or digits only; the device locale's currency fills in, and any
        // failure there leaves the symbol empty.
        if (currency.isEmpty()) {
            try {
                currency = Currency.getInstance(Locale.getDefault()).getSymbol();
            } catch (Exception ignored) {
            }
        }
        return new Pair<>(priceValue, currency);
    }

    /**
     * Login is demanded only for a user who is not logged in and when the preference
     * login_required_for_purchase is true. That preference defaults to the config's
     * before-purchase flag, which is false if the config or its login section is missing. Example:
     * logged out, preference never written and flag true gives true.
     */
    private static boolean shouldShowLogin(Context context) {
        UEConfig config = UEMaster.getMaster(context).getmConfig();
        boolean loginBeforePurchase = config != null && config.getLoginConfig() != null && config.getLoginConfig().getBeforePurchase();
        return !UERegistroManager.getInstance().isUsuarioLogado(context)
                &&
                PreferenceManager.getDefaultSharedPreferences(context).getBoolean("login_required_for_purchase", loginBeforePurchase);
    }

    /**
     * One-button dialog whose only action dismisses it.
     */
    private static void showAlert(Context context) {
        UEUtils.Companion.showSimpleMaterialDialog(
                context,
                R.string.alert_user_already_has_subscription,
                R.string.accept, (di, i) -> {
                   di.dismiss();
                });
    }

}
