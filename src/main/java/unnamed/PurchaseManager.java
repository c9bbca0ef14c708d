/*
 * Tracks subscription state for a billing client. It queries product details and active
 * subscription purchases, sorts products into regular and consent catalogues, and polls on the
 * main looper until the regular catalogue has entries for a ResultCallback6. findPurchase,
 * findConsentPurchase and findActivePurchase search the catalogues that queryProductDetails fills,
 * so they find nothing before its answer arrives. sendPurchaseToken stores each token in
 * preferences and forwards new ones to the purchases service at most once per five minutes, and
 * restorePendingPurchases replays the stored ones. applySwgProduct and clearSwgState switch SWG
 * premium on and off through isSwgPremium and shared preferences.
 */
package unnamed;

import android.preference.PreferenceManager;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import android.util.Log;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.gi.elmundo.main.application.ElMundoApplication;
import com.gi.elmundo.main.connections.remote.APIPurchasesService;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class PurchaseManager {
    /**
     * Preferred over fallbackSubscriptionId by getActiveSubscriptionId; applySwgProduct sets it.
     */
    public String currentSubscriptionId;
    public String fallbackSubscriptionId;
    public ArrayList enabledSubs = null;
    public List cachedSubsList = null;
    public ItemSource callback = null;
    public boolean isPremiumSubs = false;
    public boolean isSwgPremium = false;
    public ProductItem selectedPurchase = null;
    /** The subscription state given with the purchase held in selectedPurchase / callback. */
    public int pendingCount;
    /**
     * Polling budget in milliseconds. Both query methods set it to 5000 and each poll round
     * subtracts 200, so with an empty catalogue polling ends after 26 rounds, about 5.2 seconds.
     * The two query methods share it, so starting one resets the budget of any polling already
     * running.
     */
    public long retrySleepTime;
    public int state;
    private final static long RETRY_SLEEP_TIME_MILIS = 200;
    public static PurchaseFlowHelper billingClient = null;
    public ArrayList purchases = null;
    /**
     * Static, so the five-minute send window is shared by every instance; 0 means no token has
     * been sent in this process.
     */
    public static long lastTokenSentMillis = 0;

    // Consentimiento
    public ArrayList enabledConsentSubs = null;
    public String consentSubscriptionId;
    public boolean consentFlag;
    public ArrayList consentPurchases = null;
    public BillingResult cachedPurchaseData = null;


    // Confirma (acknowledge) una compra pendiente.
    public static void acknowledgePurchase(BillingClient connection, Purchase purchaseData) {
        // Already acknowledged purchases are skipped; otherwise the token is required, and a null
        // one goes to Failures.illegalArgument without calling the client.
        if (!purchaseData.isAcknowledged()) {
            String purchaseToken = purchaseData.getPurchaseToken();
            if (purchaseToken != null) {
                AcknowledgePurchaseParams billingAcknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();

                // Only a confirmed acknowledgement (response code 0) is logged.
                connection.acknowledgePurchase(billingAcknowledgePurchaseParams, billingResult -> {
                    if (billingResult.getResponseCode() == 0) {
                        Log.d("PurchaseManager", "onAcknowledgePurchaseResponse: Confirmed");
                    }
                });

            } else {
                Failures.illegalArgument("Purchase token must be set");
            }
        }
    }



    // Separa el valor del precio y el simbolo de la moneda
    public static Pair<String, String> parsePrice(String priceFormat) {
        // Keeps only digits, dots and commas, e.g. "4,99 €" gives "4,99"; the next line removes
        // that text from the input, leaving " €", and whitespace removal then gives "€".
        String priceValue = priceFormat.replaceAll("[^.,0-9]+", "");
        String onlySymbol = priceFormat.replaceAll(priceValue, "");

        String currency = onlySymbol.replaceAll("\\s+", "");

        // Comma decimals become dots, so "4,99" is returned as "4.99".
        priceValue = priceValue.replaceAll(",", ".");

        // intenta obtener la currency
        try {
            // A code such as "EUR" becomes its symbol for the default locale; a symbol like "€" is
            // not a valid code, so the exception is ignored and the symbol is kept.
            Currency cur = Currency.getInstance(currency);
            if (cur != null && cur.getSymbol() != null) {
                currency = cur.getSymbol();
            }
        } catch (IllegalArgumentException ignored) {

        }

        // Only when no currency text was found, e.g. for input "4,99", is the default locale's
        // currency symbol used; any failure there leaves an empty string.
        if (currency == null || currency.isEmpty()) {
            try {
                Currency cur = Currency.getInstance(Locale.getDefault());
                currency = cur.getSymbol();
            } catch (Exception ignored) {

            }
        }
        return new Pair<>(priceValue, currency);
    }

    public final void throttleOnMain(final ResultCallback6 callback) {
        // Each round spends 200 ms of retrySleepTime and posts a check on the main looper after
        // that delay; rounds continue only while the budget, tested before subtracting, is at
        // least 0.
        if(retrySleepTime >= 0) {
            long spent = RETRY_SLEEP_TIME_MILIS;
            retrySleepTime -= spent;

            Handler handler = new Handler(Looper.getMainLooper());
            // The catalogue is handed over once the product query has filled it; until then this
            // polls again.
            handler.postDelayed(() -> {
                if (purchases != null && !purchases.isEmpty()) {
                    callback.onItemsReady(purchases);
                } else {
                    throttleOnMain(callback);
                }
            }, spent);

        } else {
            // The budget is used up with the catalogue still empty, so the callback is told to
            // cancel instead of receiving items.
            callback.onCancel();
            return;
        }

    }


    public static String getFirstSku(Purchase purchase) {
        // Null for a null purchase or one with no products; otherwise the first product id.
        return (purchase == null || purchase.getProducts().isEmpty()) ? null : (String) purchase.getProducts().get(0);
    }

    /**
     * Builds a label from the registration manager: the subscription, then " (", then the stored
     * subscription method and ")" joined through LogUtils.appendTwo. It returns " - " when there
     * is no context or the user is not subscribed.
     */
    public static String getRegistrationLabel() {
        UEApplication application = UEApplication.instance;
        Context context = ElMundoApplication.getInstance().getApplicationContext();

        if (context != null) {
            UERegistroManager.getInstance().getClass();
            if (UERegistroManager.isSubscribed(context)) {
                StringBuilder builder = new StringBuilder();
                UERegistroManager.getInstance().getClass();
                StringBuilder label = builder.append(UERegistroManager.getSubscription(context)).append(" (");
                UERegistroManager.getInstance().getClass();
                SharedPreferences prefs = UERegistroManager.getPreferences(context);
                String method = null;

                // The method stays null when the key is absent, and that null is what
                // LogUtils.appendTwo receives.
                if (prefs != null && prefs.contains("pref_registro_suscr_method")) {
                    method = prefs.getString("pref_registro_suscr_method", null);
                }

                return LogUtils.appendTwo(label, method, ")");
            }
        }

        return " - ";
    }


    // Manda el token de la compra al servicio de compras.
    public static void sendPurchaseToken(Context context, String productId, String purchaseToken) {
        // Consent products, recognised through the helper's consent catalogue, use their own set
        // of preference keys, so regular and consent tokens are tracked apart.
        boolean isConsent = PurchaseFlowHelper.getInstance(context).findConsentPurchase(productId) != null;


        String key;
        if (!isConsent) {
            key = "purchase_token_sent";
        } else {
            key = "purchase_token_sent_consent";
        }

        String sentToken = CommonUtils2.getStringPref(context, key);
        if (!isConsent) {
            key = "purchase_last_token";
        } else {
            key = "purchase_last_token_consent";
        }

        // The latest token and product are stored before any send check, so
        // restorePendingPurchases can replay them even when this call sends nothing.
        CommonUtils2.putStringPref(context, key, purchaseToken);
        if (!isConsent) {
            key = "purchase_last_product";
        } else {
            key = "purchase_last_product_consent";
        }

        CommonUtils2.putStringPref(context, key, productId);
        // Only a token that differs from the one stored as sent goes further; resending the same
        // token just rewrites the two stored values.
        if (!TextUtils.equals(sentToken, purchaseToken)) {
            UERegistroManager.getInstance().getClass();
            if (UERegistroManager.isLoggedIn(context)) {
                long now = Calendar.getInstance().getTimeInMillis();
                long lastSent = lastTokenSentMillis;
                // Como mucho un envio cada 5 minutos
                boolean canSend;
                if (lastSent == 0L) {
                    canSend = true;
                } else if ((now - lastSent) / (long) 60000 >= (long) 5) {
                    canSend = true;
                } else {
                    canSend = false;
                }

                if (canSend) {
                    // The window is claimed here, before the nil value is checked and before the
                    // request completes, so a call that ends up sending nothing still blocks sends
                    // for five minutes.
                    lastTokenSentMillis = now;
                    UERegistroManager.getInstance().getClass();
                    String nilValue = UERegistroManager.getNilValue(context);
                    if (!TextUtils.isEmpty(nilValue)) {
                        ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
                        // Asks the purchases service for an authorization first;
                        // PurchaseTokenCallback gets the service, context, product, token, nil
                        // value and consent flag to continue from its answer.
                        APIPurchasesService service = RetrofitProvider2.getGsonRetrofit("https://purchases.example/").create(APIPurchasesService.class);
                        service.getAuthorization(new AppIdHolder(9))
                                .enqueue(new PurchaseTokenCallback(service, context, productId, purchaseToken, nilValue, isConsent));
                    }
                }
            }
        }
    }

    // Consulta los detalles de las subs disponibles
    public final void queryProductDetails(Context context, BillingClient connection, ResultCallback6 callback) {
        // Fresh, empty catalogues and a full polling budget are set before polling starts, so the
        // first rounds see an empty list and wait for the query answer.
        retrySleepTime = 5000;
        purchases = new ArrayList();
        consentPurchases = new ArrayList();

        this.throttleOnMain(callback);

        ArrayList subs = getEnabledSubs(context);
        ArrayList consentSubs = enabledConsentSubs;

        // Consent ids come from the field, else from the "enabled_subs_consent" preference set,
        // else stay as the field's null or empty value.
        if (consentSubs == null || consentSubs.isEmpty()) {

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            Set<String> set = prefs.getStringSet("enabled_subs_consent", null);
            if (set != null && !set.isEmpty()) {
                consentSubs = new ArrayList(set);
            } else {
                consentSubs = enabledConsentSubs;
            }
        }

        // Regular and consent ids go into one query; the listener sorts the answer back out by
        // consent id membership.
        List<String> skuList = new ArrayList(subs);
        skuList.addAll(consentSubs);


        // The answer fills the catalogues: consent products go to consentPurchases, the others to
        // purchases (the throttle above hands purchases over once filled).
        final List consentIds = consentSubs;
        com.android.billingclient.api.ProductDetailsResponseListener skuListener = (billingResult, productDetailsList) -> {
            if (productDetailsList == null) {
                return;
            }
            for (ProductDetails details : productDetailsList) {
                // A product counts as consent only when its id is among the consent ids; every
                // other product goes to the regular catalogue that polling watches.
                boolean isConsent = consentIds != null && consentIds.contains(details.getProductId());
                if (isConsent) {
                    consentPurchases.add(new ProductItem(details, true));
                } else {
                    purchases.add(new ProductItem(details, false));
                }
            }
        };

        List<QueryProductDetailsParams.Product> productEntries = new ArrayList();


        // A null id stops the whole method before any query is sent; the polling started above
        // then runs out and cancels.
        for (String productId : skuList) {
            if (productId != null) {
                productEntries.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId).setProductType("subs").build());
            } else {
                Failures.illegalArgument("Product id must be provided.");
                return;
            }
        }

        if (!productEntries.isEmpty()) {
            // Every entry is a subs product, so the type set built here holds that one type.
            Set productTypes = new HashSet();
            Iterator iterator = productEntries.iterator();

            while (iterator.hasNext()) {
                QueryProductDetailsParams.Product entry = (QueryProductDetailsParams.Product) iterator.next();
                entry.getClass();
                productTypes.add("subs");

            }

            if (productTypes.size() > 1) {
                Failures.illegalArgument("All products should be of the same product type.");
            } else {
                List<QueryProductDetailsParams.Product> productList = new ArrayList<>(productEntries);
                if (productList != null) {
                    connection.queryProductDetailsAsync(
                            QueryProductDetailsParams.newBuilder().setProductList(productList).build(), skuListener);
                } else {
                    Logger7.log("Product list must be set to a non empty list.");
                }
            }
        } else {
            // With no ids nothing is queried, and polling ends with onCancel once its budget is
            // spent.
            Logger7.log("Product list cannot be empty.");
        }
    }


    // Consulta las compras activas
    public final void queryPurchases(Context context, BillingClient connection, ResultCallback6 callback) {
        // Resets the budget and clears the cached answer, so both cached fields stay null until
        // the new answer arrives.
        retrySleepTime = 5000;

        cachedSubsList = null;
        cachedPurchaseData = null;

        // This polling watches the product catalogue, not the purchase answer cached below.
        throttleWithDelay(callback);

        ArrayList args = getEnabledSubs(context);

        // Enabled subs are only checked for null here; the query itself asks for all subs
        // purchases.
        if (args != null) {
            // The answer is kept as the cached purchase data and list.
            com.android.billingclient.api.PurchasesResponseListener callback2 = (billingResult, purchaseList) -> {
                cachedPurchaseData = billingResult;
                cachedSubsList = purchaseList;
            };

            QueryPurchasesParams builder = QueryPurchasesParams.newBuilder().setProductType("subs").build();
            connection.queryPurchasesAsync(builder, callback2);
        }
    }

    public final void throttleWithDelay(final ResultCallback6 callback) {
        // Same rounds as throttleOnMain, but an exhausted budget on this first call returns
        // without onCancel; later rounds go through throttleOnMain, which does cancel.
        if(retrySleepTime >= 0) {
            long spent = RETRY_SLEEP_TIME_MILIS;
            retrySleepTime -= spent;

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                if (purchases != null && !purchases.isEmpty()) {
                    callback.onItemsReady(purchases);
                } else {
                    throttleOnMain(callback);
                }
            }, spent);

        } else {
            return;
        }
    }

    public final ArrayList getEnabledSubs(Context context) {
        // 1. Primero intenta obtener de memoria (si ya fue configurado).
        if (enabledSubs != null && !enabledSubs.isEmpty()) {
            return enabledSubs;
        }

        // 2. Si falla, intenta obtener desde SharedPreferences.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        Set<String> savedEnabledSubs = prefs.getStringSet( // <- Usar getStringSet para un array de strings.
                "enabled_subs",   // <- La clave usada para guardar
                null                // <- Valor por defecto si no se encuentra
        );

        // 3. Si encontraste algo en las preferencias y la lista no es nula ni vacía.
        if (savedEnabledSubs != null && !savedEnabledSubs.isEmpty()) {

            // Preference values are copied into a new list on each call and not stored in
            // enabledSubs, so the order follows the set's iteration and preferences are read again
            // next time.
            return new ArrayList<String>(savedEnabledSubs);
        }

        // 4. Si no se encontró nada ni en memoria ni en preferencias, o ambas están vacías/nulas,
        //    retorna la 'enabledSubs' que es null o vacía.
        return enabledSubs;
    }

    // Devuelve la suscripcion actual o el fallback
    public final String getActiveSubscriptionId() {
        // Empty strings count as missing, so null comes back when both ids are null or empty.
        if (!TextUtils.isEmpty(currentSubscriptionId)) {
            return currentSubscriptionId;
        } else if (!TextUtils.isEmpty(fallbackSubscriptionId)) {
            return fallbackSubscriptionId;
        }
        return null;
    }

    // Busca si hay una subscripcion activa
    public final ProductItem findActivePurchase() {
        if (TextUtils.isEmpty(currentSubscriptionId) && TextUtils.isEmpty(fallbackSubscriptionId)) {
            return null;
        }

        if (purchases != null) {
            // Both ids are tested on each element in one pass, so whichever matching product comes
            // first in purchases is returned; a fallback match earlier in the list wins over a
            // current match later.
            for (ProductItem purchase : (ArrayList<ProductItem>) purchases) {
                // Prioridad 1: buscar por la suscripción actual
                if (currentSubscriptionId != null && TextUtils.equals(purchase.getProductId(), currentSubscriptionId)) {
                    return purchase;
                }

                // Prioridad 2: fallback
                if (fallbackSubscriptionId != null && TextUtils.equals(purchase.getProductId(), fallbackSubscriptionId)) {
                    return purchase;
                }
            }
        }

        return null;
    }

    // Busca una compra especifica por su ID
    public final ProductItem findPurchase(String productId) {

        // A null productId, null entries and entries without an id never match; the first match in
        // list order is returned.
        if (purchases != null) {
            for (ProductItem purchase : (ArrayList<ProductItem>) purchases) {
                if (purchase != null && purchase.getProductId() != null && productId != null) {
                    if (TextUtils.equals(purchase.getProductId(), productId)) {
                        return purchase;
                    }
                }
            }
        }
        return null;
    }

    // Busca una compra especifica en la seccion consentPurchases
    public final ProductItem findConsentPurchase(String productId) {


        // Same matching rules as findPurchase, applied to the consent catalogue.
        if (consentPurchases != null) {
            for (ProductItem purchase : (ArrayList<ProductItem>) consentPurchases) {
                if (purchase != null && purchase.getProductId() != null && productId != null) {
                    if (TextUtils.equals(purchase.getProductId(), productId)) {
                        return purchase;
                    }
                }
            }
        }
        return null;
    }


    //Gestion de la suscripcion Google SWG
    public final boolean checkSwgEntitlement(Context context) {
        boolean initialized = ElMundoApplication.initialized;
        String swgCheck = MasterManager.loadFromPreferences(context).getConfigValue("subscription_google_swg_check", null);
        boolean result = false;
        // Boolean.parseBoolean is true only for "true" in any letter case, so a missing key or any
        // other text counts as disabled.
        Boolean swgEnabled = swgCheck == null ? null : Boolean.parseBoolean(swgCheck);

        // Entitlement is reported only when SWG checking is on, the user is logged in without
        // isPremiumSubs, an id token is stored and the registration manager does not list a
        // subscription.
        if (swgEnabled == null ? false : swgEnabled) {
            if (UERegistroManager.isLoggedIn(context) && !isPremiumSubs) {
                synchronized (SocialLoginHelper.sharedPool) {
                }
                String googleIdToken = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_local_google_id_token", null);

                if (googleIdToken != null && googleIdToken.length() != 0) {
                    UERegistroManager.getInstance().getClass();
                    if (!UERegistroManager.isSubscribed(context)) {
                        result = true;
                    }

                }
            }
        } else {
            // While checking is off, SWG premium and its stored data are cleared on every call.
            clearSwgState(context);
        }

        return result;

    }

    // Premium por suscripcion o por Google SWG
    public final boolean hasAnySubscription() {
        return isPremiumSubs || isSwgPremium;
    }

    //Comprueba que el usuario tenga premium y una suscripcion identificada
    public final boolean hasActiveSubscription() {
        return hasAnySubscription() && !TextUtils.isEmpty(getActiveSubscriptionId());
    }

    //Reenvia el token de la ultima compra guardada, si el token no esta mandado, se manda
    public final void restorePendingPurchases(Context context) {
        String savedToken = CommonUtils2.getStringPref(context, "purchase_last_token");
        String savedProduct = CommonUtils2.getStringPref(context, "purchase_last_product");
        String savedTokenConsent = CommonUtils2.getStringPref(context, "purchase_last_token_consent");
        String savedProductConsent = CommonUtils2.getStringPref(context, "purchase_last_product_consent");

        // The regular pair is replayed first and ends the method; the consent pair is tried only
        // when the regular one is incomplete.
        if (!TextUtils.isEmpty(savedToken) && !TextUtils.isEmpty(savedProduct)) {
            sendPurchaseToken(context, savedProduct, savedToken);
            return;
        }

        if (!TextUtils.isEmpty(savedTokenConsent) && !TextUtils.isEmpty(savedProductConsent)) {
            sendPurchaseToken(context, savedProductConsent, savedTokenConsent);
            return;
        }

        // Si hay premium activo pero no se envió el token anteriormente
        if (TextUtils.isEmpty(savedToken) && TextUtils.isEmpty(savedProduct) && hasActiveSubscription()) {
            String activeToken = CommonUtils2.getStringPref(context, "current_token");
            if (!TextUtils.isEmpty(activeToken)) {
                sendPurchaseToken(context, getActiveSubscriptionId(), activeToken);
            }
        } else if (TextUtils.isEmpty(savedTokenConsent) && TextUtils.isEmpty(savedProductConsent) && consentFlag) {
            String constentToken = CommonUtils2.getStringPref(context, "current_token_consent");
            if (!TextUtils.isEmpty(constentToken)) {
                sendPurchaseToken(context, consentSubscriptionId, constentToken);
            }
        }
    }

    // Limpia los datos de suscripciones de google. Se llama cuando swg no esta habilitado
    public final void clearSwgState(Context context) {
        // The flag and isSwgPremium go false first; the removed keys include the id token, so
        // checkSwgEntitlement stays false until one is stored again.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("PREMIUM_SWG", false).apply();
        isSwgPremium = false;
        synchronized (SocialLoginHelper.sharedPool) {
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("pref_registro_suscr_SWG_product");
        editor.remove("pref_registro_suscr_SWG_title");
        editor.remove("pref_registro_suscr_SWG_order_id");
        editor.remove("pref_local_google_id_token");
        editor.apply();
    }

    // Preferencias SWG, activa el usuario premium con la suscripcion de google
    public final void applySwgProduct(Context context, String swgProductId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // An empty id changes nothing.
        if (!TextUtils.isEmpty(swgProductId)) {
            if (MasterManager.isReady()) {
                UeConfig config = MasterManager.loadFromPreferences(context).getConfig();
                if (config != null) {
                    PremiumConfig premiumConfig = config.getPremiumConfigValue();
                    if (premiumConfig != null && premiumConfig.getSubscriptions() != null) {
                        Iterator iterator = (premiumConfig.getSubscriptions()).iterator();

                        while (iterator.hasNext()) {
                            SubscriptionWeb subscription = (SubscriptionWeb) iterator.next();
                            // A config subscription whose SWG id matches maps it to the app's
                            // subscription id, e.g. SWG id "a" with app id "b" sets
                            // currentSubscriptionId to "b" and stores that subscription's title.
                            if (TextUtils.equals(subscription.getIdSwg(), swgProductId)) {
                                currentSubscriptionId = subscription.getIdApp();
                                ErrorLogger2.putBoolean(prefs, "PREMIUM_SWG", true);
                                synchronized (SocialLoginHelper.sharedPool) {
                                }

                                String title = subscription.getTitle();
                                if (title != null) {
                                    SharedPreferences titlePrefs = PreferenceManager.getDefaultSharedPreferences(context);
                                    SharedPreferences.Editor editor = titlePrefs.edit();
                                    editor.putString("pref_registro_suscr_SWG_title", title);
                                    editor.apply();
                                }

                                isSwgPremium = true;
                                return;
                            }
                        }
                    }
                }
            }

            // When the config is not ready, missing or has no match, the SWG id itself becomes
            // currentSubscriptionId, with premium still switched on but no title stored.
            currentSubscriptionId = swgProductId;
            ErrorLogger2.putBoolean(prefs, "PREMIUM_SWG", true);
            isSwgPremium = true;
        }
    }


}
