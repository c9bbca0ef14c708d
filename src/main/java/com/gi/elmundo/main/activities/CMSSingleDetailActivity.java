/*
 * Shows one content item (an article, live coverage, album, opinion piece or blog post) or a tag
 * or blog listing in a single detail screen, and loads the item from a url when no parsed item was
 * passed in. onCreate restores the url, source and event fields from saved state or from the
 * launching intent, obtains the configuration, and then calls onNavBarUpdated, which checks
 * billing before calling loadData. loadData either shows the given item or calls
 * launchCmsItemTask, which requests the item's JSON with any paywall headers from
 * buildRequestHeaders. showContentFragment chooses the fragment from currentItem, fromSource and
 * the item type, and commits it under the tag that onCreate looks up again. A login result or a
 * purchase clears currentItem and contentFragment, so the item is fetched again from its url.
 */
package com.gi.elmundo.main.activities;

import androidx.core.app.ActivityOptionsCompat;
import com.android.billingclient.api.BillingClient;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.snackbar.Snackbar;
import unnamed.LogUtils;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dailymotion.player.android.sdk.PlayerView;
import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;
import com.ue.projects.framework.uecoreeditorial.utils.ConnectionUtils;
import com.gi.elmundo.main.fragments.NoticiaDetailFragment;
import com.ue.projects.framework.videos.youtube.YoutubePlayerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.preference.PreferenceManager;
import unnamed.SdkUtils2;
import com.gi.elmundo.main.utils.Utils;
import com.android.billingclient.api.Purchase;
import androidx.core.view.ViewCompat;

import unnamed.AdManager;
import unnamed.AdsListener;
import unnamed.AlbumDetailFragment;
import unnamed.AnalyticsHolder;
import unnamed.AnalyticsTracker;
import unnamed.AppDataManager;
import unnamed.AppUtils;
import unnamed.Article2;
import unnamed.SharedFactoryHolder;
import unnamed.BaseActivity;
import unnamed.BaseNoticiaDetailFragment;
import unnamed.BlogHeaderFragment;
import unnamed.BlogPostAnalytics;
import unnamed.CmsItemDetailFragment2;
import unnamed.CmsListFragment;
import unnamed.CollapseImageClickListener;
import unnamed.ColorUtils2;
import unnamed.CommonUtils;
import unnamed.ConfigModel;
import unnamed.ContainerProvider;
import unnamed.ContentList;
import unnamed.DirectoFragment;
import unnamed.EmptyTouchListener;
import unnamed.ItemActionListener;
import unnamed.ItemSource;
import unnamed.LinkErrorListener;
import unnamed.Listener2;
import unnamed.LiveDetailFragment;
import unnamed.LiveShareListener;
import unnamed.MediaItem3;
import unnamed.MenuItem2;
import unnamed.MenuItemCallback;
import unnamed.MultiHolder;
import unnamed.MultiParseTask;
import unnamed.ParseCmsAsyncTask;
import unnamed.MultiTypeHandler4;
import unnamed.DetailBillingListener;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import unnamed.NewsActionListener;
import unnamed.NewsItem;
import unnamed.NewsPagerFragment;
import unnamed.NoticiaActionListener;
import unnamed.OpinionPageType;
import unnamed.PagerHost;
import unnamed.PlayerCallback;
import com.ue.projects.framework.ueconnectivity.UECookiesManager;
import unnamed.VolleyLoadListener;
import com.gi.elmundo.main.inappreviews.InAppReviewManager;
import unnamed.SharedUtils;
import unnamed.SnackBarListener;
import unnamed.PurchaseFlowHelper;
import unnamed.SwitchRunnable2;
import unnamed.TagDetailDialog;
import unnamed.TaggedCallbackHolder;
import unnamed.TaggedDelegate2;
import unnamed.ToolbarHideListener;
import unnamed.UEApplication;
import unnamed.UERegistroManager;
import unnamed.UrlSettingsHolder;
import unnamed.UrlSettingsResolver;
import unnamed.ViewSwapAnimatorListener;

/**
 * Serves as the host for the detail fragments through the listener interfaces it implements.
 * Favourites, sharing, video launch, image zoom, login and billing requests from those fragments
 * all come back to this activity and act on its shared fields.
 */
public class CMSSingleDetailActivity extends BaseActivity implements NoticiaActionListener, SnackBarListener, LinkErrorListener, PagerHost, Listener2, MenuItemCallback, ItemSource, AdsListener, LiveShareListener, ItemActionListener, NewsActionListener, ContainerProvider {
    /**
     * Used only as the Snackbar duration in toggleFavorite, where 0 equals Snackbar.LENGTH_LONG.
     */
    public static final int NO_FLAGS = 0;
    /**
     * Url of the item to show. It comes from the intent data on deep links, from the
     * arg_url_cms_item extra, or from saved state. launchCmsItemTask finishes the activity when it
     * is null, and it can be rewritten to a live url for chronicles.
     */
    public String itemUrl;
    public String itemType;
    public MenuItem favMenuItem;
    public boolean isDirect;
    public String eventName;
    public String competition;
    public String sportEventId;
    public String eventDate;
    /**
     * Assigned by loadJsonItem and saved and restored with the instance state. Only the premium or
     * live JSON path sets it.
     */
    public String itemJsonUrl;
    public String origin;
    public String tagName;
    /**
     * The parsed item being shown. It stays null until the intent carries one or a parse returns
     * one. The null check here drives every branch of loadData, setupViews and
     * showContentFragment.
     */
    public NewsItem currentItem;
    /**
     * The fragment currently placed in the content container. showContentFragment builds a new one
     * only while this is null, and onCreate recovers it by the tag "contentfragmenttag" after
     * recreation.
     */
    public Fragment contentFragment;
    public boolean isTagContent = false;
    /**
     * Where the screen was opened from, for example "favoritos", "from_tag", "agenda_directos",
     * "fuera", "widget" or a value containing "notificaciones". It selects lite mode, the tag
     * branch, the live fragment arguments and the behaviour of back and up.
     */
    public String fromSource = null;
    /**
     * Cancelled and cleared in onDestroy when set. It is not assigned in this activity.
     */
    public MultiParseTask activeCleanup;
    /**
     * Set to true when a favourite is removed and to false when one is added. Back then reports
     * result 2 to the caller only while it is true.
     */
    public boolean favChanged;
    /**
     * Set when case 2 of showContentFragment opens the url on the web. From then on, every
     * onResume posts SwitchRunnable2 kind 1 with a one-second delay.
     */
    public boolean shouldRefreshOnResume;
    public AppDataManager favoritesManager;
    public View errorView;
    public View progressView;
    public View contentView;
    public String originUrl;
    public String tagId;
    // Set by the item JSON request callback (MultiHolder kind 3) before showContentFragment.
    public boolean contentLoaded;
    public String jsonContent;
    public String contentUrl;
    /**
     * Decided in launchCmsItemTask from itemUrl. loadJsonItem uses it to choose between the
     * premium JSON url and the live API url.
     */
    public boolean isPremiumUrl;
    public boolean isForeground;
    /**
     * The running zoom animation, kept so that a new zoom can cancel the previous one before it
     * starts.
     */
    public AnimatorSet imageAnimator;
    public ImageView expandedImage;
    public ImageView expandedImageBackground;
    public View expandedImageWhite;
    public TextView expandedImageText;
    /**
     * The platform's config_shortAnimTime, read in onCreate and used as the duration of the image
     * zoom.
     */
    public int shortAnimDuration;

    @Override
    public final boolean canShowLink() {
        // Always false, so the listener's caller is told that no link can be shown from here.
        return false;
    }

    @Override
    public final void onLoginRequired(String source, boolean createAccount) {
        // The login screen, as MainContainerActivity.openLogin (result under request 1000).
        if (!UERegistroManager.isLoggedIn(this)) {
            AnalyticsTracker.trackLoginShown(source);
        }
        Intent intent = new Intent(this, EMRegistroActivity.class);
        Utils.addParamsRegisterIntent(this, intent);
        intent.putExtra("GO_CREAR_CUENTA", createAccount);
        // Request code 1000 is the one checked in onActivityResult, which reloads the item after a
        // successful login.
        startActivityForResult(intent, 1000, null);
    }

    @Override
    public final void hideHeader() {
        View toolbar = this.toolbar;
        if (toolbar == null) return;

        // The toolbar animates only when its translation lies strictly between -height+1 and -1,
        // that is, partly scrolled off. For example, with a height of 168 a translation of -80
        // animates to -168 over 300 ms, while 0 or -168 return at once.
        float currentTranslationY = toolbar.getTranslationY();
        int height = toolbar.getHeight();

        // Solo se anima si la barra está parcialmente desplazada
        if (currentTranslationY >= -1.0f) return;
        if (currentTranslationY <= -height + 1) return;

        toolbar.animate()
                .translationY(-height)
                .setDuration(300)
                .setListener(new ToolbarHideListener());
    }

    @Override
    public final int getLayoutId() {
        // The orientation request is made here because getLayoutId runs during creation. Tablets
        // follow the sensor freely, and phones are held to the portrait orientations the sensor
        // reports.
        if (getResources().getBoolean(R.bool.device_is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        return R.layout.activity_single_cms_detail;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // currentItem itself is not saved. Only its url is kept, as itemUrl or otherwise the
        // item's link, or "" when neither exists, so a recreated activity reloads the item from
        // that url.
        outState.putString("key_from", fromSource);
        outState.putString("key_origen", origin);
        outState.putString("key_url_json_cms_item", itemJsonUrl);
        String url;
        if (!TextUtils.isEmpty(itemUrl)) {
            url = itemUrl;
        } else {
            NewsItem item = currentItem;
            url = item != null ? item.getLink() : "";
        }
        outState.putString("key_url_cms_item", url);
        outState.putString("key_tag_name", tagName);
        outState.putString("key_tag_id", tagId);
        outState.putBoolean("arg_is_directo", isDirect);
        outState.putString("arg_tipo_cms_item", itemType);
        outState.putBoolean("key_fav_changed", favChanged);
        outState.putString("arg_nombre_evento", eventName);
        outState.putString("arg_competicion", competition);
        outState.putString("arg_fecha", eventDate);
        outState.putString("arg_sport_event_id_api", sportEventId);
        outState.putBoolean("arg_is_directo", isDirect);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void setupToolbar() {
        // Passing null to ViewCompat removes any window-inset listener on the toolbar and on the
        // content container, so neither one reacts to insets through a listener.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, null);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.noticias_detail_activity_content), null);
    }

    @Override
    public final void onResume() {
        // This becomes true once an item has been handed to the web in showContentFragment. The
        // delayed SwitchRunnable2 kind 1 then runs one second after the user comes back.
        if (this.shouldRefreshOnResume) {
            (new Handler()).postDelayed(new SwitchRunnable2(1, this), 1000L);
        }
        super.onResume();
    }

    @Override
    public final void requestRefresh() {
        // NewsActionListener: isForeground holds the "track again" flag that a hidden child page
        // sets and the next tracked page consumes.
        isForeground = true;
    }

    @Override
    public final void consumeFirstOpen() {
        isForeground = false;
    }

    @Override
    public final boolean isFirstOpen() {
        return isForeground;
    }

    @Override
    public final void handlePurchase(Purchase purchase) {
        // Clearing currentItem and contentFragment makes the path through onNavBarUpdated and
        // loadData reach launchCmsItemTask, so the content is requested again under the new
        // purchase.
        super.handlePurchase(purchase);
        contentFragment = null;
        currentItem = null;
        onNavBarUpdated();
    }

    @Override
    public final void onLoginChanged() {
        // Same reset as after a purchase: with no item and no fragment, loadData fetches the item
        // again from itemUrl, with the new login's cookies in buildRequestHeaders.
        contentFragment = null;
        currentItem = null;
        onNavBarUpdated();
    }

    @Override
    public final void onReady() {
        View drawerView = findViewById(R.id.navigation_noticias_detail_drawer);
        if (drawerView != null) {
            drawerView.getVisibility();
        }
    }

    @Override
    public final void onNavBarUpdated() {
        // When purchases are already known, billing is not queried again and loading starts at
        // once.
        ArrayList purchases = PurchaseFlowHelper.getInstance(this).purchases;
        if (purchases != null && !purchases.isEmpty()) {
            this.loadData();
            return;
        }

        Log.d(this.getClass().getSimpleName(), "initBilling");

        // Online, the billing client connects first and DetailBillingListener receives the result.
        // Offline, loading goes ahead without billing.
        if (ConnectionUtils.Companion.isNetworkAvailable(this)) {
            getBillingClient(this).startConnection(new DetailBillingListener(this));
        } else {
            this.loadData();
        }
    }

    public final void loadData() {
        // The ad manager is initialized on every load, before the branch that shows the item or
        // fetches it.
        AdManager.initialize(this);

        if (this.currentItem != null) {
            Log.d(this.getClass().getSimpleName(), "loadData: " + this.currentItem.getLink());
            // Items opened from favourites use their lite version when lite mode is on.
            // Lite mode needs a connection: the detail then reloads the full item from its JSON,
            // and offline the stored favourite is shown as it is.
            boolean liteMode = ConnectionUtils.Companion.isNetworkAvailable(this);
            if (TextUtils.equals(fromSource, "favoritos") && liteMode) {
                this.currentItem.enableLiteVersion(true);
            }
            this.showContentFragment();
        } else {
            Log.d(this.getClass().getSimpleName(), "loadData: launchCMSItemTask()");
            // With no parsed item, the item has to be resolved from itemUrl.
            this.launchCmsItemTask();
        }
    }

    public final void launchCmsItemTask() {
        UEApplication app = UEApplication.instance;
        Context context = app.getApplicationContext();

        Log.d("CMSSingDetLog", "launchCMSItemTask: url=" + this.itemUrl + " mTipo=" + this.itemType + " mDirecto=" + this.isDirect);

        // Without a url there is nothing to load, so the screen closes instead of showing an empty
        // view.
        if (this.itemUrl == null) {
            this.finish();
            return;
        }

        // Urls configured to open on the web, externally or internally, skip the loading below and
        // go straight to showContentFragment, which hands them to the browser when the intent is
        // not a deep link.
        if (!com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebExternally(context, this.itemUrl) && !com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebInternally(context, this.itemUrl)) {
            String tempItemUrl = this.itemUrl;
            // Ranking urls that do not match the CMS detail pattern open a card profile screen
            // instead, unless they equal the configured colegios_ranking_criterios url. The fixed
            // url below is used as that value when no configuration value exists.
            if (tempItemUrl != null && tempItemUrl.contains("mejores-colegios") && !Utils.isCMSDetailPattern(this.itemUrl)) {
                String criteria = MasterManager.loadFromPreferences(this).getConfigValue("colegios_ranking_criterios", null);

                String specificMatch = "https://www.news-portal.example/mejores-colegios/2022/02/22/6215039121efa0a7288b456d.html";
                if (criteria == null) {
                    criteria = specificMatch;
                }

                if (!this.itemUrl.equals(criteria)) {
                    Intent intent = new Intent(this, CardProfileActivitySpecial.class);
                    // The profile screen receives the JSON form of the page: the www host is
                    // swapped for the static host and ".html" is replaced by ".json".
                    String modifiedUrl = this.itemUrl
                            .replace("www.news-portal.example", "static.news-portal.example")
                            .replace(".html", ".json");
                    intent.putExtra("url_param", modifiedUrl);

                    Bundle bundle = ActivityOptionsCompat.makeBasic().toBundle();

                    this.startActivity(intent, bundle);
                    this.finish();
                    return;
                }
            }

            try {
                // adjustedUrl is the JSON url that htmlToJsonNoticia derives from itemUrl. It is
                // used only for the pattern checks and the GET request below, while itemUrl stays
                // unchanged except in the chronicle branch.
                String adjustedUrl = Utils.htmlToJsonNoticia(this, this.itemUrl);
                com.ue.projects.framework.ueconnectivity.VolleyConnection loader = com.ue.projects.framework.ueconnectivity.VolleyConnection.Companion.getInstance(this);
                this.isPremiumUrl = AppUtils.isPremiumContentUrl(this.itemUrl);

                // Live CMS urls and premium urls are loaded through loadJsonItem, which builds its
                // own JSON url from itemUrl.
                if (Utils.isCMSDirectoUrl(adjustedUrl) || this.isPremiumUrl) {
                    this.loadJsonItem();
                } else if (TextUtils.equals(this.itemType, "cronica") || Utils.isDirectoAPI(this.itemType)) {
                    Article2 model = new Article2();
                    model.setLinkRedireccion(this.itemUrl);
                    if (!TextUtils.equals(this.fromSource, "agenda_directos") && !Utils.isDirectoAPI(this.itemType)) {
                        this.itemUrl = Utils.convertUrlToUrlDirecto(this.itemUrl);
                    }
                    model.setType("cronica");
                    model.setLink(this.itemUrl);

                    this.currentItem = model;
                    this.showContentFragment();
                } else if (Utils.isCMSDetailPattern(adjustedUrl)) {
                    if (!TextUtils.isEmpty(adjustedUrl)) {
                        // The request variant depends on whether buildRequestHeaders returns any
                        // headers. The two variants report to different callbacks: MultiHolder
                        // kind 3 with the url, and MultiTypeHandler4 kind 5.
                        Map headers = this.buildRequestHeaders(adjustedUrl);
                        if (headers != null) {
                            loader.createGetRequest(adjustedUrl, true, headers, new VolleyLoadListener(new MultiHolder(3, this, adjustedUrl)));
                        } else {
                            loader.createGetRequest(adjustedUrl, true, new VolleyLoadListener(new MultiTypeHandler4(5, this)));
                        }
                    } else {
                        this.showContentFragment();
                    }
                } else {
                    // Any other url leaves currentItem null. showContentFragment then either
                    // builds the live fragment or opens the url on the web.
                    this.showContentFragment();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        this.showContentFragment();
    }

    /**
     * Failure of the detail request sent without paywall headers. Online, itemUrl is opened
     * externally and the activity finishes; offline, the error view is shown (0) and progress is
     * hidden (8), as for the request sent with headers.
     */
    public final void onContentError() {
        if (ConnectionUtils.Companion.isNetworkAvailable(this)) {
            Utils.openOnWeb(this, null, this.itemUrl);
            this.finish();
            return;
        }
        if (this.errorView != null) {
            this.errorView.setVisibility(View.VISIBLE);
        }
        if (this.progressView != null) {
            this.progressView.setVisibility(View.GONE);
        }
    }

    /**
     * The detail could not be loaded: the error view replaces the content, and progress is hidden.
     */
    public final void showError() {
        if (this.contentView != null) {
            this.contentView.setVisibility(View.GONE);
        }
        if (this.errorView != null) {
            this.errorView.setVisibility(View.VISIBLE);
        }
        if (this.progressView != null) {
            this.progressView.setVisibility(View.GONE);
        }
    }

    public final void loadJsonItem() {
        // Premium items use the premium JSON url, and all others use the live API url. The value
        // is kept in itemJsonUrl so it survives in the saved state.
        this.itemJsonUrl = this.isPremiumUrl
                ? AppUtils.getPremiumItemJsonUrl(this, this.itemUrl)
                : Utils.getCMSDirectoAPIUrl(this, this.itemUrl);

        com.ue.projects.framework.ueconnectivity.VolleyConnection loader = com.ue.projects.framework.ueconnectivity.VolleyConnection.Companion.getInstance(this);

        // When no JSON url can be built, showContentFragment runs with the state as it is, which
        // usually means the web fallback because currentItem is null.
        if (TextUtils.isEmpty(this.itemJsonUrl)) {
            this.showContentFragment();
        } else {
            Map headers = this.buildRequestHeaders(this.itemJsonUrl);
            if (headers != null) {
                // Both request variants report to the same TaggedDelegate2 kind 7 callback. Only
                // the paywall headers differ.
                loader.createGetRequest(this.itemJsonUrl, true, headers, new VolleyLoadListener(new TaggedDelegate2(7, this)));
            } else {
                loader.createGetRequest(this.itemJsonUrl, true, new VolleyLoadListener(new TaggedDelegate2(7, this)));
            }
        }
    }

    public final void showContentFragment() {
        Intent intent = this.getIntent();
        // The web checks below apply only when the activity was not opened by an ACTION_VIEW deep
        // link. Deep-linked urls always go on to the fragment cases.
        if (intent == null || intent.getAction() == null || !intent.getAction().equals(Intent.ACTION_VIEW)) {
            // Web-routed urls are opened in the browser, and SwitchRunnable2 kind 1 is posted one
            // second later, as onResume does when a refresh is pending.
            if (com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebExternally(this.getApplicationContext(), this.itemUrl)) {
                Utils.openOnWeb(this, null, this.itemUrl);
                (new Handler()).postDelayed(new SwitchRunnable2(1, this), 1000L);
                return;
            }

            if (com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebInternally(this.getApplicationContext(), this.itemUrl)) {
                Utils.openOnWeb(this, null, this.itemUrl);
                (new Handler()).postDelayed(new SwitchRunnable2(1, this), 1000L);
                return;
            }

            UrlSettingsResolver settings = UrlSettingsHolder.defaultInstance;
            // Urls with their own url settings also open on the web, but without the delayed
            // SwitchRunnable2 post.
            if (settings.hasSettingsForUrl(this.getApplicationContext(), this.itemUrl)) {
                Utils.openOnWeb(this, null, this.itemUrl);
                return;
            }
        }

        // 1. Caso: De URL de Tag (sin NewsItem)
        if (this.currentItem == null && (this.fromSource != null && this.fromSource.equals("from_tag") || this.isTagContent)) {
            // Blog tag urls get a BlogHeaderFragment, and every other tag url gets a
            // CmsListFragment. Both are created with auto-load, the from-tag flag and a feed built
            // from originUrl with layout type 1.
            if (this.itemUrl.contains("/blogs/")) {
                String urlOrigen = this.originUrl;
                BlogHeaderFragment fragment = new BlogHeaderFragment();
                Bundle args = new Bundle();

                MenuItem2 blogItem = new MenuItem2();
                // Lógica Key: Si el ID no es nulo y no está vacío -> "portadilla_ID", sino -> "portada"
                blogItem.key = (this.tagId != null && !this.tagId.isEmpty())
                        ? "portadilla_" + this.tagId
                        : "portada";
                blogItem.screen = "portadilla";
                blogItem.type = "noticias";
                blogItem.hint = this.itemUrl;
                blogItem.badgeCount = 0;
                blogItem.summary = this.itemUrl;
                blogItem.label = this.tagName;
                // Set as "blog/" followed by tagId. When tagId is null the value is "blog/null",
                // because the key check above does not guard this field.
                blogItem.icon = "blog/" + this.tagId;

                args.putParcelable("arg_menu_item", blogItem);
                args.putString("ARG_CONTENT_TYPE", "noticias");
                args.putBoolean("arg_auto_load", true);
                args.putBoolean("arg_from_tag", true);
                args.putString("ARG_NAME_TAG", this.tagName);

                fragment.putBlogItemArgument(this, args, blogItem);

                int layoutType = 1;
                fragment.itemList = fragment.createFeed(layoutType, urlOrigen, null);
                fragment.setArguments(args);

                this.contentFragment = fragment;
            } else {
                String urlOrigen = this.originUrl;
                String sourceOrigin = this.origin;

                CmsListFragment fragment = new CmsListFragment();
                Bundle args = new Bundle();
                args.putString("ARG_CONTENT_TYPE", "pagecontent");
                args.putBoolean("arg_auto_load", true);
                args.putBoolean("arg_from_tag", true);
                args.putString("ARG_NAME_TAG", this.tagName);
                args.putString("ARG_ID_TAG", this.tagId);
                args.putString("ARG_URL_TAG", this.itemUrl);

                // The tag origin is origin when it is non-empty, "tag" when only tagId is set, and
                // null when both are empty. For example, an empty origin with tagId "42" gives
                // "tag".
                String origenTag = TextUtils.isEmpty(sourceOrigin)
                        ? (!TextUtils.isEmpty(this.tagId) ? "tag" : null)
                        : sourceOrigin;
                args.putString("ARG_ORIGEN_TAG", origenTag);

                int layoutType = 1;
                fragment.itemList = fragment.createFeed(layoutType, urlOrigen, null);
                fragment.setArguments(args);

                this.contentFragment = fragment;
            }

            // The container is made visible before the commit, and the error and progress views
            // are hidden after it.
            this.findViewById(R.id.noticias_detail_activity_content).setVisibility(View.VISIBLE);

            boolean allowStateLoss = true;
            boolean immediate = true;
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.noticias_detail_activity_content, this.contentFragment, "contentfragmenttag");
            // commitAllowingStateLoss lets this run from network callbacks even after
            // onSaveInstanceState. A plain commit at that point would throw IllegalStateException.
            transaction.commitAllowingStateLoss();

            if (this.errorView != null) this.errorView.setVisibility(View.GONE);
            if (this.progressView != null) this.progressView.setVisibility(View.GONE);

        }
        // 2. Caso: Sin NewsItem
        else if (this.currentItem == null) {
            // The item's JSON loaded by launchCmsItemTask (MultiHolder kind 3, MultiTypeHandler4 kind 5) is parsed
            // into the item first (a live url by the live parser); the parsed item, or null, comes back here.
            if (this.contentLoaded && !TextUtils.isEmpty(this.jsonContent)) {
                // The flag is cleared before the parse so that the re-entry from the parse
                // callback, when the parse returns null, does not parse the same JSON again.
                this.contentLoaded = false;
                // When the parse finishes, the callback stores the result and calls
                // showContentFragment again. A non-null item then reaches case 3, and a null item
                // falls through to the live or web branches below.
                new ParseCmsAsyncTask(item -> {
                    this.currentItem = item;
                    this.showContentFragment();
                }, this, this.jsonContent, this.contentUrl).start(new Void[0]);
                return;
            }
            // A live screen with no parsed item is built from itemUrl and the event fields alone.
            // The title is blanked and the menu is rebuilt, and with no item the menu shows
            // neither share nor favourite.
            if (this.isDirect) {
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle("");
                }
                this.supportInvalidateOptionsMenu();

                this.contentFragment = LiveDetailFragment.newInstance(
                        this.itemUrl,
                        null,
                        this.eventName,
                        this.fromSource,
                        this.competition,
                        this.eventDate,
                        this.sportEventId,
                        null
                );

                this.findViewById(R.id.noticias_detail_activity_content).setVisibility(View.VISIBLE);

                boolean allowStateLoss = true;
                boolean immediate = true;
                FragmentManager fm = this.getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.noticias_detail_activity_content, this.contentFragment, "contentfragmenttag");
                transaction.commitAllowingStateLoss();

                if (this.errorView != null) this.errorView.setVisibility(View.GONE);
                if (this.progressView != null) this.progressView.setVisibility(View.GONE);

            } else {
                // A non-live item that could not be resolved is handed to the browser. The flag
                // makes the next onResume post SwitchRunnable2.
                this.shouldRefreshOnResume = true;
                if (this.itemUrl != null) {
                    Utils.openOnWeb(this, null, this.itemUrl);
                }
            }
        }
        // 3. Caso: Fragmentos de Noticia o Cronica
        else {
            // An existing fragment is kept as it is, for example one recovered by tag after
            // recreation. In that case only the toolbar title and the view visibility are updated
            // below.
            if (this.contentFragment == null) {
                if (this.currentItem.isRedireccion()) {
                    // Redirect items open their target url and leave contentFragment null, so the
                    // check further down finishes this activity.
                    Utils.openURL(this, this.currentItem.getLinkRedireccion());
                } else {
                    if (TextUtils.equals(this.currentItem.getType(), "cronica")) {
                        // Chronicles not opened from the live agenda and without an event id get
                        // the redirect link and no event id. Otherwise no redirect link is passed
                        // and the event id is.
                        if (!TextUtils.equals(this.fromSource, "agenda_directos")
                                && TextUtils.isEmpty(this.sportEventId)) {
                            this.contentFragment = LiveDetailFragment.newInstance(
                                    this.currentItem.getLink(),
                                    this.currentItem.getLinkRedireccion(),
                                    this.eventName,
                                    this.fromSource,
                                    this.competition,
                                    this.eventDate,
                                    null,
                                    this.currentItem.getType()
                            );
                        } else {
                            this.contentFragment = LiveDetailFragment.newInstance(
                                    this.currentItem.getLink(),
                                    null,
                                    this.eventName,
                                    this.fromSource,
                                    this.competition,
                                    this.eventDate,
                                    this.sportEventId,
                                    this.currentItem.getType()
                            );
                        }
                    } else {
                        // The parsed item's type takes priority. The type from the intent is used
                        // only when the item has none.
                        String itemType = this.currentItem.getType() != null
                                ? this.currentItem.getType()
                                : this.itemType;

                        if (Utils.isDirectoAPI(itemType)) {
                            // When the caller gave no event id, the id stored in the item is used
                            // and kept in sportEventId.
                            if (TextUtils.isEmpty(this.sportEventId)) {
                                this.sportEventId = this.currentItem.getIdApiSportEvent();
                            }
                            this.contentFragment = LiveDetailFragment.newInstance(
                                    this.currentItem.getLink(),
                                    null,
                                    this.eventName,
                                    this.fromSource,
                                    this.competition,
                                    this.eventDate,
                                    this.sportEventId,
                                    this.currentItem.getType()
                            );
                        } else if (this.currentItem instanceof Article2) {
                            // Article2 items are routed by type: "cronicadirecto" to the live
                            // fragment, "opinion", "blogpost" and "directoeditorial" to their own
                            // fragments, and anything else to the standard detail fragment. The
                            // section id is lowercased when present. An Article2 with a null type
                            // gets no fragment, and the activity finishes.
                            if (this.currentItem.getType() != null) {
                                if (TextUtils.equals(this.currentItem.getType(), "cronicadirecto")) {
                                    this.contentFragment = LiveDetailFragment.newInstance(
                                            this.currentItem.getLink(),
                                            null,
                                            this.eventName,
                                            this.fromSource,
                                            this.competition,
                                            this.eventDate,
                                            this.currentItem.getIdApiSportEvent(),
                                            this.currentItem.getType()
                                    );
                                } else if (this.currentItem.getType().equals("opinion")) {
                                    Fragment fragment = new OpinionPageType();
                                    fragment.setArguments(BaseNoticiaDetailFragment.createArguments(
                                            (Article2) this.currentItem,
                                            null,
                                            null,
                                            null,
                                            true,
                                            this.currentItem.getSectionId() == null
                                                    ? null
                                                    : this.currentItem.getSectionId().toLowerCase(),
                                            this.fromSource
                                    ));
                                    this.contentFragment = fragment;
                                } else if (this.currentItem.getType().equals("blogpost")) {
                                    Fragment fragment = new BlogPostAnalytics();
                                    fragment.setArguments(BaseNoticiaDetailFragment.createArguments(
                                            (Article2) this.currentItem,
                                            null,
                                            null,
                                            null,
                                            true,
                                            this.currentItem.getSectionId() == null
                                                    ? null
                                                    : this.currentItem.getSectionId().toLowerCase(),
                                            this.fromSource
                                    ));
                                    this.contentFragment = fragment;
                                } else if (this.currentItem.getType().equals("directoeditorial")) {
                                    this.contentFragment = DirectoFragment.newInstance(
                                            (Article2) this.currentItem,
                                            null,
                                            null,
                                            null,
                                            true,
                                            this.currentItem.getSectionId() == null
                                                    ? null
                                                    : this.currentItem.getSectionId().toLowerCase(),
                                            this.fromSource
                                    );
                                } else {
                                    this.contentFragment = CmsItemDetailFragment2.newInstance(
                                            (Article2) this.currentItem,
                                            null,
                                            null,
                                            null,
                                            true,
                                            this.currentItem.getSectionId() == null
                                                    ? null
                                                    : this.currentItem.getSectionId().toLowerCase(),
                                            this.fromSource
                                    );
                                }
                            }
                        } else if (this.currentItem instanceof MediaItem3) {
                            // Media items are shown as an album with the same argument set as
                            // articles. An item that is neither Article2 nor MediaItem3 and is not
                            // a live type gets no fragment.
                            MediaItem3 mediaItem = (MediaItem3) this.currentItem;
                            Fragment fragment = new AlbumDetailFragment();
                            fragment.setArguments(BaseNoticiaDetailFragment.createArguments(
                                    mediaItem,
                                    null,
                                    null,
                                    null,
                                    true,
                                    mediaItem.sectionId == null
                                            ? null
                                            : mediaItem.sectionId.toLowerCase(),
                                    this.fromSource
                            ));
                            this.contentFragment = fragment;
                        }
                    }
                }

                // The menu is rebuilt because onCreateOptionsMenu shows share and favourite only
                // once currentItem is set.
                this.supportInvalidateOptionsMenu();
                if (this.contentFragment != null) {
                    FragmentManager fm = this.getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.replace(R.id.noticias_detail_activity_content, this.contentFragment, "contentfragmenttag");
                    transaction.commitAllowingStateLoss();
                } else {
                    // With no fragment to show (a redirect, an unknown item class or a missing
                    // type), the activity closes.
                    this.finish();
                }
            }

            ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                // The toolbar title comes from the first segment of the section name before "/".
                // Words longer than three letters are capitalized and the rest are lowercased; for
                // example "casa real/madrid" becomes "Casa Real" and "los del sur" stays "los del
                // sur". An empty result falls back to the el_mundo string.
                if ((this.currentItem instanceof Article2 || this.currentItem instanceof MediaItem3)
                        && this.currentItem.getSectionName() != null) {
                    String title = "";
                    if (!TextUtils.isEmpty(this.currentItem.getSectionName())) {
                        String sectionName = this.currentItem.getSectionName().split("/")[0];
                        if (sectionName != null) {
                            // Capitaliza las palabras de más de tres letras
                            String lowerCase = sectionName.toLowerCase();
                            StringBuilder formattedName = new StringBuilder();
                            String[] stringArray = lowerCase.split(" ");
                            int length = stringArray.length;
                            for (int i = 0; i < length; i++) {
                                String word = stringArray[i];
                                if (word.length() > 3) {
                                    formattedName.append(word.substring(0, 1).toUpperCase());
                                    formattedName.append(word.substring(1));
                                } else {
                                    formattedName.append(word);
                                }
                                if (i != stringArray.length - 1) {
                                    formattedName.append(" ");
                                }
                            }
                            title = formattedName.toString();
                        } else {
                            title = null;
                        }
                    }

                    this.setupToolbar(this.currentItem.getSectionId(), TextUtils.isEmpty(title) ? this.getString(R.string.el_mundo) : title, false, null);
                }
            }

            if (this.errorView != null) this.errorView.setVisibility(View.GONE);
            if (this.progressView != null) this.progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAlbumShowFavSnackBar(View view) {
    }

    @Override
    public void onNoticiaShowFavSnackBar(View view) {
    }

    public final void toggleFavorite(NewsItem item, String section) {
        // The data manager is created on first use and reused. The database is opened just for the
        // toggle and closed again right after.
        if (this.favoritesManager == null) {
            this.favoritesManager = new AppDataManager(this);
        }
        this.favoritesManager.openDatabase();
        int resultCode = AppDataManager.toggleFavorite(getApplicationContext(), this.favoritesManager, item, section);
        this.favoritesManager.closeDatabase();
        // A negative result shows TagDetailDialog, and the tag lookup keeps a second copy from
        // being added while one is showing. Result 1 means the item was saved, and any other
        // non-negative result means it was removed.
        if (resultCode < 0) {
            if (getSupportFragmentManager().findFragmentByTag("tag_detail_dialog") == null) {
                new TagDetailDialog().show(getSupportFragmentManager(), "tag_detail_dialog");
            }
        } else {
            String message;
            if (resultCode == 1) {
                // favMenuItem is assigned in onCreateOptionsMenu, so this path expects the options
                // menu to have been created already.
                this.favMenuItem.setIcon(R.drawable.ic_saved_circle);
                this.favChanged = false;
                message = this.getString(R.string.news_single_saved_add);
                AnalyticsTracker.trackAddWishlist(this, "noticia_detalle", item.getId(), item.getTitulo(), item.getLink());
                // Adding a favourite is tracked as a wishlist addition and may trigger the in-app
                // review prompt.
                InAppReviewManager.Companion.getInstance().reviewApp(this);
            } else {
                this.favMenuItem.setIcon(R.drawable.ic_save_circle);
                this.favChanged = true;
                message = this.getString(R.string.news_single_saved_delete);
            }
            Snackbar snackbar = Snackbar.make(this.findViewById(android.R.id.content), message, NO_FLAGS);
            // The snackbar style depends on whether the content is premium, as reported by
            // isPremiumContent.
            ColorUtils2.styleSnackbar(snackbar, isPremiumContent());
            snackbar.show();
        }
    }

    @Override
    public final void onCategoryChosen(NewsItem item, String tag) {
        this.toggleFavorite(item, tag);
    }

    // --- implementación MenuItemCallback ---
    @Override
    public final void onResultReceived(MenuItem2 menuItem) {
    }

    @Override
    public final BillingClient getMetadata() {
        return getBillingClient(this);
    }

    @Override
    public final void onAlbumAction(NewsItem item, String contentType) {
        this.toggleFavorite(item, contentType);
    }

    @Override
    public final void onItemClick(ContentList list, int position, View view) {
        // The clicked view's tag carries the menu item. Its label is replaced by the clicked
        // item's title before the list opens in CMSDetailActivity at that position.
        MenuItem2 tag = (MenuItem2) view.getTag();
        NewsItem item = list.get(position);
        if (tag != null && item != null) {
            tag.label = item.getTitulo();
        }
        CMSDetailActivity.startDetailActivity(this, list, position, tag, view);
    }

    // --- implementación LiveShareListener ---
    @Override
    public final void shareLiveEvent(MultimediaVideo item) {
        String id = null;
        String originUrl = null;
        String shareMessage = "narracion";
        String shareBody = "directos";
        String url = "";

        // Without a current item the video launches with a null id and a null origin url.
        if (currentItem != null) {
            id = currentItem.getId();

            boolean isRedirectEmpty = TextUtils.isEmpty(originUrl);

            // The origin is the current item's link when it has no redirect link, and the redirect
            // link otherwise.
            if (isRedirectEmpty && TextUtils.isEmpty(currentItem.getLinkRedireccion())) {
                originUrl = currentItem.getLink();
            } else {
                originUrl = currentItem.getLinkRedireccion();
            }

            // The origin url is cut back to its last "/" when something follows that slash; for
            // example "a/b/c.html" becomes "a/b/". A url ending in "/" or with no "/" stays as it
            // is.
            if (originUrl.contains("/")) {
                int slashIndex = originUrl.lastIndexOf("/");

                if (originUrl.length() > slashIndex + 1) {
                    originUrl = originUrl.substring(0, slashIndex + 1);
                }
            }
        }

        Utils.launchVideoActivity(this, item, id, shareBody, shareMessage, url, originUrl);
    }

    @Override
    public final void openDailymotionVideo(String videoId) {
        // The app's fullscreen Dailymotion player (as Utils.launchDailymotionVideo), by id only.
        Intent intent = new Intent(this, DailymotionFullscreenActivity.class);
        intent.putExtra("videoID", videoId);

        // A failed launch does not crash the screen. The exception's cause, or the exception
        // itself when there is no cause, is reported with the video id.
        try {
            this.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsTracker.trackExceptionError(this, (e.getCause() != null ? e.getCause() : e).getClass().getSimpleName(), this.getClass().getSimpleName(), LogUtils.concat3("onDailymotionVideoClick() called with: videoId = [", videoId, "]"));
        }
    }

    @Override
    public final void openUrl(String url) {
        // Opens the url through any app that handles ACTION_VIEW for it.
        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    @Override
    public final void onItemClicked(View view, ConfigModel model) {
        // The clicked view must be an ImageView. Its current drawable becomes the picture zoomed
        // by animateImageExpand.
        Object galleryDrawable = ((ImageView) view).getDrawable();

        if (expandedImageText != null) {
            // The description is rendered from HTML. An empty description hides the caption and
            // clears any text left from an earlier zoom.
            if (!TextUtils.isEmpty(model.description)) {
                expandedImageText.setVisibility(View.VISIBLE);
                expandedImageText.setText(Html.fromHtml(model.description));
            } else {
                expandedImageText.setVisibility(View.GONE);
                expandedImageText.setText("");
            }
        }
        this.animateImageExpand(view, (Drawable) galleryDrawable);
    }

    @Override
    public final void onImageExpand(View view) {
        this.animateImageExpand(view, ((ImageView) view).getDrawable());
    }

    @Override
    public final void onItemSelected(View view, ConfigModel model) {
        // Selecting an item behaves exactly like clicking it.
        this.onItemClicked(view, model);
    }

    @Override
    public final ViewGroup getFullscreenContainer() {
        // Fullscreen video players attach to this container. onBackPressed checks its children to
        // tell whether a player is in fullscreen.
        return (ViewGroup) findViewById(R.id.ue_fullscreen_container);
    }

    @Override
    public final void showLinkError(Activity activity, Uri uri) {
        String url = null;

        // Prioridad = mItemUrl -> mCurrentItem.link
        if (!TextUtils.isEmpty(itemUrl)) {
            url = itemUrl;
        } else if (currentItem != null) {
            if (!TextUtils.isEmpty(currentItem.getLink())) {
                url = currentItem.getLink();
            }
        }

        // The url is opened on the web from the error view's link-error text. It stays null when
        // neither itemUrl nor the current item's link is set.
        Utils.openOnWeb(activity, errorView.findViewById(R.id.ue_cms_item_link_error_text), url);
    }

    @Override
    public final void onEvent(String title) {
        // A null title leaves the current action bar title unchanged.
        if (title != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    public final void animateImageExpand(final View view, Drawable currentDrawable) {
        // Nothing is zoomed without a drawable. Any zoom still running is cancelled so that two
        // animations do not drive the same views.
        if (currentDrawable == null) return;

        if (imageAnimator != null) {
            imageAnimator.cancel();
        }

        final ImageView mFullscreenImageView = expandedImage;
        final ImageView mBackgroundImage = expandedImageBackground;
        final TextView mTextDescription = expandedImageText;
        final View mWhiteBackground = expandedImageWhite;

        // Obtener un bitmap, ya sea de un GifImageDrawable o de un BitmapDrawable
        Bitmap bitmap = null;
        // Only GIF and bitmap drawables update the fullscreen image. For a GIF, its first frame is
        // used.
        if (currentDrawable instanceof GifDrawable) {
            bitmap = ((GifDrawable) currentDrawable).getFirstFrame();
        } else if (currentDrawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) currentDrawable).getBitmap();
        }

        if (bitmap != null) {
            Bitmap.Config config = bitmap.getConfig();
            if (config == null) {
                config = Bitmap.Config.RGB_565;
            }
            try {
                // The picture is drawn onto a white bitmap of the same size, so transparent areas
                // show white in the zoom. If this throws NullPointerException, the original bitmap
                // is used.
                Bitmap blankImage = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
                blankImage.eraseColor(Color.WHITE);

                Canvas canvas = new Canvas(blankImage);
                canvas.drawBitmap(bitmap, (float) 0, (float) 0, null);

                bitmap.isRecycled();

                bitmap = blankImage;
            } catch (NullPointerException e) {
                // Se ignora y se usa el bitmap original
            }


            mFullscreenImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mFullscreenImageView.setImageBitmap(bitmap);
            mFullscreenImageView.setOnTouchListener(new EmptyTouchListener());
        }

        // Obtener rects para animación
        Rect startBounds = new Rect();
        Rect finalBounds = new Rect();
        Point globalOffset = new Point(0, 0);

        // The start rectangle is the clicked view's window position and size. The end rectangle is
        // the layout's visible area, and both are shifted by the layout's global offset into the
        // same coordinates.
        view.getGlobalVisibleRect(startBounds);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        startBounds.top = location[1];
        startBounds.left = location[0];
        startBounds.bottom = startBounds.top + view.getHeight();
        startBounds.right = startBounds.left + view.getWidth();

        View container = findViewById(R.id.activity_noticicia_layout);
        container.getGlobalVisibleRect(finalBounds, globalOffset);

        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        float startScale;

        // Cálculos de escalado basados en relación de aspecto
        if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        // The source view is hidden during the zoom. CollapseImageClickListener receives it so it
        // can bring it back when the image collapses.
        view.setAlpha(0f);

        // Configuración inicial de visibilidades
        mFullscreenImageView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mTextDescription.getText())) {
            mTextDescription.setVisibility(View.VISIBLE);
        }
        mBackgroundImage.setVisibility(View.VISIBLE);

        // A top-left pivot makes scaling grow from the same corner that the x and y animations
        // move, so the image stays aligned with startBounds.
        mFullscreenImageView.setPivotX(0f);
        mFullscreenImageView.setPivotY(0f);

        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(mFullscreenImageView, "x", startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(mFullscreenImageView, "y", startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(mFullscreenImageView, "scaleX", startScale, 1f))
                .with(ObjectAnimator.ofFloat(mFullscreenImageView, "scaleY", startScale, 1f))
                .with(ObjectAnimator.ofFloat(mBackgroundImage, "alpha", 0f, 1f))
                .with(ObjectAnimator.ofFloat(mTextDescription, "alpha", 0f, 1f));

        set.setDuration(shortAnimDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new ViewSwapAnimatorListener(mBackgroundImage, mWhiteBackground, mFullscreenImageView, mTextDescription));
        set.start();

        imageAnimator = set;

        final float startScaleFinal = startScale;
        // Tapping the zoomed image reverses the animation using the same start bounds and scale.
        // onBackPressed triggers the same listener through performClick.
        mFullscreenImageView.setOnClickListener(new CollapseImageClickListener(this, mFullscreenImageView, startBounds, startScaleFinal, mBackgroundImage, mTextDescription, view, mWhiteBackground));
    }

    @Override
    public final void setupViews() {
        // A parsed item is shown directly, and otherwise it is resolved from itemUrl.
        if (currentItem != null) {
            showContentFragment();
        } else {
            launchCmsItemTask();
        }
    }

    public final Map buildRequestHeaders(String targetUrl) {
        Map<String, String> providerArgs = null;

        PurchaseFlowHelper paywallAuth = PurchaseFlowHelper.getInstance(this);

        // Subscribers send a signed request: a Unix timestamp in seconds plus an HMAC-SHA256
        // signature over the url and that timestamp, with no cookies.
        if (paywallAuth.hasAnySubscription()) {
            long timestamp = Calendar.getInstance().getTimeInMillis() / 1000;
            String signature = Utils.encodeHmacSHA256(NoticiaDetailFragment.SECRET_KEY, targetUrl, timestamp);

            providerArgs = new HashMap<>();
            providerArgs.put("X-Paywall-Timestamp", String.valueOf(timestamp));
            providerArgs.put("X-Paywall-Signature", signature);
        } else {
            // For everyone else the Cookie header starts as the paywall marker when the user has
            // no premium access. If the user is logged in, it is replaced by the stored cookie
            // string or by the composed login cookies.
            providerArgs = new LinkedHashMap<>();

            // Check Paywall
            UERegistroManager.getInstance();
            if (!UERegistroManager.hasPremiumAccess(this)) {
                providerArgs.put("Cookie", "UE-PAYWALL=True");
            }

            // Check User Login
            UERegistroManager.getInstance();
            if (UERegistroManager.isLoggedIn(this)) {
                UECookiesManager.get();
                String cookies = UECookiesManager.get().getStringCookies(this);
                if (!TextUtils.isEmpty(cookies)) {
                    providerArgs.put("Cookie", cookies);
                } else {
                    String cookieName1 = "REGMUNDO";
                    UECookiesManager.get();
                    String cookieValue1 = UECookiesManager.get().getCookieStr(this, cookieName1);
                    if (!TextUtils.isEmpty(cookieValue1)) {
                        String authCookie1 = String.format("%s; ", cookieValue1);
                        UECookiesManager.get();
                        authCookie1 += String.format("%s; ", UECookiesManager.get().getCookieStr(this, "REGMUNDOSEC"));

                        String cookieName2 = "UERegAccess";
                        UECookiesManager.get();
                        authCookie1 += String.format("%s; ", UECookiesManager.get().getCookieStr(this, cookieName2));

                        String cookieName3 = "apw_auth";
                        UECookiesManager.get();
                        String cookieValue3 = UECookiesManager.get().getCookieStr(this, cookieName3);
                        // The composed cookie joins the four stored values as "a; b; c; d;". The
                        // header is set only when the REGMUNDO value is non-empty.
                        String authCookie = String.format("%s;", authCookie1 + String.format("%s", cookieValue3));

                        providerArgs.put("Cookie", authCookie);
                    }
                }
            }
        }

        // An empty map becomes null, which makes the callers use the request variant without
        // headers.
        return providerArgs.isEmpty() ? null : providerArgs;
    }

    public final boolean isSignwallRequired(String jsonData) {
        try {
            JSONObject json = new JSONObject(jsonData);
            String tipoAcceso = json.optString("tipoAcceso");

            // Only items whose tipoAcceso is "signwall", and only while the signwall is enabled,
            // can require it. Logged-in users and subscribers never do, and otherwise the answer
            // is true only without premium access. Malformed JSON counts as not required.
            if (TextUtils.equals(tipoAcceso, "signwall")
                    && com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster.isSignwallEnabled(this)) {
                UERegistroManager.getInstance();
                if (UERegistroManager.isLoggedIn(this)) {
                    return false;
                }
                if (PurchaseFlowHelper.getInstance(this).hasAnySubscription()) {
                    return false;
                }
                UERegistroManager.getInstance();
                return !UERegistroManager.hasPremiumAccess(this);
            }
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final List getItems() {
        PurchaseFlowHelper paywallAuth = PurchaseFlowHelper.getInstance(this);
        // Returns the purchase list held by PurchaseFlowHelper, which can be null before billing
        // has reported.
        return paywallAuth.purchases;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A child returning result 3147 passes the same code and data up to this activity's caller
        // and closes the screen. The login handling below still runs.
        if (resultCode == 3147) {
            setResult(resultCode, intent);
            finish();
        }
        SharedFactoryHolder.factory.invoke();
        UERegistroManager.getInstance();
        UERegistroManager.onActivityResult(this, requestCode, resultCode, intent);
        // Request 1000 is the login opened by onLoginRequired. A successful login drops the item
        // and fragment and fetches the item again with the new cookies.
        if (requestCode == 1000) {
            UERegistroManager.getInstance();
            if (UERegistroManager.isLoggedIn(this)) {
                contentFragment = null;
                currentItem = null;
                launchCmsItemTask();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // While a Dailymotion player is in the fullscreen container, back only closes fullscreen
        // and is never passed on. The close goes to the top fragment, the current page of a
        // NewsPagerFragment, or a child of the top fragment, whichever implements PlayerCallback.
        if (getFullscreenContainer() != null && getFullscreenContainer().getChildCount() > 0
                && (PlayerView) getFullscreenContainer().findViewById(R.id.dm_player_web_view) != null) {
            if (getTopVisibleFragment() instanceof PlayerCallback) {
                ((PlayerCallback) getTopVisibleFragment()).closeFullscreen();
                return;
            }
            if (getTopVisibleFragment() instanceof NewsPagerFragment) {
                Fragment fragment = Utils.getChildFullscreenVideoDailymotion(((NewsPagerFragment) getTopVisibleFragment()).getCurrentFragment());
                if (fragment instanceof PlayerCallback) {
                    ((PlayerCallback) fragment).closeFullscreen();
                }
            } else {
                Fragment fragment = Utils.getChildFullscreenVideoDailymotion(getTopVisibleFragment());
                if (fragment instanceof PlayerCallback) {
                    ((PlayerCallback) fragment).closeFullscreen();
                }
            }
        } else {
            // Fuera del modo inmersivo
            if ((getWindow().getDecorView().getSystemUiVisibility() & 0x800) != 2048) {
                View imageView = expandedImage;
                if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
                    // A visible zoomed image is collapsed through its click listener, and the back
                    // press ends there.
                    expandedImage.performClick();
                    return;
                }
                // Screens opened from a notification or a widget return to MainContainerActivity,
                // reusing an existing instance, before finishing.
                if (!TextUtils.isEmpty(fromSource) && fromSource.contains("notificaciones") || TextUtils.equals(fromSource, "widget")) {
                    Intent intent = new Intent(this, MainContainerActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                    finish();
                } else if (favChanged) {
                    setResult(2);
                }
                super.onBackPressed();
                return;
            }
            YoutubePlayerView youtubePlayerView = (YoutubePlayerView) findViewById(R.id.youtube_player_view);
            if (youtubePlayerView != null) {
                youtubePlayerView.setFullscreen(false);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AnalyticsHolder.getInstance().start();
        Intent intent = getIntent();
        // Saved state takes priority over the intent. It restores the same keys that
        // onSaveInstanceState wrote, and sportEventId defaults to "".
        if (bundle != null) {
            itemJsonUrl = bundle.getString("key_url_json_cms_item");
            itemUrl = bundle.getString("key_url_cms_item");
            fromSource = bundle.getString("key_from");
            origin = bundle.getString("key_origen");
            tagId = bundle.getString("key_tag_id");
            tagName = bundle.getString("key_tag_name");
            itemType = bundle.getString("arg_tipo_cms_item");
            favChanged = bundle.getBoolean("key_fav_changed", false);
            eventName = bundle.getString("arg_nombre_evento");
            competition = bundle.getString("arg_competicion");
            eventDate = bundle.getString("arg_fecha");
            sportEventId = bundle.getString("arg_sport_event_id_api", "");
            isDirect = bundle.getBoolean("arg_is_directo", false);
        } else if (intent != null) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                // A deep link carries its url as data. A missing arg_from becomes "fuera".
                itemUrl = intent.getDataString();
                if (intent.hasExtra("arg_from")) {
                    fromSource = intent.getStringExtra("arg_from");
                } else {
                    fromSource = "fuera";
                }
                if (intent.hasExtra("arg_tipo_cms_item")) {
                    itemType = intent.getStringExtra("arg_tipo_cms_item");
                } else {
                    // Without an explicit type, an external live url is recognized by regex: its
                    // last segment becomes the sport event id and the type becomes "directo".
                    String[] segments = Utils.getSubStringRegexDirecto(itemUrl);
                    if (TextUtils.equals(fromSource, "fuera") && segments != null) {
                        sportEventId = segments[segments.length - 1];
                        itemType = "directo";
                    }
                }
            } else {
                currentItem = (NewsItem) intent.getParcelableExtra("arg_cms_item");
                itemUrl = intent.getStringExtra("arg_url_cms_item");
                fromSource = intent.getStringExtra("arg_from");
                origin = intent.getStringExtra("arg_origen");
                itemType = intent.getStringExtra("arg_tipo_cms_item");
                // Tag id and name are read only for tag openings, and showContentFragment uses
                // them to build the tag listing.
                if (TextUtils.equals(fromSource, "from_tag")) {
                    tagId = intent.getStringExtra("arg_id_tag");
                    tagName = intent.getStringExtra("arg_name_tag");
                }
            }
            // The event extras are read for deep links and for normal starts alike. An event id
            // already taken from the url is not overwritten by the extra.
            BaseBundle extras = getIntent().getExtras();
            if (extras != null) {
                eventName = extras.getString("arg_nombre_evento");
                competition = extras.getString("arg_competicion");
                eventDate = extras.getString("arg_fecha");
                String currentEventId = sportEventId;
                if (currentEventId == null || currentEventId.isEmpty()) {
                    sportEventId = extras.getString("arg_sport_event_id_api", "");
                }
                isDirect = extras.getBoolean("arg_is_directo", false);
            }
        }
        errorView = findViewById(R.id.ue_cms_item_error_view);
        progressView = findViewById(R.id.ue_cms_item_progress_view);
        // The inherited toolbar field is set here, and hideHeader and setupToolbar rely on it.
        setSupportActionBar(toolbar = (Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(null);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.show();
        }
        contentView = findViewById(R.id.noticias_detail_activity_content);
        shortAnimDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        expandedImage = (ImageView) findViewById(R.id.noticias_detail_expanded_image);
        expandedImageBackground = (ImageView) findViewById(R.id.noticias_detail_expanded_image_background);
        expandedImageWhite = findViewById(R.id.noticias_detail_expanded_image_white);
        expandedImageText = (TextView) findViewById(R.id.noticia_detail_expanded_image_text);
        // After recreation the fragment manager still holds the committed fragment. Recovering it
        // here lets showContentFragment keep it instead of building a second one.
        contentFragment = getSupportFragmentManager().findFragmentByTag("contentfragmenttag");

        // Se reutiliza la configuración si corresponde a la versión actual
        // (as CMSDetailActivity: the stored master is reused when it is of the saved edition)
        String appVersion = SdkUtils2.getSavedLanguage(this);
        boolean useCachedConfig = false;
        // The stored configuration is reused only when the master is ready and its current
        // edition's language equals the saved language. Loading then continues at once through
        // onNavBarUpdated.
        if (MasterManager.isReady()) {
            MasterManager.loadFromPreferences(this);
            useCachedConfig = appVersion.equals(MasterManager.getCurrentEdition().getLanguageName());
        }
        if (useCachedConfig) {
            UEApplication app = UEApplication.instance;
            app.loadConfigFromMaster();
            onNavBarUpdated();
        } else {
            int configVersion = Utils.getAppVersionCode(this);
            UEApplication app = UEApplication.instance;
            // Otherwise the configuration is requested with the app version code, and
            // TaggedCallbackHolder kind 5 receives the answer.
            app.requestData(this, configVersion, new TaggedCallbackHolder(5, this));
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The counter of opened items goes to the review check on every open but is stored only up
        // to 30. Once 30 is stored, every later open computes 31 and the stored value stays 30.
        int readCount = preferences.getInt("contador_noticias", 0) + 1;
        SharedUtils.maybeRequestAppReview(this, readCount);
        if (readCount <= 30) {
            preferences.edit().putInt("contador_noticias", readCount).apply();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cms_detail, menu);
        MenuItem shareItem = menu.findItem(R.id.action_share);
        this.favMenuItem = menu.findItem(R.id.action_fav);
        // Share and favourite appear only once an item is known. The favourite icon reflects
        // whether the item is already in the database, opened briefly for the check.
        if (currentItem != null) {
            shareItem.setVisible(true);
            this.favMenuItem.setVisible(true);
            NewsItem item = currentItem;
            if (item != null && this.favMenuItem != null) {
                AppDataManager dataManager = new AppDataManager(this);
                dataManager.openDatabase();
                boolean isFavorite = dataManager.isFavorite(item);
                dataManager.closeDatabase();
                if (isFavorite) {
                    this.favMenuItem.setIcon(R.drawable.ic_saved_circle);
                    return true;
                }
                this.favMenuItem.setIcon(R.drawable.ic_save_circle);
            }
            return true;
        }
        shareItem.setVisible(false);
        this.favMenuItem.setVisible(false);
        return true;
    }

    @Override
    public final void onDestroy() {
        MultiParseTask task = activeCleanup;
        if (task != null) {
            task.cancel();
        }
        activeCleanup = null;
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId != R.id.action_share) {
                return super.onOptionsItemSelected(item);
            }
            // Sharing works only while a fragment is shown. createShareIntent may return null, and
            // then nothing is started.
            if (contentFragment != null) {
                Intent intent = createShareIntent(currentItem);
                if (intent != null) {
                    startActivity(intent);
                }
            }
            return true;
        }
        // Up from a notification or a widget opens MainContainerActivity instead of the default up
        // handling.
        if (!TextUtils.isEmpty(fromSource) && fromSource.contains("notificaciones") || TextUtils.equals(fromSource, "widget")) {
            Intent intent = new Intent(this, MainContainerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
