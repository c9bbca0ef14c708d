/*
 * WebView that hosts a TBLClassicUnit's content and decides, per touch, whether its own page or an
 * enclosing scroll view gets the drag. One constructor binds a unit directly and the other keeps a
 * preload pool; both run configure, which turns on JavaScript and DOM storage, installs the web
 * and chrome clients, and allows file access only on the preload path. onAttachedToWindow finds
 * the parent scroll view, stores its screen Y and may add a BottomScrollListener to a
 * ScrollInterceptor, and onDetachedFromWindow undoes this. onTouchEvent feeds handleTouchLogic,
 * whose start point, deltaY and swipe test choose the requestDisallowInterceptTouchEvent value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.Taboola;
import com.cyratra.android.listeners.TBLClassicListener;
import com.cyratra.android.utils.TBLSdkDetailsHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class TaboolaWebView2 extends WebView {

    public static final int DEFAULT_FLAGS = 0;
    public float startY = 0.0f;
    public float startX = 0.0f;
    /**
     * Recomputed on each ACTION_MOVE as startY minus the current Y, so it is negative while the
     * finger moves down: down at 300 and moved to 340 gives -40.
     */
    public float deltaY;
    /**
     * The parentScreenY param used to prevent scrolling inside the internal widget while the parent layout scroll
     * so we won't allow scrolling inside the widget if the parent layout is scrolling
     **/
    public final int[] location = new int[2];
    /**
     * Stays -1 until onAttachedToWindow measures a parent scroll view; while it is -1,
     * onTouchEvent never runs the interception logic.
     */
    public int parentScreenY = -1;
    public boolean shouldInterceptScroll = false;
    public boolean enableHorizontalScroll = false;
    /**
     * Read only during a detected horizontal swipe, and reset on ACTION_UP or ACTION_CANCEL while
     * horizontal scrolling is enabled.
     */
    public boolean interceptingDrag;
    public boolean atTop;
    public boolean allowScrollFallback = true;

    public View scrollviewParent;
    public ScrollInterceptor scrollInterceptor;
    public TBLClassicUnit tblClassicUnit = null;
    public BottomScrollListener scrollChangeListener;
    public SwipeDirectionDetector gestureListener = new SwipeDirectionDetector();
    /**
     * Field initializers run after the WebView constructor, so getContext already returns the
     * constructor's context here.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);
    public final IgnoredErrors touchTracker = new IgnoredErrors();

    public PreloadTarget preloadPool;
    public PreloadResetCallbacks resetCallbacks;
    public final MobileLoaderJsManager webViewConfig;
    /**
     * Unboxed in onAttachedToWindow whenever shouldInterceptScroll is true and a parent scroll
     * view exists, so a null value then throws NullPointerException.
     */
    public Boolean progressBarEnabled;
    public TBLClassicListener tblClassicListener;
    public MotionEvent lastClickEvent;
    /**
     * Starts true, which keeps the scroll listener from being added on attach until
     * setOffline(false) is called.
     */
    public boolean offline = true;

    public TaboolaWebView2(Context context, TBLClassicUnit tblClassicUnit, MobileLoaderJsManager webViewConfig) {
        super(context);
        setTBLClassicUnit(tblClassicUnit);
        this.webViewConfig = webViewConfig;
        configure(false);
    }

    public TaboolaWebView2(ContextThemeWrapper themedContext, PreloadTarget pool, MobileLoaderJsManager webViewConfig) {
        super(themedContext);
        this.preloadPool = pool;
        this.webViewConfig = webViewConfig;
        configure(true);
    }

    public final void configure(boolean configureForPreload) {
        setSaveEnabled(true);

        setWillNotDraw(false);

        setBackgroundColor(Color.TRANSPARENT);
        final WebSettings settings = getSettings();

        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);

        final MultiModeWebViewClient webViewClientInstance = new MultiModeWebViewClient(DEFAULT_FLAGS, this);
        Logger3.log("dse", "getWebViewClient :: initialized");

        setWebViewClient(webViewClientInstance);
        setWebChromeClient(new TaboolaWebChromeClient());

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        setLayerType(WebView.LAYER_TYPE_NONE, null);
        settings.setAllowFileAccess(configureForPreload);
        // Remote debugging only at debug log level or lower
        if (Logger3.level <= 3) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    public final boolean isHorizontalSwipe(MotionEvent ev) {
        var deltaX = Math.abs(startX - ev.getX());
        // Horizontal only if the detector flagged it, X moved more than 10 pixels, and X travel is
        // at least 1.4 times the vertical travel: startX 100 and X 130 give 30, which passes
        // against deltaY 20 (limit 28) but not against deltaY 25 (limit 35).
        return gestureListener.isHorizontal && deltaX > 10 && deltaX >= Math.abs(deltaY) * 1.4f;
    }

    /**
     * Returns true only when targetUrl is non-empty, both URLs parse, and both hosts are non-empty
     * and equal as strings; a parse failure is logged and gives false.
     */
    public static boolean isSameHost(WebView webView, String targetUrl) {
        if (!TextUtils.isEmpty(targetUrl)) {
            try {
                String currentHost = new URL(webView.getUrl()).getHost();
                String target = new URL(targetUrl).getHost();
                if (!TextUtils.isEmpty(currentHost) && !TextUtils.isEmpty(target) && currentHost.equals(target)) {
                    return true;
                }
            } catch (MalformedURLException e) {
                Logger3.log("dse", "Failed converting url to URI " + e.getLocalizedMessage());
            }
        }
        return false;
    }

    public final void onPreloadFinished(WebView view) {
        if (resetCallbacks != null) {
            MultiTypeDelegate typeFlags = (MultiTypeDelegate) resetCallbacks;
            TBLClassicUnit.b((TBLClassicUnit) typeFlags.target, (TaboolaWebView2) typeFlags.argument);
        }
        if (preloadPool != null) {
            WebViewPreloader preloader = (WebViewPreloader) preloadPool;
            ConcurrentHashMap pool = preloader.webViews;
            // The pool is looked up by the passed view's hashCode, boxed as an Integer; a view not
            // in the pool is left alone.
            int key = view.hashCode();
            WebViewState state = (WebViewState) pool.get(key);
            if (state != null) {
                state.loaded = true;
                Logger3.log("hse", "Preloaded webview finished loading, now servable. pooled=" + pool.size());
            }
        }
    }

    public InputEvent getLastClickEvent() {
        return lastClickEvent;
    }

    public Boolean getProgressBarEnabled() {
        return progressBarEnabled;
    }

    public View getScrollviewParent() {
        return scrollviewParent;
    }

    public TBLClassicListener getTBLClassicListener() {
        return tblClassicListener;
    }

    public TBLClassicUnit getTBLClassicUnit() {
        return tblClassicUnit;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (gestureListener == null) {
            gestureListener = new SwipeDirectionDetector();
        }
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(this.getContext(), gestureListener);
        }

        // A parent given through setScrollviewParent is kept; otherwise it is looked up from the
        // unit, and because detach clears it, each attach resolves it again.
        if (scrollviewParent == null) {
            scrollviewParent = TBLSdkDetailsHelper.getParentScrollView(tblClassicUnit);
        }
        if (scrollviewParent != null) {
            int[] location = new int[2];
            scrollviewParent.getLocationOnScreen(location);
            // Stores the parent's top edge in screen coordinates, the threshold onTouchEvent
            // compares against.
            parentScreenY = location[1];
            if (shouldInterceptScroll && progressBarEnabled && !offline) {
                // The existing interceptor and listener are reused, and the contains check keeps
                // repeated attaches from adding the listener twice.
                scrollInterceptor = scrollInterceptor != null ? scrollInterceptor : new ScrollInterceptor(scrollviewParent);
                scrollChangeListener = scrollChangeListener != null ? scrollChangeListener : new BottomScrollListener(this);
                ArrayList listeners = scrollInterceptor.listeners;
                if (!listeners.contains(scrollChangeListener)) {
                    listeners.add(scrollChangeListener);
                }
            }
        }

        if (TBLSdkDetailsHelper.shouldRemoveFocus(this)) {
            this.setFocusable(false);
        }
        TBLClassicUnit unit = this.tblClassicUnit;
        if (unit != null) {
            // The unit is told about the attach even when no parent scroll view was found, in
            // which case it receives null.
            unit.webViewAttachedToWindow(scrollviewParent);
        }


    }

    @Override
    public final void onDetachedFromWindow() {
        if (scrollInterceptor != null) {
            if (scrollChangeListener != null) {
                // The listener is removed and dropped so the next attach makes a new one, while
                // the interceptor is kept for reuse.
                scrollInterceptor.listeners.remove(scrollChangeListener);
            }
            scrollChangeListener = null;
        }
        scrollviewParent = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        atTop = getScrollY() == 0;
        // Needs scrollY 0 and a non-positive change: oldt 40 to t 0 gives -40 and fires, and t 0
        // with oldt 0 also fires.
        if (atTop && (t - oldt) <= 0 && tblClassicListener != null) {
            Logger3.log("TaboolaSDK", "CALLBACK:" + TaboolaWebView2.class.getSimpleName() + "onTaboolaWidgetOnTop()");
            tblClassicListener.onTaboolaWidgetOnTop();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @SuppressWarnings("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastClickEvent = ev;
        }
        boolean scrollSwitchEnabled = Taboola.getTBLImpl().getIsScrollSwitchEnabled();
        // With the scroll switch on, interception runs only once this view's top is at or above
        // the parent's recorded top, and it also checks vertical scroll; with the switch off it
        // runs on every event without that check.
        if (scrollSwitchEnabled) {
            if (shouldInterceptScroll && parentScreenY > -1) {
                getLocationOnScreen(this.location);
                int topLocation = location[1];
                if (topLocation <= parentScreenY) {
                    handleTouchLogic(ev, true);
                }
            }
        } else {
            if (shouldInterceptScroll && parentScreenY > -1) {
                handleTouchLogic(ev, false);
            }
        }
        // The WebView still receives every event; interception only changes what the parent may
        // take.
        return super.onTouchEvent(ev);
    }

    // checkVerticalScroll: also decide interception from vertical scroll state when not swiping horizontally
    private void handleTouchLogic(MotionEvent ev, boolean checkVerticalScroll) {
        // The detector is fed only when horizontal scrolling is enabled, so
        // gestureListener.isHorizontal is updated only then.
        if (enableHorizontalScroll) {
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(ev);
            }
        }
        boolean isHorizontalSwipe = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                deltaY = startY - ev.getY();
                if (enableHorizontalScroll) {
                    isHorizontalSwipe = isHorizontalSwipe(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (enableHorizontalScroll) {
                    // On release the parent is barred from intercepting, and the method returns
                    // before the direction checks.
                    requestDisallowInterceptTouchEvent(true);
                    interceptingDrag = false;
                }
                return;
            case MotionEvent.ACTION_CANCEL:
                if (enableHorizontalScroll) {
                    interceptingDrag = false;
                }
                // Cancel falls through to the checks below with no horizontal swipe, reusing the
                // last deltaY.
                break;
            default:
                return;
        }
        if (isHorizontalSwipe) {
            // During a horizontal swipe, interceptingDrag keeps the drag in this view; otherwise
            // the parent may take it.
            if (interceptingDrag) {
                requestDisallowInterceptTouchEvent(true);
            } else {
                requestDisallowInterceptTouchEvent(false);
            }
        } else if (checkVerticalScroll) {
            // At the top of the page with the finger moving down, the parent scrolls: start Y 300
            // and current Y 340 give deltaY -40; any other case keeps the drag in this view.
            if (!canScrollVertically(-1) && deltaY < 0) {
                requestDisallowInterceptTouchEvent(false);
            } else {
                requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    public void setEnableHorizontalScroll(boolean enable) {
        enableHorizontalScroll = enable;
    }

    public void setOffline(boolean value) {
        this.offline = value;
    }

    public void setProgressBarEnabled(Boolean progressBarEnabled) {
        this.progressBarEnabled = progressBarEnabled;
    }

    public void setScrollviewParent(View parent) {
        scrollviewParent = parent;
    }

    /**
     * Read on each touch and at attach time, so turning it on after attach adds no scroll listener
     * until the next attach.
     */
    public void setShouldInterceptScroll(boolean intercept) {
        shouldInterceptScroll = intercept;
    }

    public void setTBLClassicListener(TBLClassicListener listener) {
        tblClassicListener = listener;
    }

    public void setTBLClassicUnit(TBLClassicUnit tblClassicUnit) {
        this.tblClassicUnit = tblClassicUnit;
    }

    public void setTBLPreloadedWebViewResetCallbacks(PreloadResetCallbacks callbacks) {
        resetCallbacks = callbacks;
    }

}
