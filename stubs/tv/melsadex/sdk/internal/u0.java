// Stand-in for the web view widget controller (shrunk name u0) of the content-recommendation SDK whose
// internals sit in tv.melsadex.sdk.internal; the class is not in the tree and no registry serves the SDK.
// Only the members that unnamed/DispatchingAdapter, DispatchRunnable, ErrorLogger and SwitchRunnable2 use.
package tv.melsadex.sdk.internal;

import android.webkit.WebView;

public class u0 {
    /** The SDK's verbose-logging flag; the stand-in never logs. */
    public static boolean O;

    /** The bridge params of the last bridge message (bridgeParams), read into widget URLs; unset here. */
    public static String Q;

    /** The widget's web view, null while none is attached. */
    public WebView a;

    /** True while a height update is pending. */
    public boolean k;

    /** Receives organic (non-paid) clicks of the widget. */
    public ClickListener o;

    public interface ClickListener {
        void onOrganicClick(String url);
    }
}
