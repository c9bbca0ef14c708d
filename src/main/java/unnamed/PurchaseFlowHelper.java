package unnamed;

import android.preference.PreferenceManager;
import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.EMRegistroActivity;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Helper class for managing in-app purchase flows with Google Play Billing.
 *
 * <p>This class provides utility methods for initiating and processing in-app purchases, including handling
 * subscriptions, displaying purchase dialogs, and managing user accounts.
 */
public final class PurchaseFlowHelper extends PurchaseManager {
    /**
     * startPurchase ignores every further start while this is true.
     */
    public static final AtomicBoolean purchaseInProgress = new AtomicBoolean(false);
    /**
     * Gets an instance of the PurchaseFlowHelper class.
     *
     * <p>This method checks if there is an existing instance of the PurchaseManager class. If not, a new instance of
     * the PurchaseFlowHelper class is created and initialized with the necessary data and configuration.
     *
     * @param context the context in which the PurchaseFlowHelper instance was created.
     * @return an instance of the PurchaseFlowHelper class.
     */
    public static PurchaseFlowHelper getInstance(Context context) {
        // A shared instance is rebuilt when it is missing or when its enabled subscription list
        // was never filled.
        if (billingClient == null || billingClient.enabledSubs == null) {
            PurchaseFlowHelper purchaseFlowHelper = new PurchaseFlowHelper();
            // Retry budget of 5000 ms, i.e. five seconds.
            purchaseFlowHelper.retrySleepTime = 5000L;
            if (MasterManager.isReady() && context != null) {
                MasterManager.loadFromPreferences(context);
                WidgetConfig ueMasterLocationVersion = MasterManager.getCurrentEdition();
                if (ueMasterLocationVersion != null && ueMasterLocationVersion.getConfiguration() != null && ueMasterLocationVersion.getConfiguration().containsKey("enabled_subs")) {
                    String valueSubs = (String) ueMasterLocationVersion.getConfiguration().get("enabled_subs");
                    if (valueSubs != null && !TextUtils.isEmpty(valueSubs)) {
                        // Splits on commas with optional surrounding whitespace, e.g. "a , b,c"
                        // gives [a, b, c].
                        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(valueSubs.split("\\s*,\\s*")));
                        purchaseFlowHelper.enabledSubs = new ArrayList<>();
                        purchaseFlowHelper.enabledConsentSubs = new ArrayList<>();
                        UeConfig config = MasterManager.loadFromPreferences(context).getConfig();
                        if (config != null) {
                            PremiumConfig premiumConfig = config.getPremiumConfigValue();
                            if (premiumConfig != null) {
                                if (premiumConfig.getSubscriptions() != null) {
                                    // An id is kept only if a configured subscription has the same
                                    // app id; consent-access ones go to a separate list. An id
                                    // matching several entries is added once per match.
                                    for (String sub : arrayList) {
                                        for (SubscriptionWeb subscription : (List<SubscriptionWeb>) premiumConfig.getSubscriptions()) {
                                            if (sub.equals(subscription.getIdApp())) {
                                                if (subscription.getConsentAccess()) {
                                                    purchaseFlowHelper.enabledConsentSubs.add(sub);
                                                } else {
                                                    purchaseFlowHelper.enabledSubs.add(sub);
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Both lists are stored as sets, so duplicates and order are lost; an
                        // empty list still stores an empty set.
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet("enabled_subs", new HashSet<>(purchaseFlowHelper.enabledSubs)).apply();
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet("enabled_subs_consent", new HashSet<>(purchaseFlowHelper.enabledConsentSubs)).apply();
                    } else {
                        // An empty "enabled_subs" value removes both stored sets.
                        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("enabled_subs").apply();
                        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("enabled_subs_consent").apply();
                    }
                }
            }
            billingClient = purchaseFlowHelper;
        }
        // Premium flags are refreshed from preferences on every call with a context, cached
        // instance included; both default to false.
        if (context != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            billingClient.isPremiumSubs = preferences.getBoolean("PREMIUM", false);
            billingClient.isSwgPremium = preferences.getBoolean("PREMIUM_SWG", false);
        }

        // The cast holds only while the shared instance is one created here.
        return (PurchaseFlowHelper) billingClient;
    }

    /*
     * ###############################################################################################
     * Billing IMPLEMENTATION
     * ###############################################################################################
     */

    /**
     * Initiates a purchase flow for a specified product.
     *
     * <p>Only one purchase can be started at a time. If the billing client is not ready yet, the purchase is
     * launched once it has connected; otherwise it is launched right away.</p>
     *
     * @param context           the context in which the purchase is initiated.
     * @param selectedPurchase  the product for which the purchase is initiated.
     * @param callback          the fragment to be notified of purchase-related events.
     * @param table             the source providing the billing client.
     * @param subscriptionState the access type of the purchase.
     */
    public static void startPurchase(final Context context, final ProductItem selectedPurchase, final CmsItemDetailFragment2 callback, final ItemSource table, final int subscriptionState) {
        // compareAndSet makes the check and the claim one atomic step, so two starts cannot both
        // pass. A null table returns before the flag is touched.
        if (table == null || !purchaseInProgress.compareAndSet(false, true)) {
            return;
        }

        // Block concurrent purchase starts; the posted task runs after one second.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new LayoutBoundsRunnable(1), 1000);
        if (Utils.isGmsAvailable(context)) {
            if (callback != null) {
                callback.purchaseInProgress = false;
                DfpInterstitialTracker.getInstance().setInteractionArea(true);
            }
            final BillingClient client = table.getMetadata();
            // A null client takes the direct path, where launchPurchase returns at once.
            if (client != null && !client.isReady()) {
                // Once connected (whatever the result) the purchase is launched; a disconnection
                // does nothing.
                client.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        launchPurchase(context, selectedPurchase, table, subscriptionState);
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                    }
                });
            } else {
                launchPurchase(context, selectedPurchase, table, subscriptionState);
            }
        }
    }

    public static void launchPurchase(final Context context, final ProductItem purchase, final ItemSource callback, final int subscriptionState) {
        final BillingClient flow = callback.getMetadata();
        // Billing needs an Activity; other contexts and a missing client end here without any
        // message.
        if (!(context instanceof Activity) || flow == null) {
            return;
        }
        UeConfig config = MasterManager.loadFromPreferences(context).getConfig();
        // The remote login setting is only the default; a stored "login_required_for_purchase"
        // value overrides it.
        boolean forUserLogin = config != null && config.getLoginConfig() != null && config.getLoginConfig().isBeforePurchase();
        if (!UERegistroManager.isLoggedIn(context) && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("login_required_for_purchase", forUserLogin)) {
            final PurchaseManager flowHelper = getInstance(context);
            // The pending purchase is kept on the shared instance for use after the registration
            // screen returns with request code 1010.
            flowHelper.selectedPurchase = purchase;
            flowHelper.callback = callback;
            flowHelper.pendingCount = subscriptionState;

            AnalyticsTracker.trackLoginShown(AnalyticsTracker.entryConversion);
            final Intent intentToLaunch = new Intent((Activity) context, EMRegistroActivity.class);
            Utils.addParamsRegisterIntent((Activity) context, intentToLaunch);
            intentToLaunch.putExtra("GO_CREAR_CUENTA", false);
            ((Activity) context).startActivityForResult(intentToLaunch, 1010);

            return;
        }
        final PurchaseManager flowHelper = getInstance(context);

        boolean showDialog = false;
        // A state of 0 skips the existing-subscription check; otherwise ordinalOf picks which
        // check applies, and any other ordinal throws.
        if (subscriptionState != 0) {
            int accessType = ErrorLogger2.ordinalOf(subscriptionState);
            if (accessType == 0) {
                showDialog = flowHelper.hasAnySubscription();
            } else if (accessType == 1) {
                showDialog = flowHelper.consentFlag || UERegistroManager.hasConsent(context);
            } else {
                throw new IncompatibleClassChangeError();
            }
        }

        if (showDialog) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            int padding16dp = com.ue.projects.framework.uecoreeditorial.utils.Utils.dpToPx(context, 16);
            linearLayout.setPadding(padding16dp, padding16dp, padding16dp, 0);

            TextView textView = new TextView(context);
            textView.setTextColor(context.getColor(R.color.title_text));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
            textView.setText(R.string.alert_user_already_has_subscription);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // Side margins are 16 dp; top and bottom are 10 raw pixels.
            params.setMargins(padding16dp, 10, padding16dp, 10);
            linearLayout.addView(textView, params);

            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
            builder.setView(linearLayout).setCancelable(false).create();

            builder.setPositiveButton(R.string.accept, (dialogInterface, which) -> dialogInterface.dismiss());

            AlertDialog dialog = builder.create();
            dialog.show();
            // Button text sizes can only be set after show(), once the dialog's buttons exist.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            if (context instanceof NotificationBaseActivity) {
                ((NotificationBaseActivity) context).setupViews();
            }
        } else {
            PurchaseManager helper = getInstance(context);
            Activity activity = (Activity) context;

            ProductItem purchaseRequest = purchase;
            ProductDetails productDetails = purchaseRequest.details;
            String productId = productDetails.getProductId();
            List offerDetails = productDetails.getSubscriptionOfferDetails();
            // A product counts as a consent purchase when the shared instance finds it among
            // consent purchases; that choice selects which stored token and subscription id are
            // used.
            boolean isConsent = helper.findConsentPurchase(productId) != null;
            String currentToken = CommonUtils2.getStringPref(activity, isConsent ? "current_token_consent" : "current_token");
            // A product without offers cannot be bought, so this returns without logging anything.
            if (offerDetails == null || offerDetails.isEmpty()) {
                return;
            }
            // The first offer's token is applied last, so it replaces any default offer token that
            // setProductDetails takes.
            String offerToken = ((ProductDetails.SubscriptionOfferDetails) offerDetails.get(0)).getOfferToken();
            ArrayList productDetailsParamsList = new ArrayList();
            BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder =
                    BillingFlowParams.ProductDetailsParams.newBuilder();
            productDetailsParamsBuilder.setProductDetails(productDetails);
            if (TextUtils.isEmpty(offerToken)) {
                Failures.illegalArgument("offerToken can not be empty");
                return;
            }
            productDetailsParamsBuilder.setOfferToken(offerToken);
            productDetailsParamsList.add(productDetailsParamsBuilder.build());
            // Without an old token set, the flow goes ahead as a plain new purchase.
            BillingFlowParams.SubscriptionUpdateParams.Builder oldPurchaseState =
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder();
            boolean replacesOld = false;
            ArrayList productDetailsParamsList2 = new ArrayList(productDetailsParamsList);
            String oldPurchaseToken = isConsent ? helper.consentSubscriptionId : helper.currentSubscriptionId;
            // Replacement applies only when a current token is stored and the previous
            // subscription id differs from the product being bought.
            if (!TextUtils.isEmpty(currentToken) && !TextUtils.isEmpty(oldPurchaseToken) && !oldPurchaseToken.equals(purchaseRequest.getProductId())) {
                // The external id is always null here and the old token is non-empty, so only the
                // else branch can run.
                boolean isOldPurchaseInfoProvided = !TextUtils.isEmpty(oldPurchaseToken) || !TextUtils.isEmpty(null);
                boolean isOriginalExternalTransactionIdEmpty = TextUtils.isEmpty(null);
                if (isOldPurchaseInfoProvided && !isOriginalExternalTransactionIdEmpty) {
                    Failures.illegalArgument("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    return;
                } else if (!isOldPurchaseInfoProvided && isOriginalExternalTransactionIdEmpty) {
                    Failures.illegalArgument("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                    return;
                } else {
                    oldPurchaseState.setOldPurchaseToken(oldPurchaseToken);
                    replacesOld = true;
                }
            }
            if (productDetailsParamsList2.isEmpty()) {
                Failures.illegalArgument("Details of the products must be provided.");
                return;
            }
            // Every entry must be non-null; a null entry stops the flow before launching.
            Iterator it = productDetailsParamsList2.iterator();
            while (true) {
                if (!it.hasNext()) {
                    BillingFlowParams.Builder ijParamsBuilder = BillingFlowParams.newBuilder();
                    ijParamsBuilder.setProductDetailsParamsList(productDetailsParamsList2);
                    if (replacesOld) {
                        ijParamsBuilder.setSubscriptionUpdateParams(oldPurchaseState.build());
                    }
                    // The flag set in startPurchase is not cleared on this path.
                    flow.launchBillingFlow(activity, ijParamsBuilder.build());
                    return;
                }
                if (((BillingFlowParams.ProductDetailsParams) it.next()) == null) {
                    Failures.illegalArgument("ProductDetailsParams cannot be null.");
                    return;
                }
            }
        }
    }

    /**
     * True when the Google SWG entitlement has to be checked for this reader (the same test as
     * checkSwgEntitlement); the login screen then refreshes the SWG entitlements.
     */
    public final boolean isActive(Context context) {
        return checkSwgEntitlement(context);
    }

    /**
     * After a login, purchase tokens not yet sent to the registration service are sent again, so
     * the purchase is linked to the logged-in account.
     */
    public final void onUserLogged(Context context) {
        restorePendingPurchases(context);
    }

    /**
     * Start of the purchase state check once billing is connected: fetches the subscriptions on
     * record (queryPurchases) and tells callback when they are in, or that the wait gave up.
     */
    public final void startFlow(Context context, BillingClient client, ResultCallback6 callback) {
        queryPurchases(context, client, callback);
    }

    /**
     * Fetches the subscriptions on record for this Play account and hands them, with the query
     * result, to listener on the main thread (as CMSDetailActivity.onNavBarUpdated does): the
     * listener acknowledges them, refreshes the premium state and shows the content.
     */
    public final void subscribe(Context context, BillingClient client, com.android.billingclient.api.PurchasesUpdatedListener listener) {
        client.queryPurchasesAsync(com.android.billingclient.api.QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                (queryResult, purchases) -> new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(queryResult, purchases)));
    }
}
