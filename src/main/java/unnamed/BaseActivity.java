/*
 * Shared base for the app's screens: it builds the action bar, fills the user avatar area, runs
 * in-app subscription purchases through the Play Billing library, and switches fullscreen mode and
 * the status bar style. setupToolbar picks an action bar custom view from the menu item and
 * channel. It then calls setupSectionButton, setupChannelToolbar or setupSearchToolbar, and
 * finally updateUserAvatar; each of these looks up views in whatever custom view is current, so
 * their order matters. Purchase results arrive in onPurchasesUpdated, which runs verifyPurchases
 * over the whole list before handlePurchase processes each purchase. Both methods read and write
 * subscription ids on the PurchaseFlowHelper singleton and in default shared preferences. One
 * lazily created billing client is kept in a field and ended in onDestroy, and setFullscreen
 * records orientations that onConfigurationChanged and the exit path use later.
 */
package unnamed;

import android.preference.PreferenceManager;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import com.gi.elmundo.main.utils.Utils;
import com.gi.elmundo.main.utils.UEImageLoader;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSDetailActivity;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.activities.SubscriptionSuccessActivity;
import com.gi.elmundo.main.configuration.MenuConfiguration;
import com.gi.elmundo.main.database.room.MySectionDatabase;
import com.gi.elmundo.main.database.room.entity.MySection;
import com.gi.elmundo.main.fragments.MenuFragment;
import com.gi.elmundo.main.receivers.SharingBroadCastReceiver;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;
import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.WindowManager;
import android.content.pm.ActivityInfo;

/**
 * Subclasses inherit all toolbar and purchase handling. The activity is itself the billing
 * listener when getMetadata creates the client, and it receives fullscreen requests through the
 * FullscreenListener callback.
 */
public abstract class BaseActivity extends MainContainerActivity2 implements PurchasesUpdatedListener, FullscreenListener {
    /**
     * Configuration orientation captured when fullscreen is entered; onConfigurationChanged
     * compares each new configuration with it. Before any assignment it holds the Java default 0.
     */
    public int configOrientation;
    /**
     * Add/edit-section button of the current toolbar layout. It is replaced each time a text or
     * channel toolbar is inflated, and it is null when that layout lacks the view or no such
     * layout has been inflated yet.
     */
    public ImageView addMySectionButton;
    public MenuFragment menuFragment;
    /**
     * Single billing client shared by getBillingClient and getMetadata; it is built on first use
     * and its connection is ended in onDestroy.
     */
    public BillingClient billingClient;
    /**
     * Room database for saved sections, opened in onCreate.
     */
    public MySectionDatabase database;
    /**
     * Requested orientation saved on entering fullscreen and restored on leaving it.
     */
    public int previousOrientation;

    /**
     * Refreshes content by calling onRefresh directly, the same hook a pull-to-refresh gesture
     * would reach.
     */
    public static void refreshFragments(Fragment fragment) {
        // A TabsFragment is never refreshed itself, only its pages that implement OnRefreshListener.
        // With no adapter or zero pages nothing is refreshed.
        if (fragment instanceof TabsFragment) {
            TabsFragment tabsFragment = (TabsFragment) fragment;
            DayPagerAdapter dayPagerAdapter = tabsFragment.pagerAdapter;
            int count = dayPagerAdapter != null ? dayPagerAdapter.getCount() : 0;
            if (count != 0) {
                for (int i = 0; i < count; i++) {
                    Fragment fragmentAt = tabsFragment.getFragmentAt(i);
                    if (fragmentAt instanceof SwipeRefreshLayout.OnRefreshListener) {
                        ((SwipeRefreshLayout.OnRefreshListener) fragmentAt).onRefresh();
                    }
                }
                return;
            }
            return;
        }
        if (fragment instanceof SwipeRefreshLayout.OnRefreshListener) {
            ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
        }
    }

    /**
     * Only index 10 reacts; any other index does nothing. The text layout set first does not stay:
     * setupSearchToolbar installs the search layout as the custom view, and updateUserAvatar then
     * searches that search layout for the avatar views.
     */
    @Override
    public final void onTabIndexChanged(int index) {
        if (index == 10) {
            View inflate = getLayoutInflater().inflate(R.layout.action_bar_text, null, false);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setCustomView(inflate);
            }
            setHomeButtonEnabled(false);
            setupSearchToolbar();
            updateUserAvatar();
        }
    }

    /**
     * Builds a chooser that shares a news item's title and link as plain text. It returns null for
     * a null item, or when no activity on the device resolves the chooser intent.
     */
    public final Intent createShareIntent(NewsItem newsItem) {
        if (newsItem != null) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // The subject is the app-share string, a space, then the title; the body is the title,
            // a blank line, and the link.
            intent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.action_share_app_name) + " " + newsItem.getTitulo());
            intent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent(newsItem.getTitulo() + "\n\n" + newsItem.getLink()));
            // The chooser reports the chosen target through this PendingIntent to
            // SharingBroadCastReceiver. FLAG_IMMUTABLE is added from Android 12 (S), where every
            // PendingIntent must state its mutability. FLAG_UPDATE_CURRENT reuses a matching
            // PendingIntent with request code 8452 and refreshes its extras.
            Intent createChooser = Intent.createChooser(intent, null, PendingIntent.getBroadcast(this, 8452, new Intent(this, (Class<?>) SharingBroadCastReceiver.class), Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).getIntentSender());
            if (createChooser.resolveActivity(getPackageManager()) != null) {
                return createChooser;
            }
        }
        return null;
    }

    /**
     * Publishes the configured web subscription product ids to UERegistroManager and sets its user
     * id and portal. For a logged-in user it also starts a subscription fetch when the last check
     * is old enough. A missing config, a missing premium config or an empty subscription list
     * leaves both id lists empty instead of failing.
     */
    public final void checkSubscriptionStatus() {
        boolean z = false;
        UeConfig masterConfig = MasterManager.loadFromPreferences(this).getConfig();
        PremiumConfig premiumConfigValue = masterConfig != null ? masterConfig.getPremiumConfigValue() : null;
        List<SubscriptionWeb> subscriptions = premiumConfigValue != null ? premiumConfigValue.getSubscriptions() : null;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        arrayList.clear();
        arrayList2.clear();
        // Products with consent access go to extraList, all others to allowedPortals. For example,
        // ids A (consent) and B (no consent) give extraList [A] and allowedPortals [B].
        if (subscriptions != null && !subscriptions.isEmpty()) {
            int size = subscriptions.size();
            for (int i = 0; i < size; i++) {
                if (subscriptions.get(i).getConsentAccess()) {
                    arrayList.add(subscriptions.get(i).getIdProductoWeb());
                } else {
                    arrayList2.add(subscriptions.get(i).getIdProductoWeb());
                }
            }
        }
        UERegistroManager.getInstance().extraList = arrayList;
        UERegistroManager.getInstance().allowedPortals = arrayList2;
        UERegistroManager registroManager = UERegistroManager.getInstance();
        MasterManager.loadFromPreferences(this);
        String userId;
        // The current edition's site id becomes the user id; a null or empty id falls back to the
        // fixed value. The portal is always set to the same constant, whatever the edition.
        if (!TextUtils.isEmpty(MasterManager.getCurrentEdition().getIdSite())) {
            MasterManager.loadFromPreferences(this);
            userId = MasterManager.getCurrentEdition().getIdSite();
        } else {
            userId = "20008";
        }
        registroManager.userId = userId;
        UERegistroManager.getInstance().portal = "8";
        UERegistroManager.getInstance().getClass();
        UERegistroManager uERegistroManager = UERegistroManager.getInstance();
        if (uERegistroManager != null) {
            // Subscriptions are re-fetched at most once a day for a logged-in user
            if (!TextUtils.isEmpty(UERegistroManager.getToken(this))) {
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                long j = preferences.getLong("LAST_SUBS_CHECK", 0L);
                // A stored 0 means no check has happened yet. A last check 90,000 seconds ago
                // exceeds 86,400 and triggers a fetch; one 80,000 seconds ago does not. The new
                // stamp is written before the fetch starts, so the next fetch waits a day from now
                // whatever this one returns.
                z = j == 0 || (timeInMillis - j) / 1000 > 86400;
                if (z) {
                    preferences.edit().putLong("LAST_SUBS_CHECK", timeInMillis).apply();
                }
            }
            if (z) {
                uERegistroManager.fetchSubscriptions(this, null);
            }
        }
    }

    /**
     * Returns the cached client, or on the first call builds one with the given listener and
     * pending purchases enabled. The listener only takes effect on that first build: later calls,
     * including getMetadata, return the same client with its original listener.
     */
    public final BillingClient getBillingClient(PurchasesUpdatedListener billingListener) {
        BillingClient build;
        BillingClient billingSession = this.billingClient;
        if (billingSession == null) {
            PurchaseFlowHelper.getInstance(this).getClass();
            BillingClient.Builder billingSessionBuilder = BillingClient.newBuilder(this);
            billingSessionBuilder.setListener(billingListener);
            billingSessionBuilder.enablePendingPurchases();
            build = billingSessionBuilder.build();
            this.billingClient = build;
        } else {
            build = billingSession;
        }
        return build;
    }

    /**
     * Acts only on purchases in state 1 (Purchase.PurchaseState.PURCHASED); pending and
     * unspecified purchases pass through untouched. It records order ids, acknowledges the
     * purchase and hands its token to PurchaseManager.sendPurchaseToken. It then tracks the
     * purchase, updates the helper's subscription ids and may restart the app.
     */
    public void handlePurchase(Purchase purchaseRecord) {
        if (purchaseRecord.getPurchaseState() == 1) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // The order id is matched against both premium and consent products and saved under a
            // separate key for each match, so one purchase can fill both keys.
            if (PurchaseFlowHelper.getInstance(this).findPurchase(purchaseRecord.getOrderId()) != null) {
                preferences.edit().putString("Premium_CurrentOrderId", purchaseRecord.getOrderId()).apply();
            }
            if (PurchaseFlowHelper.getInstance(this).findConsentPurchase(purchaseRecord.getOrderId()) != null) {
                preferences.edit().putString("Consent_CurrentOrderId", purchaseRecord.getOrderId()).apply();
            }
            PurchaseFlowHelper purchaseFlowHelper = PurchaseFlowHelper.getInstance(this);
            BillingClient billingSession = getBillingClient(this);
            purchaseFlowHelper.getClass();
            // Acknowledgment uses the shared client; if none exists yet, getBillingClient(this)
            // builds it with this activity as listener.
            PurchaseManager.acknowledgePurchase(billingSession, purchaseRecord);
            PurchaseManager purchaseManager = PurchaseFlowHelper.getInstance(this);
            purchaseManager.getClass();
            // The product is looked up by the purchase's first SKU. A null result means it is not
            // a premium product, and the consent-product branch further down is tried instead.
            ProductItem findPurchase = purchaseManager.findPurchase(PurchaseManager.getFirstSku(purchaseRecord));
            if (findPurchase != null) {
                ProductItem subscriptionProduct = findPurchase;
                ProductDetails productInfo = subscriptionProduct.details;
                PurchaseManager.sendPurchaseToken(this, productInfo.getProductId(), purchaseRecord.getPurchaseToken());
                String orderId = purchaseRecord.getOrderId();
                HashMap isReady = AnalyticsTracker.productConversionParams;
                try {
                    // Tracking is deferred until the Didomi SDK reports ready. Any exception from
                    // getInstance or onReady is only logged, so the rest of the purchase handling
                    // still runs.
                    Didomi.getInstance().onReady(new EventLogLoader(findPurchase, this, orderId));
                } catch (Exception unused) {
                    Log.d("trackPurchase", "Exception trackPurchase");
                }
                PurchaseManager purchaseFlowHelper2 = PurchaseFlowHelper.getInstance(getApplicationContext());
                purchaseFlowHelper2.getClass();
                // A product that is also a consent product sets consentSubscriptionId. Otherwise
                // premium and consent subscriptions update their own ids, but only when the stored
                // id is non-null and different. A null currentSubscriptionId stays null, while one
                // reset to "" by verifyPurchases takes the new product id.
                if (purchaseFlowHelper2.findConsentPurchase(productInfo.getProductId()) != null) {
                    purchaseFlowHelper2.consentSubscriptionId = productInfo.getProductId();
                } else {
                    String str;
                    if (subscriptionProduct.isPremiumSub() && (str = purchaseFlowHelper2.currentSubscriptionId) != null && !str.equals(productInfo.getProductId())) {
                        purchaseFlowHelper2.currentSubscriptionId = productInfo.getProductId();
                    } else if (subscriptionProduct.isConsentSub()) {
                        String str2 = purchaseFlowHelper2.fallbackSubscriptionId;
                        if (str2 != null && !str2.equals(productInfo.getProductId())) {
                            purchaseFlowHelper2.fallbackSubscriptionId = productInfo.getProductId();
                        }
                    }
                }
                // The purchase time is stored under the product id, then the app's launch activity
                // is started with FLAG_ACTIVITY_CLEAR_TOP (67108864), clearing activities above
                // it. With no launch intent, the method just ends.
                if (shouldRestartOnPurchase()) {
                    Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    if (launchIntentForPackage != null) {
                        preferences.edit().putLong(productInfo.getProductId(), purchaseRecord.getPurchaseTime()).apply();
                        launchIntentForPackage.addFlags(67108864);
                        startActivity(launchIntentForPackage);
                        return;
                    }
                }
            } else {
                // Consent-only purchases get their token sent and are tracked, but the app is not
                // restarted and no subscription id is changed.
                PurchaseManager purchaseFlowHelper3 = PurchaseFlowHelper.getInstance(this);
                purchaseFlowHelper3.getClass();
                ProductItem findConsentPurchase = purchaseFlowHelper3.findConsentPurchase(PurchaseManager.getFirstSku(purchaseRecord));
                if (findConsentPurchase != null) {
                    PurchaseManager.sendPurchaseToken(this, findConsentPurchase.getProductId(), purchaseRecord.getPurchaseToken());
                    String orderId2 = purchaseRecord.getOrderId();
                    HashMap isReady2 = AnalyticsTracker.productConversionParams;
                    try {
                        Didomi.getInstance().onReady(new EventLogLoader(findConsentPurchase, this, orderId2));
                        return;
                    } catch (Exception unused2) {
                        Log.d("trackPurchase", "Exception trackPurchase");
                        return;
                    }
                }
            }
        }
    }

    /**
     * Every screen except CMSDetailActivity and its subclasses restarts the app after a purchase;
     * subclasses may override this.
     */
    public boolean shouldRestartOnPurchase() {
        return !(this instanceof CMSDetailActivity);
    }

    /**
     * Configures the action bar for a channel, title and menu item; without a support action bar
     * nothing happens. It picks a custom view, colors the bar, title and icons for the channel,
     * sets the title, and refreshes the avatar area last. Screens that are not
     * MainContainerActivity get an up button and an empty title. MainContainerActivity screens get
     * a search, logo, profile or text bar.
     */
    public final void setupToolbar(String channel, CharSequence toolbarTitle, boolean shouldUseCustomView, MenuItem2 menuItem) {
        int i;
        String code;
        // z marks the main container screen. Its negation z2 later tells setupChannelToolbar to
        // show the up button on the other screens.
        boolean z = this instanceof MainContainerActivity;
        boolean z2 = !z;
        if (getSupportActionBar() != null) {
            View findViewById = findViewById(R.id.divider_toolbar);
            if (findViewById != null) {
                findViewById.setBackgroundResource(R.color.divider_toolbar);
            }
            ImageView imageView = null;
            TextView textView = null;
            // Branch order matters: a menu_navBar item gets the search bar even when a logo custom
            // view is requested.
            if (StringUtils3.safeEquals(menuItem != null ? menuItem.type : null, "menu_navBar")) {
                setupSearchToolbar();
            } else if (shouldUseCustomView && z) {
                View inflate = getLayoutInflater().inflate(R.layout.action_bar_logo, null, false);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setCustomView(inflate);
                }
                ActionBar supportActionBar2 = getSupportActionBar();
                if (supportActionBar2 != null) {
                    View customView = supportActionBar2.getCustomView();
                    imageView = customView != null ? (ImageView) customView.findViewById(R.id.logo_cabecera) : null;
                }
                String logoUrl = MasterManager.getLogoUrl();
                int i2 = R.drawable.ic_toolbar;
                // A non-empty logo URL goes through Utils.getImageResourceIdFromName, and a result
                // of 0 falls back to ic_toolbar. Otherwise a cached logo URL is loaded as an
                // image, and with neither the default drawable is used.
                if (logoUrl != null && logoUrl.length() != 0) {
                    int logoRes = Utils.getImageResourceIdFromName(this, logoUrl);
                    if (imageView != null) {
                        imageView.setImageResource(logoRes != 0 ? logoRes : i2);
                    }
                } else {
                    String cachedLogoUrl = MasterManager.getCachedLogoUrl(this);
                    if (cachedLogoUrl != null && cachedLogoUrl.length() != 0) {
                        UEImageLoader.loadImage(this, cachedLogoUrl, imageView, null, null);
                    } else if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_toolbar);
                    }
                }
                setHomeButtonEnabled(false);
            } else if (!z) {
                setHomeButtonEnabled(true);
            } else if (StringUtils3.safeEquals(menuItem != null ? menuItem.code : null, "profile")) {
                View inflate2 = getLayoutInflater().inflate(R.layout.action_bar_profile, null, false);
                ActionBar supportActionBar3 = getSupportActionBar();
                if (supportActionBar3 != null) {
                    supportActionBar3.setCustomView(inflate2);
                }
                setHomeButtonEnabled(false);
            } else {
                // Tab children, submenus and noticias items get the portadilla text layout;
                // anything else, including a null item, gets the plain text layout.
                if (menuItem != null && menuItem.isChildOfTabs() || (menuItem != null && TextUtils.equals(menuItem.type, "submenu"))) {
                    i = R.layout.action_bar_text_portadilla;
                } else {
                    i = R.layout.action_bar_text;
                    if (menuItem != null) {
                        String str = menuItem.type;
                        if (str != null && str.equals("noticias")) {
                            i = R.layout.action_bar_text_portadilla;
                        }
                    }
                }
                View inflate3 = getLayoutInflater().inflate(i, null, false);
                ActionBar supportActionBar4 = getSupportActionBar();
                if (supportActionBar4 != null) {
                    supportActionBar4.setCustomView(inflate3);
                }
                setHomeButtonEnabled(false);
                // The new layout's add-section button replaces the stored one before
                // setupSectionButton runs, so that call configures the button in this layout.
                this.addMySectionButton = (ImageView) inflate3.findViewById(R.id.ue_add_my_section);
                View findViewById2 = inflate3.findViewById(R.id.ue_back_button);
                if (findViewById2 != null) {
                    findViewById2.setOnClickListener(new ClickDispatcher6(0, this));
                }
                setupSectionButton(menuItem);
            }
            int defaultActionBarColorRes = R.color.actionbar_bg;
            String emptyTitle = "";
            // Only channel screens get channel colors. An economy channel that is not YO gets the
            // economy bar color with black title and icons. Every other channel gets the default
            // bar color with title_text.
            if (MenuConfiguration.isChannel(channel)) {
                String str2 = channel == null ? "" : channel;
                int i3 = !MenuConfiguration.isYO(str2) && MenuConfiguration.isEconomy(str2) ? R.color.bg_toolbar_economy : defaultActionBarColorRes;
                // runOnUiThread runs the task at once when already on the UI thread and queues it
                // otherwise. A later color task in this method, such as the non-main one below,
                // replaces this color.
                runOnUiThread(new ActionBarColorTask(i3, 1, this));
                String str3 = channel == null ? "" : channel;
                boolean isYo = MenuConfiguration.isYO(str3);
                int i4 = R.color.elmundo_black;
                int appropriateBarColor;
                if (isYo || !MenuConfiguration.isEconomy(str3)) {
                    appropriateBarColor = R.color.title_text;
                } else {
                    appropriateBarColor = R.color.elmundo_black;
                }
                ActionBar supportActionBar5 = getSupportActionBar();
                TextView textView2 = null;
                if (supportActionBar5 != null) {
                    View customView2 = supportActionBar5.getCustomView();
                    if (customView2 != null) {
                        textView2 = (TextView) customView2.findViewById(R.id.text_cabecera);
                    }
                }
                if (textView2 != null) {
                    textView2.setTextColor(getColor(appropriateBarColor));
                }
                ActionBar supportActionBar6 = getSupportActionBar();
                ImageView imageView2 = null;
                if (supportActionBar6 != null) {
                    View customView3 = supportActionBar6.getCustomView();
                    if (customView3 != null) {
                        imageView2 = (ImageView) customView3.findViewById(R.id.ue_add_my_section);
                    }
                }
                ActionBar supportActionBar7 = getSupportActionBar();
                ImageView imageView3 = null;
                if (supportActionBar7 != null) {
                    View customView4 = supportActionBar7.getCustomView();
                    if (customView4 != null) {
                        imageView3 = (ImageView) customView4.findViewById(R.id.ue_back_button);
                    }
                }
                if (imageView2 != null) {
                    imageView2.setColorFilter(getColor(appropriateBarColor), PorterDuff.Mode.SRC_IN);
                }
                if (imageView3 != null) {
                    imageView3.setColorFilter(getColor(appropriateBarColor), PorterDuff.Mode.SRC_IN);
                }
                if (appropriateBarColor == R.color.bg_toolbar_loc || appropriateBarColor == R.color.bg_toolbar_metropoli || appropriateBarColor == R.color.bg_toolbar_viaje) {
                    i4 = R.color.elmundo_white;
                }
                // toolbar is an inherited field; its navigation icon, if present, is tinted with
                // i4.
                Drawable navigationIcon = toolbar.getNavigationIcon();
                if (navigationIcon != null) {
                    ColorUtils2.tintDrawable(navigationIcon, getColor(i4));
                }
                setStatusBarLight(Utils.isDarkTheme(this) || appropriateBarColor == R.color.elmundo_white);
                // Only the LOC, Metropoli, Viajes and YO channels get a channel toolbar with their
                // own logo, bar color and divider color; other channels keep the bar set above.
                if (MenuConfiguration.isLOC(channel)) {
                    setupChannelToolbar(R.drawable.ic_channel_loc, R.color.bg_toolbar_loc, R.color.channel_loc, z2, menuItem);
                } else if (MenuConfiguration.isMetropoli(channel)) {
                    setupChannelToolbar(R.drawable.ic_channel_metropoli, R.color.bg_toolbar_metropoli, R.color.bg_metropoli_line, z2, menuItem);
                } else if (MenuConfiguration.isViajes(channel)) {
                    setupChannelToolbar(R.drawable.ic_channel_viajes, R.color.bg_toolbar_viaje, R.color.bg_toolbar_viaje, z2, menuItem);
                } else if (MenuConfiguration.isYO(channel)) {
                    setupChannelToolbar(R.drawable.ic_channel_yo, R.color.bg_toolbar_yo, R.color.bg_yo_line, z2, menuItem);
                }
            } else {
                runOnUiThread(new ActionBarColorTask(R.color.actionbar_bg, 1, this));
            }
            // On the main screen the title is the menu string for submenus, the item code for
            // mi_mundo (empty when null), and toolbarTitle otherwise. toolbarTitle must therefore
            // be non-null unless the item is a submenu.
            if (z) {
                if (StringUtils3.safeEquals(menuItem != null ? menuItem.type : null, "submenu")) {
                    code = getString(R.string.menu);
                } else {
                    code = toolbarTitle.toString();
                }
                if (StringUtils3.safeEquals(menuItem != null ? menuItem.type : null, "mi_mundo")) {
                    String menuCode = menuItem.code;
                    code = menuCode != null ? menuCode : emptyTitle;
                }
                // A title containing '/' or '{' is not applied; for example, "a/b" leaves both the
                // header text and the bar title as they were.
                if (!StringsKt.contains(code, "/", false) && !StringsKt.contains(code, "{", false)) {
                    ActionBar supportActionBar8 = getSupportActionBar();
                    if (supportActionBar8 != null) {
                        View customView5 = supportActionBar8.getCustomView();
                        if (customView5 != null) {
                            textView = (TextView) customView5.findViewById(R.id.text_cabecera);
                        }
                    }
                    if (textView != null) {
                        textView.setText(code);
                    }
                    ActionBar supportActionBar9 = ((MainContainerActivity) this).getSupportActionBar();
                    if (supportActionBar9 != null) {
                        supportActionBar9.setTitle(code);
                    }
                }
            } else {
                // Screens other than the main container clear the header text and title and use
                // toolbar_bg. Because this color task is issued after any channel color above, it
                // takes that color's place.
                ActionBar supportActionBar10 = getSupportActionBar();
                if (supportActionBar10 != null) {
                    View customView6 = supportActionBar10.getCustomView();
                    if (customView6 != null) {
                        textView = (TextView) customView6.findViewById(R.id.text_cabecera);
                    }
                }
                if (textView != null) {
                    textView.setText("");
                }
                runOnUiThread(new ActionBarColorTask(R.color.toolbar_bg, 1, this));
                setStatusBarLight(Utils.isDarkTheme(this));
                ActionBar supportActionBar11 = getSupportActionBar();
                if (supportActionBar11 != null) {
                    supportActionBar11.setTitle("");
                }
            }
            // Runs last so it finds the avatar views in whichever custom view the earlier steps
            // left in place.
            updateUserAvatar();
        }
    }

    /**
     * Fills the avatar area of the current custom view: a subscribe button for non-premium users,
     * plus a letter badge with the user's initials or a user icon. The action bar's title, logo
     * and navigation icon are switched off at the end. That happens only when the letter view
     * exists; a layout without it returns before those steps.
     */
    public final void updateUserAvatar() {
        TextView textView;
        ImageView imageView;
        View findViewById;
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            View customView = supportActionBar.getCustomView();
            textView = customView != null ? (TextView) customView.findViewById(R.id.letter_user_txt) : null;
        } else {
            textView = null;
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            View customView2 = supportActionBar2.getCustomView();
            imageView = customView2 != null ? (ImageView) customView2.findViewById(R.id.icon_user) : null;
        } else {
            imageView = null;
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            View customView3 = supportActionBar3.getCustomView();
            findViewById = customView3 != null ? customView3.findViewById(R.id.actionbar_subscribe) : null;
        } else {
            findViewById = null;
        }
        if (findViewById != null) {
            if (!Utils.checkIsPremiumUser(this)) {
                findViewById.setVisibility(0);
                findViewById.setOnClickListener(new ClickActionListener(0, this));
            } else {
                findViewById.setVisibility(8);
            }
        }
        if (textView == null) {
            return;
        }
        UERegistroManager.getInstance().getClass();
        // Initials come from the first name and first surname, e.g. "ana" and "lopez" give "AL".
        // If either is empty, the first letter of the nick is used, else that of the email; with
        // neither, the badge is blank. A logged-out user keeps the layout's own text.
        if (UERegistroManager.isLoggedIn(this)) {
            UERegistroManager.getInstance().getClass();
            String pref = UERegistroManager.getPref(this, "nombre");
            UERegistroManager.getInstance().getClass();
            String pref2 = UERegistroManager.getPref(this, "apellido1");
            if (TextUtils.isEmpty(pref) || TextUtils.isEmpty(pref2)) {
                UERegistroManager.getInstance().getClass();
                String pref3 = UERegistroManager.getPref(this, "nick");
                UERegistroManager.getInstance().getClass();
                String pref4 = UERegistroManager.getPref(this, "email");
                if (pref3 == null || pref3.length() == 0) {
                    if (pref4 != null && pref4.length() != 0) {
                        textView.setText(pref4.substring(0, 1).toUpperCase(Locale.getDefault()));
                    } else {
                        textView.setText("");
                    }
                } else {
                    textView.setText(pref3.substring(0, 1).toUpperCase(Locale.getDefault()));
                }
            } else {
                Character ch = pref != null ? Character.valueOf(pref.charAt(0)) : null;
                Character ch2 = pref2 != null ? Character.valueOf(pref2.charAt(0)) : null;
                textView.setText(("" + ch + ch2).toUpperCase(Locale.getDefault()));
            }
        }
        textView.setOnClickListener(new ClickHandler7(0, this));
        if (imageView != null) {
            imageView.setOnClickListener(new ClickDispatcher2(1, this));
        }
        // Non-empty badge text shows the badge and hides the icon; empty text shows the icon
        // instead.
        CharSequence text = textView.getText();
        if (text != null && text.length() != 0) {
            textView.setVisibility(View.VISIBLE);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.GONE);
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
        }
        // On a landscape tablet both are INVISIBLE, keeping their space but hiding them.
        if (getResources().getBoolean(R.bool.device_is_tablet) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            textView.setVisibility(View.INVISIBLE);
            if (imageView != null) {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        ActionBar supportActionBar4 = getSupportActionBar();
        if (supportActionBar4 != null) {
            supportActionBar4.setDefaultDisplayHomeAsUpEnabled(false);
        }
        ActionBar supportActionBar5 = getSupportActionBar();
        if (supportActionBar5 != null) {
            supportActionBar5.setDisplayShowTitleEnabled(false);
        }
        ActionBar supportActionBar6 = getSupportActionBar();
        if (supportActionBar6 != null) {
            supportActionBar6.setDisplayUseLogoEnabled(false);
        }
        // Clears the inherited toolbar's navigation icon, including an up arrow enabled earlier
        // through setHomeButtonEnabled(true).
        toolbar.setNavigationIcon(null);
    }

    /**
     * Decides what the add-section button does for a menu item. A noticias item, or a tabs item
     * with a noticias child, becomes a MySection handed to SectionInsertTask. A mi_mundo item gets
     * an edit icon and a click handler. Anything else, including null, hides the button.
     */
    public final void setupSectionButton(MenuItem2 menuItem) {
        MySection sectionItem = null;
        Integer num = 0;
        if (menuItem != null) {
            String type = menuItem.type;
            if (type != null && type.equals("noticias")) {
                String code = menuItem.code;
                // The section key is the item code, or the label when the code is null or empty;
                // code "" with label "Sports" gives "Sports".
                sectionItem = new MySection(menuItem.description, (code == null || code.length() == 0) ? menuItem.label : menuItem.code, menuItem.summary, num);
            } else if (StringUtils3.safeEquals(menuItem.type, "tabs")) {
                // For tabs, the summary comes from the first noticias child, and the description
                // and key come from the tabs item. children must be non-null; a tabs item with no
                // noticias child creates no section, and its button is hidden.
                Iterator it = menuItem.children.iterator();
                Object child;
                while (true) {
                    if (!it.hasNext()) {
                        child = null;
                        break;
                    }
                    child = it.next();
                    if (StringUtils3.safeEquals(((MenuItem2) child).type, "noticias")) {
                        break;
                    }
                }
                MenuItem2 menuItem2 = (MenuItem2) child;
                if (menuItem2 != null) {
                    String code = menuItem.code;
                    sectionItem = new MySection(menuItem.description, (code == null || code.length() == 0) ? menuItem.label : menuItem.code, menuItem2.summary, num);
                }
            }
        }
        if (sectionItem != null) {
            MySectionDatabase database = MySectionDatabase.Companion.getDatabase(this);
            // The section goes both to the task's constructor and to execute. The database is
            // fetched here through the Companion rather than taken from the activity field.
            new SectionInsertTask(this, database, sectionItem).execute(new MySection[]{sectionItem});
            return;
        }
        if (menuItem != null) {
            String type = menuItem.type;
            if (type != null && type.equals("mi_mundo")) {
                setAddSectionIcon(R.drawable.ic_edit);
                ImageView imageView = this.addMySectionButton;
                if (imageView != null) {
                    imageView.setOnClickListener(new ClickHandler9(0, this));
                }
                ImageView imageView2 = this.addMySectionButton;
                if (imageView2 != null) {
                    imageView2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
        }
        ImageView imageView3 = this.addMySectionButton;
        if (imageView3 != null) {
            imageView3.setVisibility(View.GONE);
        }
    }

    /**
     * The up arrow and the home icon are mutually exclusive: enabling the up button hides the home
     * icon, and disabling it shows the home icon again.
     */
    public final void setHomeButtonEnabled(boolean enabled) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(enabled);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowHomeEnabled(!enabled);
        }
    }

    /**
     * The icon's resource id is also kept as the view's tag, so the current icon can be read back
     * with getTag.
     */
    public final void setAddSectionIcon(int iconRes) {
        ImageView imageView = this.addMySectionButton;
        if (imageView != null) {
            imageView.setImageResource(iconRes);
        }
        ImageView imageView2 = this.addMySectionButton;
        if (imageView2 != null) {
            imageView2.setTag(Integer.valueOf(iconRes));
        }
    }

    /**
     * Opens the subscription-success screen at most once at a time. It does nothing when
     * isSwgPremium is set or the screen is already marked active, and isActive is set before
     * starting so a repeated call is blocked. Flags 537001984 combine FLAG_ACTIVITY_SINGLE_TOP and
     * FLAG_ACTIVITY_REORDER_TO_FRONT. Afterwards COUNT_SCREENS is reset to 0.
     */
    public final void showPremiumSuccess() {
        if (PurchaseFlowHelper.getInstance(this).isSwgPremium || SubscriptionSuccessActivity.isActive) {
            return;
        }
        Intent intent = new Intent(this, (Class<?>) SubscriptionSuccessActivity.class);
        intent.addFlags(537001984);
        Bundle bundle = new Bundle();
        bundle.putBoolean("FIRST_TIME", true);
        intent.putExtras(bundle);
        ActivityOptions makeCustomAnimation = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_up, 0);
        SubscriptionSuccessActivity.isActive = true;
        startActivity(intent, makeCustomAnimation.toBundle());
        getSharedPreferences("ofrecer_EM_premium", 0).edit().putInt("COUNT_SCREENS", 0).apply();
    }

    /**
     * Reports whether the visible content fragment has loaded its bottom banner. The tag depends
     * on the activity type, and list and detail fragments answer directly. A pager answers for its
     * page at initialPosition, found with the "f" + position tag that FragmentStateAdapter gives
     * pages when item ids equal positions. Any other fragment, or none, gives false.
     */
    public final boolean isPremiumContent() {
        String str;
        if (this instanceof MainContainerActivity) {
            str = "tag_content";
        } else if (this instanceof CMSDetailActivity) {
            str = "tag_content_fragment";
        } else {
            str = "contentfragmenttag";
        }
        Fragment E = getSupportFragmentManager().findFragmentByTag(str);
        if (E instanceof CmsListFragment) {
            return ((CmsListFragment) E).getListHelper().bottomBannerLoaded;
        }
        if (E instanceof NewsPagerFragment) {
            NewsPagerFragment newsPagerFragment = (NewsPagerFragment) E;
            Fragment E2 = newsPagerFragment.getChildFragmentManager().findFragmentByTag("f" + newsPagerFragment.initialPosition);
            if (E2 instanceof CmsItemDetailFragment2) {
                return ((CmsItemDetailFragment2) E2).getAdManager().bottomBannerLoaded;
            }
            return false;
        }
        if (E instanceof CmsItemDetailFragment2) {
            return ((CmsItemDetailFragment2) E).getAdManager().bottomBannerLoaded;
        }
        return false;
    }

    /**
     * Applies a channel's colors and logo. With showUpButton the bar takes the default color and
     * the up arrow, and the method returns before inflating the channel logo layout. Otherwise the
     * channel color, logo layout and add-section button are set up. A dividerColorRes of -1 leaves
     * the divider as it is.
     */
    public final void setupChannelToolbar(int logoRes, int barColorRes, int dividerColorRes, boolean showUpButton, MenuItem2 menuItem2) {
        int barColor = showUpButton ? R.color.actionbar_bg : barColorRes;
        runOnUiThread(new ActionBarColorTask(barColor, 1, this));
        View findViewById = findViewById(R.id.divider_toolbar);
        if (dividerColorRes != -1 && findViewById != null) {
            findViewById.setBackgroundResource(dividerColorRes);
        }
        setHomeButtonEnabled(showUpButton);
        if (showUpButton) {
            return;
        }
        View inflate = getLayoutInflater().inflate(R.layout.action_bar_logo_channel, null, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.logo_cabecera);
        if (imageView != null) {
            imageView.setImageResource(logoRes);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setCustomView(inflate);
        }
        // As in setupToolbar, the stored button is swapped for this layout's before
        // setupSectionButton configures it.
        this.addMySectionButton = (ImageView) inflate.findViewById(R.id.ue_add_my_section);
        View findViewById2 = inflate.findViewById(R.id.ue_back_button);
        if (findViewById2 != null) {
            findViewById2.setOnClickListener(new ClickListener2(1, this));
        }
        setupSectionButton(menuItem2);
    }

    /**
     * Replaces the custom view with the search layout and stores its edit text in the inherited
     * searchEditText field. That field is null when there is no action bar or the view is missing.
     * It also hides the toolbar divider and removes the up arrow.
     */
    public final void setupSearchToolbar() {
        LayoutInflater layoutInflater = getLayoutInflater();
        UESearchEditText searchText = null;
        View inflate = layoutInflater.inflate(R.layout.action_bar_search, null, false);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setCustomView(inflate);
            // The search field is the toolbar's custom view, shown in place of the title.
            supportActionBar.setDisplayShowCustomEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            View customView = supportActionBar2.getCustomView();
            if (customView != null) {
                searchText = (UESearchEditText) customView.findViewById(R.id.ue_menu_search_edittext);
            }
        }
        this.searchEditText = searchText;
        View findViewById = findViewById(R.id.divider_toolbar);
        if (findViewById != null) {
            findViewById.setVisibility(View.GONE);
        }
        setHomeButtonEnabled(false);
    }

    /**
     * Reconciles local subscription state with a purchase list and returns whether an enabled
     * premium subscription is owned. A non-zero response code keeps the stored state and answers
     * from hasActiveSubscription. A null result or code 0 (OK) rebuilds the state from the list.
     * Purchases in state 1 (PURCHASED) or 2 (PENDING) both count, and each loop uses only its
     * first match.
     */
    public final boolean verifyPurchases(BillingResult billingResult, List<Purchase> list) {
        boolean z2;
        if (billingResult != null && billingResult.getResponseCode() != 0) {
            z2 = PurchaseFlowHelper.getInstance(this).hasActiveSubscription();
        } else {
            PurchaseManager purchaseFlowHelper = PurchaseFlowHelper.getInstance(this);
            purchaseFlowHelper.getClass();
            boolean consentFound = false;
            if (list != null && !list.isEmpty()) {
                consentLoop:
                for (Purchase purchaseRecord : list) {
                    // The first purchase whose first SKU is in enabledConsentSubs stores its token
                    // and purchase time and sets consentSubscriptionId and consentFlag. The
                    // labeled break leaves both loops at once.
                    if (purchaseRecord != null && (purchaseRecord.getPurchaseState() == 1 || purchaseRecord.getPurchaseState() == 2)) {
                        ArrayList arrayList = purchaseFlowHelper.enabledConsentSubs;
                        if (arrayList != null && !arrayList.isEmpty()) {
                            Iterator it = purchaseFlowHelper.enabledConsentSubs.iterator();
                            while (it.hasNext()) {
                                String str = (String) it.next();
                                if (TextUtils.equals(str, PurchaseManager.getFirstSku(purchaseRecord))) {
                                    CommonUtils2.putStringPref(this, "current_token_consent", purchaseRecord.getPurchaseToken());
                                    CommonUtils2.putLongPref(this, "purchase_consents_expire", purchaseRecord.getPurchaseTime());
                                    purchaseFlowHelper.consentSubscriptionId = str;
                                    purchaseFlowHelper.consentFlag = true;
                                    consentFound = true;
                                    break consentLoop;
                                }
                            }
                        }
                    }
                }
            }
            // With no consent purchase, the four consent preferences are removed; consentFlag is
            // not reset here.
            if (!consentFound) {
                CommonUtils2.removePreference(this, "purchase_last_token_consent", false);
                CommonUtils2.removePreference(this, "purchase_last_product_consent", false);
                CommonUtils2.removePreference(this, "current_token_consent", false);
                CommonUtils2.removePreference(this, "purchase_consents_expire", false);
            }
            PurchaseManager purchaseFlowHelper2 = PurchaseFlowHelper.getInstance(this);
            purchaseFlowHelper2.getClass();
            // Debug information about the last check; failures are ignored
            try {
                CommonUtils2.putLongPref(this, "debug_purchases_last_check_time", System.currentTimeMillis());
                String checkDetail;
                if (list != null && !list.isEmpty()) {
                    // The debug detail is each purchase's original JSON joined by newlines with no
                    // length limit (-1), or a fixed message for an empty list. Any exception while
                    // writing it is swallowed, so verification continues.
                    checkDetail = CollectionsKt.joinToString(list, "\n", "", "", -1, "...", purchase -> purchase.getOriginalJson());
                } else {
                    checkDetail = "Google no devuelve ninguna suscripción";
                }
                CommonUtils2.putStringPref(this, "debug_purchases_last_check_detail", checkDetail);
            } catch (Exception unused) {
            }
            // Both ids are reset to "" before the loop, so the non-null, not-equal checks below
            // accept the first match. For example, "" differs from "sub_a", so
            // currentSubscriptionId becomes "sub_a".
            purchaseFlowHelper2.currentSubscriptionId = "";
            purchaseFlowHelper2.fallbackSubscriptionId = "";
            SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(this);
            z2 = false;
            if (list != null && !list.isEmpty()) {
                premiumLoop:
                for (Purchase purchaseRecord2 : list) {
                    if (purchaseRecord2 != null && (purchaseRecord2.getPurchaseState() == 1 || purchaseRecord2.getPurchaseState() == 2)) {
                        ArrayList arrayList2 = purchaseFlowHelper2.enabledSubs;
                        if (arrayList2 != null && !arrayList2.isEmpty()) {
                            Iterator it2 = purchaseFlowHelper2.enabledSubs.iterator();
                            while (it2.hasNext()) {
                                String str2 = (String) it2.next();
                                if (TextUtils.equals(str2, PurchaseManager.getFirstSku(purchaseRecord2))) {
                                    // PREMIUM is set to true as soon as an enabled SKU matches,
                                    // before the product type is checked.
                                    preferences2.edit().putBoolean("PREMIUM", true).apply();
                                    ProductItem findPurchase = purchaseFlowHelper2.findPurchase(PurchaseManager.getFirstSku(purchaseRecord2));
                                    if (findPurchase != null && findPurchase.isPremiumSub()) {
                                        String currentId = purchaseFlowHelper2.currentSubscriptionId;
                                        if (currentId != null && !currentId.equals(str2)) {
                                            purchaseFlowHelper2.currentSubscriptionId = str2;
                                        }
                                    }
                                    if (findPurchase != null && findPurchase.isConsentSub()) {
                                        String fallbackId = purchaseFlowHelper2.fallbackSubscriptionId;
                                        if (fallbackId != null && !fallbackId.equals(str2)) {
                                            purchaseFlowHelper2.fallbackSubscriptionId = str2;
                                        }
                                    }
                                    String token = purchaseRecord2.getPurchaseToken();
                                    if (token != null) {
                                        // The token goes to the file named package name plus
                                        // "_preferences", the file PreferenceManager's default
                                        // shared preferences use.
                                        SharedPreferences.Editor edit = getSharedPreferences(getPackageName() + "_preferences", 0).edit();
                                        edit.putString("current_token", token);
                                        edit.apply();
                                    }
                                    purchaseFlowHelper2.isPremiumSubs = true;
                                    purchaseFlowHelper2.clearSwgState(this);
                                    z2 = true;
                                    break premiumLoop;
                                }
                            }
                        }
                    }
                }
            }
            // With no match, PREMIUM and isPremiumSubs become false and the three token and
            // product preferences are emptied.
            if (!z2) {
                ErrorLogger2.putBoolean(preferences2, "PREMIUM", false);
                purchaseFlowHelper2.isPremiumSubs = false;
                CommonUtils2.putStringPref(this, "purchase_last_token", "");
                CommonUtils2.putStringPref(this, "purchase_last_product", "");
                CommonUtils2.putStringPref(this, "current_token", "");
            }
        }
        // Success is shown only when this check found premium while the helper does not report an
        // active subscription.
        boolean hasActiveSubscription = PurchaseFlowHelper.getInstance(this).hasActiveSubscription();
        if (z2 && !hasActiveSubscription) {
            showPremiumSuccess();
        }
        return z2;
    }

    /**
     * Sets the status bar appearance. From Android 11 (R), true clears
     * APPEARANCE_LIGHT_STATUS_BARS (8) and false sets it, touching only that bit. Before R, false
     * sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (8192), plus SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR from
     * Android 8 (O) for 8208, and true sets 0. setSystemUiVisibility replaces the whole flag set,
     * clearing any fullscreen flags on the decor view.
     */
    public final void setStatusBarLight(boolean isLight) {
        int i;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (isLight) {
                i = 0;
            } else {
                i = 8;
            }
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsAppearance(i, 8);
                return;
            }
            return;
        }
        int i2 = 0;
        if (!isLight) {
            i2 = 8192;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                i2 = 8208;
            }
        }
        getWindow().getDecorView().setSystemUiVisibility(i2);
    }

    /**
     * Entering saves the requested and current orientation, hides the system bars in sticky
     * immersive mode and the action bar, and chooses a rotation policy. Leaving restores the
     * window flags, the bars and the saved requested orientation.
     */
    @Override
    public final void setFullscreen(boolean isFullscreen, boolean isForVideo) {
        Window window = getWindow();
        View decorView = window.getDecorView();
        if (isFullscreen) {
            // Both values are captured before anything changes, so leaving fullscreen can return
            // to the earlier request and onConfigurationChanged has a baseline.
            this.previousOrientation = getRequestedOrientation();
            this.configOrientation = getResources().getConfiguration().orientation;
            // FLAG_FORCE_NOT_FULLSCREEN must be cleared for FLAG_FULLSCREEN to
            // apply; leaving fullscreen swaps them back.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
            // Non-video content on phones, or on tablets in portrait, may rotate with the sensor.
            // Video, or a tablet already in landscape, is held to sensor landscape.
            if (!isForVideo && (!getResources().getBoolean(R.bool.device_is_tablet) || getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                return;
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                return;
            }
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.show();
        }
        setRequestedOrientation(this.previousOrientation);
    }

    /**
     * Same lazy build as getBillingClient, but with this activity as listener. Both share the
     * field, so whichever runs first fixes the client's listener.
     */
    public BillingClient getMetadata() {
        BillingClient build;
        BillingClient billingSession = this.billingClient;
        if (billingSession == null) {
            PurchaseFlowHelper.getInstance(this).getClass();
            BillingClient.Builder billingSessionBuilder = BillingClient.newBuilder(this);
            billingSessionBuilder.setListener(this);
            billingSessionBuilder.enablePendingPurchases();
            build = billingSessionBuilder.build();
            this.billingClient = build;
        } else {
            build = billingSession;
        }
        return build;
    }

    @Override
    public final void onNotificationData(String fpId, String type, String eventId) {
        Intent intent = new Intent(this, (Class<?>) CMSSingleDetailActivity.class);
        intent.putExtra("arg_from", "portada");
        intent.putExtra("arg_url_cms_item", fpId);
        if (!TextUtils.isEmpty(eventId)) {
            intent.putExtra("arg_tipo_cms_item", "directo");
            intent.putExtra("arg_sport_event_id_api", eventId);
        } else {
            intent.putExtra("arg_tipo_cms_item", "2".equals(type) ? "cronica" : "noticia");
        }
        startActivity(intent);
    }

    @Override
    public final void onPermissionMissing() {
        try {
            // Didomi onReady declares a checked exception, rethrown unchecked instead of wrapped.
            // The permission is asked once Didomi is ready; while the consent notice is still due,
            // it waits for the next consent change.
            Didomi.Companion.getInstance().onReady(() -> {
                if (!DidomiConsentHelper.shouldShowConsentDialog(this)) {
                    requestNotificationPermission();
                } else {
                    Didomi.Companion.getInstance().addEventListener(new EventListener() {
                        @Override
                        public void consentChanged(ConsentChangedEvent event) {
                            requestNotificationPermission();
                        }
                    });
                }
            });
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself; this throw statement only satisfies the compiler's
            // flow checks.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only an OK response (0) with a non-null list is processed, and only while the fragment
     * manager has not saved state. Code 1 (USER_CANCELED) and every other case are just logged.
     * verifyPurchases runs on the whole list before handlePurchase sees each purchase, so the ids
     * it resets are in place when handlePurchase compares them.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
        if (billingResult.getResponseCode() != 0 || purchaseList == null || getSupportFragmentManager().isStateSaved()) {
            if (billingResult.getResponseCode() == 1) {
                Log.d("BaseActivity", "onPurchasesUpdated: user canceled");
                return;
            } else {
                Log.d("BaseActivity", "onPurchasesUpdated: error");
                return;
            }
        }
        verifyPurchases(billingResult, purchaseList);
        Iterator<Purchase> it = purchaseList.iterator();
        while (it.hasNext()) {
            handlePurchase(it.next());
        }
    }

    /**
     * resultCode 1 (RESULT_FIRST_USER) finishes this screen. For request code 1010 with RESULT_OK
     * (-1), the purchase kept in PurchaseFlowHelper is launched again with its listener and
     * pending count. Nothing happens if the product or the listener is missing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            finish();
        }
        if (resultCode != -1 || requestCode != 1010) {
            return;
        }
        Log.d("BaseActivity", "onActivityResult: Login completado, continuando compra");
        ProductItem pendingProduct = PurchaseFlowHelper.getInstance(this).selectedPurchase;
        ItemSource pendingListener = PurchaseFlowHelper.getInstance(this).callback;
        int pendingFlags = PurchaseFlowHelper.getInstance(this).pendingCount;
        if (pendingProduct != null && pendingListener != null) {
            PurchaseFlowHelper.launchPurchase(this, pendingProduct, pendingListener, pendingFlags);
        }
    }

    /**
     * On tablets outside fullscreen (FLAG_FULLSCREEN, 1024, clear), moving to an orientation other
     * than configOrientation recreates the activity. With configOrientation still 0, any change to
     * portrait (1) or landscape (2) recreates it. Phones and fullscreen windows keep the current
     * instance.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int i;
        super.onConfigurationChanged(newConfig);
        if ((getWindow().getAttributes().flags & 1024) != 0) {
            i = 1;
        } else {
            i = 0;
        }
        if (getResources().getBoolean(R.bool.device_is_tablet) && i == 0 && this.configOrientation != newConfig.orientation) {
            recreate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the section database and sets the status bar for the current theme right after the
        // platform's onCreate.
        this.database = MySectionDatabase.Companion.getDatabase(this);
        setStatusBarLight(Utils.isDarkTheme(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingClient billingSession = this.billingClient;
        if (billingSession != null) {
            // Ends the billing service connection when the screen is destroyed.
            billingSession.endConnection();
        }
    }

    @Override
    public void onPause() {
        AnalyticsDispatcher.INSTANCE.startAll();
        AppUtils5.stopCompassTracking();
        super.onPause();
    }

    @Override
    public void onResume() {
        AnalyticsDispatcher.INSTANCE.stopAll();
        super.onResume();
    }

    /**
     * Returns the URL template for tag searches: the current edition's topics URL when it is
     * non-empty, otherwise a built-in template with a %s placeholder.
     */
    @Override
    public final String getSearchResultTag() {
        MasterManager.loadFromPreferences(this);
        String tagUrl = MasterManager.getCurrentEdition().getUrlTemas();
        if (tagUrl != null && tagUrl.length() != 0) {
            MasterManager.loadFromPreferences(this);
            String currentTagUrl = MasterManager.getCurrentEdition().getUrlTemas();
            return currentTagUrl == null ? "" : currentTagUrl;
        }
        return "https://www.newspaper.example/temas/%s.json";
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so no cast happens at run time and the original
        // Throwable propagates unchanged. The RuntimeException return type lets callers write
        // throw sneakyThrow(x).
        throw (T) thrown;
    }
}
