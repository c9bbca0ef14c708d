/*
 * Shows one menu section's web page in a WebView inside a swipe-to-refresh layout. onCreate
 * restores settings from the arguments, and onCreateView configures the WebView and either starts
 * loading or leaves it for onUserVisible. Loading first requests any runtime permissions listed in
 * the menu item's tracking field, then loadWebContent chooses the URL, syncs session cookies in
 * display mode 2 and loads it. Links are routed by handleUrl and handleSpecialUrl, while refresh
 * reloads the page and tracks the view again. permissionsRequested makes the permission-and-load
 * step run once per instance, and pageTracked keeps a page view from being tracked twice.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface;
import com.ue.projects.framework.ueconnectivity.UECookiesManager;
import android.webkit.WebSettings;

/**
 * Web page for one menu section. displayMode, autoLoadEnabled and refreshEnabled belong to each
 * instance and are kept in its arguments.
 */
public class EmbeddedWebViewFragment extends BaseFragment {
    /**
     * Applied to the swipe layout in onCreateView; when false, pull-to-refresh is disabled.
     */
    public boolean refreshEnabled = true;

    /**
     * When true, page views are tracked and a refresh re-tracks; when false, tracking is skipped
     * and a refresh calls contentLoader instead.
     */
    public boolean autoLoadEnabled = true;
    /**
     * Mode 2 turns on the JavaScript bridge and session cookie sync; any other value skips both.
     */
    public int displayMode = 1;
    /**
     * reloadContent calls this whenever autoLoadEnabled is false, so it must be set in that case.
     */
    public SwipeRefreshLayout.OnRefreshListener contentLoader;
    public MenuItem2 menuItem;
    public WebView webView;
    /**
     * Once true it is never overwritten by onCreate, and it lets tracking run even when the
     * fragment is not marked visible.
     */
    public boolean autoLoad;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Set on the first requestPermissionsAndLoad call, so later calls neither ask again nor
     * reload.
     */
    public boolean permissionsRequested = false;
    public View errorView;
    public boolean paused;

    public EmbeddedWebViewFragment() {
    }

    /**
     * All values go into the arguments and survive recreation.
     */
    public static EmbeddedWebViewFragment newInstance(MenuItem2 menuItem, boolean autoLoad, int displayMode, boolean autoLoadEnabled, boolean refreshEnabled) {
        // Starts the bundle with the menu item and auto-load flag under the keys that onCreate
        // reads back.
        Bundle arguments = CommonHelpers2.menuArgs("arg_menu_item", menuItem, "arg_auto_load", autoLoad);
        arguments.putInt("arg_display_mode", displayMode);
        arguments.putBoolean("arg_auto_load_enabled", autoLoadEnabled);
        arguments.putBoolean("arg_refresh_enabled", refreshEnabled);

        EmbeddedWebViewFragment fragmentInstance = new EmbeddedWebViewFragment();
        fragmentInstance.setArguments(arguments);

        return fragmentInstance;
    }

    @Override
    public void onUserVisible() {
        // Only after loading has started: clearing pageTracked lets every later visibility count
        // as a new page view.
        if (isAdded() && permissionsRequested) {
            pageTracked = false;
            loadFrontPageAd();
        }

        // For a fragment whose load was deferred in onCreateView, this is where the page first
        // loads; afterwards it does nothing.
        requestPermissionsAndLoad();
    }

    @Override
    public final MenuItem2 getMenuItem() {
        return this.menuItem;
    }

    public final void loadFrontPageAd() {
        // Tracks only when tracking is enabled, not yet done for this load, the fragment has an
        // activity, and it is auto-loaded or visible.
        if (autoLoadEnabled && !pageTracked && this.getActivity() != null && (this.autoLoad || this.getUserVisibleHint())) {
            String[] adSlot = StringUtils3.getTrackingSections(this.menuItem);

            synchronized (ServiceLocator3.LOGGER) {
            }

            UEAnalyticInterface analytics = ServiceLocator3.INSTANCE.getAnalyticsInterface();

            // The impression is sent whether or not tracking sections exist.
            if (analytics != null && this.menuItem != null) {
                analytics.trackGfkImpression(this.menuItem.type);
            }

            String article = AppUtils5.getArticleUrl(this.menuItem);
            HashMap params = kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("be_page_publi", "sin publi"));
            // pageTracked is set only when sections exist, so a null result leaves the page
            // untracked and it is retried on the next call.
            if (adSlot != null) {
                AppUtils5.sendTrackingEvent(this.getActivity(), adSlot,
                        this.menuItem.key, null, this.menuItem.key, null,
                        "portada", null, null,
                        null, null, null, null,
                        true, article, params);

                pageTracked = true;
            }

        }
    }

    /**
     * Returns true when the URL was sent out of this web view and false when the web view should
     * load it itself. Configured open-in-web patterns are checked first, then the section's host.
     */
    public final boolean handleUrl(String url) {
        Context context = this.getContext();
        String summary = this.menuItem.summary;

        // Patterns are consulted only when a context exists and MasterManager is ready; otherwise
        // only the host rule applies.
        if (context != null && MasterManager.isReady()) {
            UeConfig config = MasterManager.loadFromPreferences(context).getConfig();
            if (config != null) {
                UeOpenInWebConfig webConfig = config.getUeOpenInWebConfig();
                if (webConfig != null && webConfig.getUrlPatterns() != null && !webConfig.getUrlPatterns().isEmpty()) {
                    Iterator listIterator = webConfig.getUrlPatterns().iterator();

                    while (listIterator.hasNext()) {
                        String entry = (String) listIterator.next();
                        // Plain substring match, and the first matching pattern wins.
                        if (url.contains(entry)) {
                            com.gi.elmundo.main.utils.Utils.openOnWeb(this.getActivity(), this.getView(), url);
                            return true;
                        }
                    }
                }
            }
        }

        // Links on the same host as the section (or its subdomains) stay inside this web view
        boolean isMatchingSummary = false;
        // With a blank or missing section URL, or a link with no host, nothing matches and the
        // link opens in a custom tab.
        if (summary != null && !StringsKt.isBlank(summary)) {
            String userHost = Uri.parse(summary).getHost();
            String urlHost = Uri.parse(url).getHost();
            if (userHost != null && !StringsKt.isBlank(userHost) && urlHost != null) {
                String sectionHost = userHost.toLowerCase(Locale.ROOT);
                String linkHost = urlHost.toLowerCase(Locale.ROOT);
                // Example: for section host news.example, links to news.example and m.news.example
                // stay, but example.com and othernews.example open in a custom tab; case is
                // ignored.
                isMatchingSummary = linkHost.equals(sectionHost) || linkHost.endsWith("." + sectionHost);
            }
        }

        if (isMatchingSummary) {
            return false;
        } else {
            com.gi.elmundo.main.utils.Utils.openOnChromeCustomTab(this.getActivity(), url);
            return true;
        }

    }

    /**
     * Handles only app:settings, whatsapp: and mailto: URLs, and only with a context; anything
     * else is ignored.
     */
    public final void handleSpecialUrl(String url) {
        if (this.getContext() != null && url.equals("app:settings")) {
            Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", this.getContext().getPackageName(), null));

            // The new-task flag is added to the app-details settings intent before it starts.
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(settingsIntent);
        } else if (this.getContext() != null && url.startsWith("whatsapp:")) {
            // If no installed app handles the scheme, the exception is only printed and nothing
            // opens.
            try {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(viewIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (this.getContext() != null && url.startsWith("mailto:")) {
            String recipient;
            String subject;
            String body;
            // The full parse is used only when both subject= and body= appear; otherwise only the
            // recipient is taken.
            if (url.contains("subject=") && url.contains("body=")) {
                MailTo mailTo = MailTo.parse(url);
                recipient = mailTo.getTo();
                subject = mailTo.getSubject();
                body = mailTo.getBody();

                // A null recipient or body becomes an empty string, while the subject is passed as
                // parsed.
                com.ue.projects.framework.uecoreeditorial.utils.UEUtils.Companion.mailToWithBody(this.getContext(),
                        recipient != null ? recipient : "",
                        subject,
                        body != null ? body : "", null);
            } else {
                // The recipient is held in the variable named subject and passed as mailTo's
                // second argument, with null for the third.
                String emailRecipient = MailTo.parse(url).getTo();
                subject = emailRecipient != null ? emailRecipient : "";
                recipient = null;
                String message = null;
                com.ue.projects.framework.uecoreeditorial.utils.UEUtils.Companion.mailTo(this.getContext(), subject, recipient, "", message, null);
            }
        }
    }

    public int getLayoutId() {
        return R.layout.fragment_embedded_webview;
    }

    /**
     * The menu item's tracking field is read as a comma-separated list of permission names. If any
     * are not granted they are requested with code 12345 and the load waits for
     * onRequestPermissionsResult; otherwise the page loads at once.
     */
    public final void requestPermissionsAndLoad() {
        if (this.getContext() != null && !permissionsRequested) {
            permissionsRequested = true;

            if (!TextUtils.isEmpty(this.menuItem.tracking)) {
                String[] requiredPermissions = this.menuItem.tracking.split(",");
                ArrayList missingPermissions = new ArrayList();
                String[] permissionsToRequest = requiredPermissions;
                int permissionCount = requiredPermissions.length;
                int permissionIndex = 0;

                while (true) {
                    if (permissionIndex >= permissionCount) {
                        if (!missingPermissions.isEmpty()) {
                            // Returning here skips the load below; the permission result callback
                            // performs it instead.
                            this.requestPermissions((String[]) missingPermissions.toArray(new String[missingPermissions.size()]), 12345);
                            return;
                        }
                        break;
                    }

                    String permission = permissionsToRequest[permissionIndex];
                    // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as
                    // missing.
                    if (ContextCompat.checkSelfPermission(this.getContext(), permission) != 0) {
                        missingPermissions.add(permission);
                    }

                    ++permissionIndex;
                }
            }

            this.loadWebContent();
        }
    }

    /**
     * Needs the views from onCreateView and an attached context, since both are dereferenced
     * without checks.
     */
    public final void loadWebContent() {
        if (this.errorView != null) {
            this.errorView.setVisibility(View.GONE);
        }

        this.webView.setVisibility(View.VISIBLE);
        Object host = null;
        // In mode 2 the bridge is exposed to page scripts as AndroidInterface. host stays null
        // unless this fragment implements MainBridgeInterface.
        if (displayMode == 2 && this instanceof com.gi.elmundo.main.fragments.web.MainBridgeInterface) {
            host = (com.gi.elmundo.main.fragments.web.MainBridgeInterface) this;
        }

        if (displayMode == 2) {
            this.webView.addJavascriptInterface(new MainBridge(this.getContext(), (com.gi.elmundo.main.fragments.web.MainBridgeInterface) host), "AndroidInterface");
        }

        this.webView.setWebViewClient(new EmbeddedWebViewClient(this));
        // Geolocation data is stored under the app's files directory.
        this.webView.getSettings().setGeolocationDatabasePath(this.getContext().getFilesDir().getPath());
        this.webView.setWebChromeClient(new EmbeddedChromeClient(this.webView));

        String initialUrl;
        // URL fallback order is summary, then subtitle, then hint; e.g. empty summary and subtitle
        // load the hint.
        if (!TextUtils.isEmpty(this.menuItem.summary)) {
            initialUrl = this.menuItem.summary;
        } else {
            initialUrl = this.menuItem.subtitle;
        }
        if (TextUtils.isEmpty(initialUrl)) {
            initialUrl = this.menuItem.hint;
        }

        if (com.gi.elmundo.main.utils.Utils.isUrlFromUE(initialUrl)) {
            initialUrl = com.gi.elmundo.main.utils.Utils.addExtraParamsToUrl(initialUrl);
        }

        // Cookies are set before loadUrl so the first request already carries them; outside mode 2
        // this does nothing.
        this.syncCookies(initialUrl);
        this.webView.loadUrl(initialUrl);
        // The refresh listener is attached only here, so swiping before the first load does not
        // reload.
        this.refreshLayout.setOnRefreshListener(this::reloadContent);
    }


    /**
     * Reloads the current page rather than the initial URL and clears pageTracked so the reload
     * counts as a new view.
     */
    public final void reloadContent() {
        if (this.errorView != null) {
            this.errorView.setVisibility(View.GONE);
        }

        this.webView.setVisibility(View.VISIBLE);
        this.webView.reload();
        pageTracked = false;

        if (autoLoadEnabled) {
            this.loadFrontPageAd();
        } else {
            this.contentLoader.onRefresh();
        }

    }

    /**
     * Only in mode 2 with a web view: re-applies cookies for the current URL before reloading. A
     * null current URL makes syncCookies do nothing, but the reload still runs.
     */
    public final void refreshCookiesAndReload() {
        if (this.webView != null && displayMode == 2) {
            String currentUrl = this.webView.getUrl();
            syncCookies(currentUrl);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.flush();
            reloadContent();
        }

    }

    /**
     * In mode 2 with a non-empty URL, writes cookies for that URL in one of three ways: from the
     * stored cookie string when logged in, per named session cookie when that string is empty, or
     * as expired entries when logged out.
     */
    public final void syncCookies(String url) {
        if (!TextUtils.isEmpty(url) && displayMode == 2) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            CookieManager.setAcceptFileSchemeCookies(true);
            // Mixed HTTP content is blocked and third-party cookies are allowed for this web view
            // on every sync.
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            cookieManager.setAcceptThirdPartyCookies(this.webView, true);
            List cookieNames = SessionCookies.names;
            Context context = this.getContext();
            if (context != null && url != null && url.length() != 0) {
                CookieManager sessionCookieManager = CookieManager.getInstance();
                UERegistroManager.getInstance();
                if (UERegistroManager.isLoggedIn(context)) {
                    UECookiesManager cookiesManager = UECookiesManager.get();
                    String storedCookies = cookiesManager.getStringCookies(context);
                    if (storedCookies != null && storedCookies.length() != 0) {
                        // Stored cookies come as one "a=1; b=2" string
                        Iterable parts = StringsKt.split(storedCookies, new String[]{";"}, false, 0);
                        ArrayList trimmedParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                        for (String part : (Iterable<String>) parts) {
                            trimmedParts.add(StringsKt.trim((CharSequence) part).toString());
                        }
                        ArrayList cookies = new ArrayList<>();
                        for (Object part : trimmedParts) {
                            if (((String) part).length() > 0) {
                                cookies.add(part);
                            }
                        }
                        for (String cookie : (ArrayList<String>) cookies) {
                            // Case-sensitive check; any pair containing REGMUNDOSEC is not
                            // written.
                            if (!StringsKt.contains(cookie, "REGMUNDOSEC", false)) {
                                sessionCookieManager.setCookie(url, cookie.concat("; path=/; domain=.portal.example; SameSite=None; Secure"));
                            }
                        }
                    } else {
                        for (String cookieName : (Iterable<String>) cookieNames) {
                            String cookie = cookiesManager.getCookieStr(context, cookieName);
                            if (cookie.length() == 0) {
                                continue;
                            }
                            // Attributes are appended only when the stored cookie has no SameSite
                            // attribute of its own.
                            if (!StringsKt.contains(cookie, "SameSite", false)) {
                                cookie = cookie.concat("; path=/; domain=.portal.example; SameSite=None; Secure");
                            }
                            sessionCookieManager.setCookie(url, cookie);
                        }
                    }
                } else {
                    // Logged out: expire the session cookies
                    Iterator iterator = cookieNames.iterator();
                    while (iterator.hasNext()) {
                        // An empty value with Max-Age=0 expires each named cookie for the shared
                        // domain.
                        sessionCookieManager.setCookie(url, (String) iterator.next() + "=; Max-Age=0; path=/; domain=.portal.example");
                    }
                }
            }

            // Flushes so the cookies just written are persisted and not only held in memory.
            cookieManager.flush();
        }
    }

    /**
     * Missing keys fall back to mode 1 with auto-load tracking and refresh enabled; autoLoad is
     * read only if still false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.menuItem = (MenuItem2) arguments.getParcelable("arg_menu_item");
            this.displayMode = arguments.getInt("arg_display_mode", 1);
            this.autoLoadEnabled = arguments.getBoolean("arg_auto_load_enabled", true);
            this.refreshEnabled = arguments.getBoolean("arg_refresh_enabled", true);
            if (!this.autoLoad) {
                this.autoLoad = arguments.getBoolean("arg_auto_load");
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(this.getLayoutId(), container, false);
        this.webView = (WebView) view.findViewById(R.id.embedded_web_view);
        this.errorView = view.findViewById(R.id.embedded_webview_error);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setSafeBrowsingEnabled exists only from API 26, hence the version check.
            this.webView.getSettings().setSafeBrowsingEnabled(false);
        }

        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_container);
        // JavaScript and DOM storage are enabled before any load can start below.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);

        // Loading is deferred only when the fragment is not visible, not auto-loaded, and the
        // parent defers child loading; onUserVisible loads it later.
        if (!this.getUserVisibleHint() && !this.autoLoad && this.getParentFragment() != null && com.ue.projects.framework.uecoreeditorial.utils.UEUtils.Companion.isParentTabsFragment(this.getParentFragment())) {
            ;
        } else {
            this.requestPermissionsAndLoad();
        }

        // Applied after any load has started, and independent of whether loading was deferred.
        this.refreshLayout.setEnabled(refreshEnabled);
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // paused is never cleared, so after the first pause every visible resume re-runs
        // onUserVisible.
        this.paused = true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Loads whether the permissions were granted or denied; only the request code is checked.
        if (requestCode == 12345) {
            this.loadWebContent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only after a pause and while visible, so the first resume after creation does not re-run
        // onUserVisible.
        if (this.paused && this.getUserVisibleHint()) {
            this.onUserVisible();
        }
    }
}
