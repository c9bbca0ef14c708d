package com.gi.elmundo.main.purchases;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.ue.projects.framework.uecoreeditorial.datatype.master.SubscriptionWeb;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the purchase state of the user (premium subscription, consentless access, Google
 * subscription) and drives the store: products, purchases and their confirmation. The state is
 * kept in default preferences, so it is known before the store answers.
 */
public abstract class MainPurchaseManager {

    private static final String TAG = "MainPurchaseManager";

    protected static final String PREF_PREMIUM = "PREMIUM";
    protected static final String PREF_PREMIUM_SWG = "PREMIUM_SWG";
    protected static final String PREF_CONSENTLESS = "CONSENTLESS";
    protected static final String PREF_PREMIUM_ORDER_ID = "Premium_CurrentOrderId";
    protected static final String PREF_PREMIUM_PRODUCT = "Premium_CurrentProductId";

    public enum PurchaseType {
        PREMIUM,
        CONSENTLESS
    }

    protected static MainPurchaseManager INSTANCE;

    private final Context mContext;

    /**
     * Purchases of premium products the store reported as bought in the last check.
     */
    protected List<Purchase> activeSubs;
    protected List<Purchase> activeConsentSubs;
    protected boolean isPremium;
    protected boolean isPremiumSwg;
    protected boolean isConsentLess;

    private List<ISkuItem> items;
    private List<ISkuItem> consentItems;

    private ISkuItem pendingPurchaseSkuItem;
    private PurchaseListener pendingPurchaseListener;
    private PurchaseType pendingPurchaseType = PurchaseType.PREMIUM;

    public MainPurchaseManager(Context context) {
        mContext = context != null ? context.getApplicationContext() : null;
        activeSubs = new ArrayList<>();
        activeConsentSubs = new ArrayList<>();
        if (context != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            isPremium = prefs.getBoolean(PREF_PREMIUM, false);
            isPremiumSwg = prefs.getBoolean(PREF_PREMIUM_SWG, false);
            isConsentLess = prefs.getBoolean(PREF_CONSENTLESS, false);
        }
    }

    public Context getApplicationContext() {
        return mContext;
    }

    /**
     * Premium bought in the app or through the Google subscription.
     */
    public boolean isSubscribed() {
        return isPremium || isPremiumSwg;
    }

    public boolean isPremium() {
        return isPremium;
    }

    /**
     * Premium bought in the app itself.
     */
    public boolean isPremiumApp() {
        return isPremium;
    }

    public boolean isPremiumSwg() {
        return isPremiumSwg;
    }

    public boolean isConsentLess() {
        return isConsentLess;
    }

    /**
     * The store products are loaded once per process; until then the screens connect billing.
     */
    public boolean isBillingNeeded() {
        return items == null;
    }

    /**
     * The premium products loaded from the store, or null while not loaded.
     */
    public List<ISkuItem> getItems() {
        return items;
    }

    public BillingClient newBilling(Context context, PurchasesUpdatedListener listener) {
        return BillingClient.newBuilder(context)
                .setListener(listener)
                .enablePendingPurchases()
                .build();
    }

    /**
     * Product ids of the app for the configured subscriptions; consentAccess picks the
     * consentless ones or the premium ones.
     */
    protected List<String> getProductIds(Context context, boolean consentAccess) {
        List<String> ids = new ArrayList<>();
        try {
            if (context == null || !UEMaster.isInitialized()) {
                return ids;
            }
            UEConfig config = UEMaster.getMaster(context).getmConfig();
            if (config == null || config.getPremiumConfig() == null || config.getPremiumConfig().getSubscriptionWeb() == null) {
                return ids;
            }
            for (SubscriptionWeb web : config.getPremiumConfig().getSubscriptionWeb()) {
                if (web != null && !TextUtils.isEmpty(web.getIdApp()) && web.getConsentAccess() == consentAccess) {
                    ids.add(web.getIdApp());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error reading the subscriptions config", e);
        }
        return ids;
    }

    /**
     * Loads the premium and consentless products from the store. The callback gets the premium
     * ones, or onError when billing is missing or answers with an error.
     */
    public void getInventory(Context context, BillingClient billingClient, ProductsCallback callback) {
        List<String> premiumIds = getProductIds(context, false);
        List<String> consentIds = getProductIds(context, true);
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : premiumIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(BillingClient.ProductType.SUBS).build());
        }
        for (String id : consentIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(BillingClient.ProductType.SUBS).build());
        }
        if (billingClient == null || products.isEmpty()) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        billingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList == null) {
                if (callback != null) {
                    callback.onError();
                }
                return;
            }
            List<ISkuItem> premium = new ArrayList<>();
            List<ISkuItem> consent = new ArrayList<>();
            for (ProductDetails details : productDetailsList) {
                if (consentIds.contains(details.getProductId())) {
                    consent.add(new SkuItem(details));
                } else {
                    premium.add(new SkuItem(details));
                }
            }
            items = premium;
            consentItems = consent;
            if (callback != null) {
                callback.onInventoryLoaded(premium);
            }
        });
    }

    /**
     * Huawei in-app purchases are not part of this build: the inventory always fails.
     */
    public void getHmsInventory(Context context, ProductsCallback callback) {
        Log.w(TAG, "Huawei in-app purchases are not available");
        if (callback != null) {
            callback.onError();
        }
    }

    /**
     * Huawei in-app purchases are not part of this build: the purchase does not start and the
     * pending purchase is dropped.
     */
    public void gotoPaySubs(Activity activity, ISkuItem item) {
        Log.w(TAG, "Huawei in-app purchases are not available, purchase of " + (item != null ? item.getCode() : null) + " not started");
        clearPendingPurchase();
    }

    /**
     * Result of a Huawei purchase; without Huawei purchases nothing changes.
     */
    public void verifyPurchaseResult(Activity activity, Intent data) {
        Log.w(TAG, "Huawei purchase result ignored: Huawei in-app purchases are not available");
    }

    /**
     * Re-reads the purchases of the user from the store. The stored state stays as it is when
     * the store cannot be reached.
     */
    public void refreshPurchases(Context context) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        final BillingClient billingClient = newBilling(appContext, (billingResult, purchases) -> { });
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "refreshPurchases: billing not available (" + billingResult.getResponseCode() + ")");
                    return;
                }
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
                billingClient.queryPurchasesAsync(params, (result, purchases) -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        updateConsentLessState(appContext, purchases);
                        isSubscribed(appContext, purchases);
                    }
                    billingClient.endConnection();
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "refreshPurchases: billing disconnected");
            }
        });
    }

    private static boolean isBought(Purchase purchase, List<String> productIds) {
        if (purchase == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return false;
        }
        for (String product : purchase.getProducts()) {
            if (productIds.contains(product)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works out the premium state from the purchases the store reported, stores it and returns
     * it. Null purchases count as none.
     */
    public boolean isSubscribed(Context context, List<Purchase> purchases) {
        List<String> premiumIds = getProductIds(context, false);
        List<Purchase> bought = new ArrayList<>();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (isBought(purchase, premiumIds)) {
                    bought.add(purchase);
                }
            }
        }
        activeSubs = bought;
        isPremium = !bought.isEmpty();
        if (context != null) {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putBoolean(PREF_PREMIUM, isPremium);
            if (isPremium) {
                Purchase current = bought.get(0);
                edit.putString(PREF_PREMIUM_ORDER_ID, current.getOrderId());
                edit.putString(PREF_PREMIUM_PRODUCT, current.getProducts().isEmpty() ? null : current.getProducts().get(0));
            }
            edit.apply();
        }
        return isPremium;
    }

    /**
     * Works out the consentless state from the purchases the store reported and stores it.
     */
    public void updateConsentLessState(Context context, List<Purchase> purchases) {
        List<String> consentIds = getProductIds(context, true);
        List<Purchase> bought = new ArrayList<>();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (isBought(purchase, consentIds)) {
                    bought.add(purchase);
                }
            }
        }
        activeConsentSubs = bought;
        isConsentLess = !bought.isEmpty();
        if (context != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_CONSENTLESS, isConsentLess).apply();
        }
    }

    /**
     * True for a premium product id, or for the order id of a premium purchase of the user.
     */
    public boolean isItemPremium(String id) {
        return isItemOf(id, getProductIds(mContext, false), activeSubs);
    }

    /**
     * True for a consentless product id, or for the order id of a consentless purchase.
     */
    public boolean isItemConsent(String id) {
        return isItemOf(id, getProductIds(mContext, true), activeConsentSubs);
    }

    /**
     * True when the subscription product with this code is among the user's bought purchases.
     */
    public boolean isSubscribedPurchased(String code) {
        return isProductPurchased(code);
    }

    /**
     * True when the one-off (in-app) product with this code is among the user's bought purchases.
     */
    public boolean isInAppPurchased(String code) {
        return isProductPurchased(code);
    }

    private boolean isProductPurchased(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        List<String> codes = Collections.singletonList(code);
        if (activeSubs != null) {
            for (Purchase purchase : activeSubs) {
                if (isBought(purchase, codes)) {
                    return true;
                }
            }
        }
        if (activeConsentSubs != null) {
            for (Purchase purchase : activeConsentSubs) {
                if (isBought(purchase, codes)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isItemOf(String id, List<String> productIds, List<Purchase> purchases) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        if (productIds.contains(id)) {
            return true;
        }
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (TextUtils.equals(id, purchase.getOrderId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Acknowledges a bought purchase the store has not confirmed yet.
     */
    public void confirmPurchase(BillingClient billingClient, Purchase purchase) {
        if (billingClient == null || purchase == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged()) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.acknowledgePurchase(params, billingResult -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "confirmPurchase: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
            }
        });
    }

    private static ISkuItem findItem(List<ISkuItem> list, List<String> codes) {
        if (list == null || codes == null) {
            return null;
        }
        for (ISkuItem item : list) {
            if (item != null && codes.contains(item.getCode())) {
                return item;
            }
        }
        return null;
    }

    /**
     * The premium product of the purchase, or null when it is not one of the loaded ones.
     */
    public ISkuItem getSkuItem(Purchase purchase) {
        return purchase == null ? null : findItem(items, purchase.getProducts());
    }

    public ISkuItem getSkuItem(String productId) {
        return findItem(items, Collections.singletonList(productId));
    }

    /**
     * The consentless product of the purchase, or null when it is not one of the loaded ones.
     */
    public ISkuItem getSkuItemConsent(Purchase purchase) {
        return purchase == null ? null : findItem(consentItems, purchase.getProducts());
    }

    public ISkuItem getSkuItemConsent(String productId) {
        return findItem(consentItems, Collections.singletonList(productId));
    }

    /**
     * A purchase of the type the user already holds is not offered again.
     */
    public boolean userHasAlreadyThePurchase(Context context, PurchaseType productType) {
        if (productType == PurchaseType.CONSENTLESS) {
            return isConsentLess();
        }
        return isSubscribed();
    }

    /**
     * Launches the store purchase of the item. A premium subscription the user already holds
     * under another product is replaced by the new one.
     */
    public void startPurchaseFlowReplacingOld(Activity activity, BillingClient billingClient, ISkuItem item) {
        if (activity == null || billingClient == null || item == null || item.getSku() == null) {
            return;
        }
        ProductDetails details = item.getSku();
        BillingFlowParams.ProductDetailsParams.Builder productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()) {
            // The last offer is the base plan, as in SkuItem.getPricingFinal.
            productParams.setOfferToken(details.getSubscriptionOfferDetails().get(details.getSubscriptionOfferDetails().size() - 1).getOfferToken());
        }
        BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(productParams.build()));
        for (Purchase old : activeSubs) {
            if (!old.getProducts().contains(details.getProductId())) {
                flowParams.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(old.getPurchaseToken()).build());
                break;
            }
        }
        BillingResult result = billingClient.launchBillingFlow(activity, flowParams.build());
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "startPurchaseFlowReplacingOld: " + result.getResponseCode() + " " + result.getDebugMessage());
        }
    }

    /**
     * Keeps the purchase to resume it once the user has logged in.
     */
    public void setPendingPurchase(ISkuItem item, PurchaseListener listener, PurchaseType productType) {
        pendingPurchaseSkuItem = item;
        pendingPurchaseListener = listener;
        pendingPurchaseType = productType != null ? productType : PurchaseType.PREMIUM;
    }

    public ISkuItem getPendingPurchaseSkuItem() {
        return pendingPurchaseSkuItem;
    }

    public PurchaseListener getPendingPurchaseListener() {
        return pendingPurchaseListener;
    }

    public PurchaseType getPendingPurchaseType() {
        return pendingPurchaseType;
    }

    protected void clearPendingPurchase() {
        pendingPurchaseSkuItem = null;
        pendingPurchaseListener = null;
        pendingPurchaseType = PurchaseType.PREMIUM;
    }

    /**
     * A premium purchase went through: the state is premium from now on, and the screen that
     * kept the purchase pending is told.
     */
    public void onSuccessPurchaseRequest(ISkuItem item) {
        isPremium = true;
        if (mContext != null) {
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(PREF_PREMIUM, true).apply();
        }
        PurchaseListener listener = pendingPurchaseListener;
        clearPendingPurchase();
        if (listener != null) {
            listener.onSubscriptionCompleted();
        }
    }

    /**
     * Sends the purchase to the purchases service, which links it to the user's account.
     */
    public static void registerPurchase(Context context, String productCode, String purchaseToken) {
        if (context == null || TextUtils.isEmpty(productCode) || TextUtils.isEmpty(purchaseToken)) {
            return;
        }
        unnamed.PurchaseManager.sendPurchaseToken(context, productCode, purchaseToken);
    }

    /**
     * Subscription bought in the app, for the contact mail: "product (order)" or " - ".
     */
    public String getAppSubscription() {
        if (!isPremium || mContext == null) {
            return " - ";
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        return prefs.getString(PREF_PREMIUM_PRODUCT, "") + " (" + prefs.getString(PREF_PREMIUM_ORDER_ID, "") + ")";
    }

    /**
     * Subscription bought on the web, for the contact mail: "subscription (method)" or " - ".
     */
    public String getWebSubscription() {
        return unnamed.PurchaseManager.getRegistrationLabel();
    }

    /**
     * The title configured for the web subscription, else the store title of the product.
     */
    public static String getTitleSubscription(ISkuItem skuItem, SubscriptionWeb subscriptionWeb) {
        if (subscriptionWeb != null && !TextUtils.isEmpty(subscriptionWeb.getTitle())) {
            return subscriptionWeb.getTitle();
        }
        return skuItem != null ? skuItem.getSimpleTitle() : "";
    }
}
