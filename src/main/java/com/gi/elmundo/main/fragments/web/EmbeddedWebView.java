/*
 * Shows a menu item's web page inside a fragment, with a WebView, pull-to-refresh and an error
 * view that replaces the page when its main frame fails. Loading waits until the fragment is
 * visible, is set to autoload, or is not inside a tabs parent. initLoad then runs once per
 * instance: it requests any runtime permissions listed on the menu item and then calls
 * loadWebView. loadWebView installs the clients that turn special links into intents and decide
 * which URLs leave the WebView. The LOGIN type adds a JavaScript bridge and user cookies, and
 * flushes the cookie store after each page. A page view is sent when the page becomes visible and
 * on each reload, guarded by the inherited tracked flag.
 */
package com.gi.elmundo.main.fragments.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.fragments.MenuItemFragment;
import com.gi.elmundo.main.interfaces.WebViewReloadListener;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface;
import com.ue.projects.framework.uecoreeditorial.utils.UEUtils;
import com.ue.projects.framework.uecoreeditorial.utils.WebviewUtils;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

public class EmbeddedWebView  extends MenuItemFragment {

    /**
     * Name of the global object through which page JavaScript reaches the bridge that
     * addJavascriptInterface registers for LOGIN pages.
     */
    private static final String BRIDGE_NAME = "AndroidInterface";

    private MenuItem mMenuItem;
    /**
     * When true, content loads in onCreateView and analiticaStart may send without a visibility
     * hint.
     */
    private boolean mAutoload;
    private WebView mWebView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    protected boolean isBackground;
    /**
     * Set before any work in initLoad, so loading starts at most once per instance, even while a
     * permission request is still pending.
     */
    private boolean loaded = false;

    private View errorView;

    private boolean shouldSendInternalAnalytic = true;
    private boolean isAllowToRefresh = true;

    private WebViewReloadListener reloadListener;

    /**
     * LOGIN turns on the JavaScript bridge, cookie setup, flushing after page load and opening
     * every link outside the WebView.
     */
    protected Type webviewType = Type.DEFAULT;

    /**
     * Defaults to the DEFAULT type, with internal analytics on and pull-to-refresh allowed.
     */
    public static EmbeddedWebView newInstance(final MenuItem menuItem, final boolean autoload) {
        return newInstance(menuItem, autoload, Type.DEFAULT, true, true);
    }

    /**
     * Values go into the arguments Bundle so they survive fragment recreation; the keys must match
     * those read back in onCreate.
     */
    public static EmbeddedWebView newInstance(final MenuItem menuItem, final boolean autoload, Type type, boolean shouldSendAnaitcs, boolean allowToRefresh) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("arg_menu_item", menuItem);
        arguments.putBoolean("arg_auto_load", autoload);

        arguments.putSerializable("arg_webview_type", type);
        arguments.putBoolean("arg_send_analytics", shouldSendAnaitcs);
        arguments.putBoolean("arg_allow_refresh", allowToRefresh);

        EmbeddedWebView embeddedWebView = new EmbeddedWebView();
        embeddedWebView.setArguments(arguments);
        return embeddedWebView;
    }

    public void analiticaStart() {
        // Sends at most once until tracked is cleared, and only with an attached activity and
        // either autoload or a visible fragment.
        if (shouldSendInternalAnalytic && !tracked && getActivity() != null && (mAutoload || getUserVisibleHint())) {

            String[] tags = Utils.getAnaliticaTags(mMenuItem);

            UEAnalyticInterface analyticInterface = UECoreManager.Companion.getInstance().getAnalyticInterface();
            if (analyticInterface != null && mMenuItem != null) {
                analyticInterface.trackGfkImpression(
                    mMenuItem.getActionType()
                );
            }

            String marfeelTrackerUrl = Analitica.getMarfeelUrlToTrack(mMenuItem);
            HashMap<String, String> miscMap = new HashMap<>();
            miscMap.put("be_page_publi", "sin publi");

            if (tags != null) {
                // The menu item id fills both id slots, and the page is reported with the type
                // "portada". tracked is set only when tags exist.
                Analitica.sendAnalyticPageView(getActivity(), tags, mMenuItem.getId(),
                        null, mMenuItem.getId(), null, "portada", null, null, null,null, null, null, true, marfeelTrackerUrl, miscMap);
                tracked = true;
            }
        }
    }

    @Override
    public MenuItem getMenuItemSelected() {
        return mMenuItem;
    }

    // region Fragment Lifecycle Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mMenuItem = args.getParcelable("arg_menu_item");
            Object type = args.getSerializable("arg_webview_type");
            if (type instanceof Type)
                webviewType = (Type) type;
            shouldSendInternalAnalytic = args.getBoolean("arg_send_analytics", true);
            isAllowToRefresh = args.getBoolean("arg_allow_refresh", true);

            // Only raises mAutoload from the argument, so a value that is already true is never
            // turned back to false.
            if (!mAutoload)
                mAutoload = args.getBoolean("arg_auto_load");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(getLayout(), container, false);
        mWebView = layout.findViewById(R.id.embedded_web_view);
        errorView = layout.findViewById(R.id.embedded_webview_error);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWebView.getSettings().setSafeBrowsingEnabled(false);
        }

        mSwipeRefreshLayout = layout.findViewById(R.id.refresh_container);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        // Loads at once when visible, autoloaded, not nested, or nested under a parent that is not
        // a tabs fragment; otherwise loading waits for fragmentIsVisibleToUser.
        if (getUserVisibleHint()
            || mAutoload
            || getParentFragment() == null
            || !UEUtils.Companion.isParentTabsFragment(getParentFragment())
        ) {
            initLoad();
        }

        mSwipeRefreshLayout.setEnabled(isAllowToRefresh);

        return layout;
    }

    @Override
    public void fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser();

        // Clears tracked so that each new visit to an already loaded page counts again. initLoad
        // then returns at once, because loaded is true.
        if (isAdded() && loaded) {
            tracked = false;
            analiticaStart();
        }
        initLoad();
    }

    private void initLoad() {
        if (getContext() == null || loaded) {
            return;
        }

        loaded = true;

        // Permissions are stored comma-separated. For example, with "A,B" where B is already
        // granted, only A is requested, and the page loads after the result arrives.
        if (!TextUtils.isEmpty(mMenuItem.getPermissions())) {
            String[] permissions = mMenuItem.getPermissions().split(",");
            List<String> perm = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    perm.add(permission);
                }
            }
            if (!perm.isEmpty()) {
                // The request code must match the check in onRequestPermissionsResult, which loads
                // the page whatever the grant results are.
                requestPermissions(perm.toArray(new String[perm.size()]), 12345);
            } else {
                loadWebView();
            }
        } else {
            loadWebView();
        }
    }

    private void loadWebView() {

        // Hides the error view and shows the WebView again, so a later load is not covered by an
        // earlier failure.
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        mWebView.setVisibility(View.VISIBLE);

        if (webviewType == EmbeddedWebView.Type.LOGIN) {
            // Passes this fragment as the bridge callback only when a subclass implements
            // MainBridgeInterface; otherwise it passes null.
            MainBridgeInterface mbi = this instanceof MainBridgeInterface ?
                    (MainBridgeInterface) this: null;

            mWebView.addJavascriptInterface(new MainBridge(getContext(), mbi), BRIDGE_NAME);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                // checkGoTo runs first on every navigation to start intents for special schemes.
                // LOGIN then hands every URL to Utils.openURL and returns true, so the WebView
                // itself never navigates; other types use the result of checkExternalUrl.
                final String url = request.getUrl().toString();
                checkGoTo(url);

                if (webviewType == Type.LOGIN) {
                    Utils.openURL(getActivity(), url, getView());
                    return true;
                } else {
                    return checkExternalUrl(url);
                }
            }

            // Pre-API-24 overload with the same logic as the request-based version above.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                checkGoTo(url);

                if (webviewType == Type.LOGIN) {
                    Utils.openURL(getActivity(), url, getView());
                    return true;
                } else {
                    return checkExternalUrl(url);
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Stops the pull-to-refresh spinner once the page has finished.
                mSwipeRefreshLayout.setRefreshing(false);

                // Writes the login session cookies to storage as soon as a login page finishes.
                if (webviewType == EmbeddedWebView.Type.LOGIN)
                    CookieManager.getInstance().flush();
            }

            @Override
            public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Only main-frame failures swap in the error view; failed images, scripts or
                // frames leave the page shown.
                if (EmbeddedWebView.this.errorView != null &&
                        request != null &&
                        request.isForMainFrame()) {
                    EmbeddedWebView.this.errorView.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
            }
        });

        mWebView.getSettings().setGeolocationDatabasePath(getContext().getFilesDir().getPath());

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location only to the origin of the page currently loaded. Passing false
                // for retain means the choice is not remembered, so the next request asks again.
                callback.invoke(origin, isSameOrigin(origin, mWebView.getUrl()), false);
            }
        });

        String urlTemp  = ! TextUtils.isEmpty(mMenuItem.getUrlJSON()) ? mMenuItem.getUrlJSON() : mMenuItem.getUrl();
        String urlToLoad = addCustomParamsToURL(TextUtils.isEmpty(urlTemp) ? mMenuItem.getUrlWeb() : urlTemp);
        // Cookies are set before loadUrl so that the first request already carries them.
        setCookies(urlToLoad);
        mWebView.loadUrl(urlToLoad);
        // The refresh listener is attached only here, so pull-to-refresh does nothing before the
        // first load starts.
        mSwipeRefreshLayout.setOnRefreshListener(this::reloadProcess);
    }

    private static boolean isSameOrigin(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        Uri a = Uri.parse(first);
        Uri b = Uri.parse(second);
        return a.getScheme() != null && a.getHost() != null
                && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }

    private void checkGoTo(final String url) {
        // Opens this app's system settings page when the page links to "app:settings".
        if (getContext() != null && url.equals("app:settings")) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getContext().getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (getContext() != null && url.startsWith("whatsapp:")) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setData(Uri.parse(url));
                startActivity(sendIntent);
            } catch (ActivityNotFoundException e) {
                // A whatsapp: link with no app to handle it is only logged.
                e.printStackTrace();
            }
        } else if (getContext() != null && url.startsWith("mailto:")) {
            // A mailto link is parsed for subject and body only when both keys appear; otherwise
            // only the recipient is passed. A null recipient or body becomes "".
            if (url.contains("subject=") && url.contains("body=")) {
                MailTo mailTo = MailTo.parse(url);
                String to = mailTo.getTo();
                String subject = mailTo.getSubject();
                String body = mailTo.getBody();

                UEUtils.Companion.mailToWithBody(getContext(), to != null ? to : "", subject, body != null ? body : "", null);

            } else {
                String to = MailTo.parse(url).getTo();
                UEUtils.Companion.mailTo(getContext(), to != null ? to : "", null, "", null, null);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 12345) {
            loadWebView();
        }
    }

    private boolean checkExternalUrl(String url) {
        // Passes the menu item's JSON URL and two callbacks, one for Utils.openOnWeb and one for a
        // Custom Tab. The returned boolean is the override result, where true means the WebView
        // does not load the URL itself.
        return WebviewUtils.INSTANCE.checkExternalUrl(
            getContext(),
            url,
            mMenuItem.getUrlJSON(),
            false,
            () -> {
                Utils.openOnWeb(getActivity(), getView(), url);
                return Unit.INSTANCE;
            },
            () -> {
                Utils.openOnChromeCustomTab(getActivity(), url);
                return Unit.INSTANCE;
            }
        );
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isBackground is set in onPause, so coming back to a visible fragment repeats the
        // visibility handling and counts a new page view.
        if (isBackground && getUserVisibleHint()) {
            fragmentIsVisibleToUser();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isBackground = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Subclasses may return another layout, but it must contain the web view, error view and
     * refresh container ids used in onCreateView.
     */
    protected int getLayout() {
        return R.layout.fragment_embedded_webview;
    }

    private String addCustomParamsToURL(String url) {
        // Extra params are appended only to URLs that Utils.isUrlFromUE accepts; all other URLs
        // pass through unchanged.
        if (Utils.isUrlFromUE(url)) {
            return Utils.addExtraParamsToUrl(url);
        }
        return url;
    }

    @SuppressLint("NewApi")
    private void setCookies(String url) {

        // Applies only to LOGIN pages with a non-empty URL.
        if (TextUtils.isEmpty(url) || !(webviewType == EmbeddedWebView.Type.LOGIN))
            return;

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieManager.setAcceptFileSchemeCookies(true);

        // Blocks HTTP content on HTTPS pages and accepts third-party cookies for this WebView
        // before LoginCookies writes the user cookies for the URL; flush then persists them.
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        cookieManager.setAcceptThirdPartyCookies(mWebView, true);

        LoginCookies.INSTANCE.setUserCookies(url, getContext());

        cookieManager.flush();
    }

    public void reloadWebView() {
        // Does nothing before the view exists or for DEFAULT pages. It rewrites cookies for the
        // current URL before reloading.
        if (mWebView != null && (webviewType == EmbeddedWebView.Type.LOGIN)) {
            setCookies(mWebView.getUrl());
            CookieManager.getInstance().flush();
            reloadProcess();
        }
    }

    private void reloadProcess() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        mWebView.setVisibility(View.VISIBLE);
        mWebView.reload();
        // Clears tracked so each reload counts as a new page view. When internal analytics are
        // off, the listener set through setReloadListener must be present to report the reload.
        tracked = false;
        if (shouldSendInternalAnalytic)
            analiticaStart();
        else
            reloadListener.sendReloadAnalytics();
    }

    public enum Type {
        DEFAULT, LOGIN
    }

    public void setShouldSendInternalAnalytic(boolean shouldSendInternalAnalytic) {
        this.shouldSendInternalAnalytic = shouldSendInternalAnalytic;
        // Also writes the value into the arguments, so onCreate restores it after the fragment is
        // recreated.
        Bundle args = getArguments();
        if (args != null)
            args.putBoolean("arg_send_analytics", shouldSendInternalAnalytic);
    }

    public void setReloadListener(WebViewReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }
}
