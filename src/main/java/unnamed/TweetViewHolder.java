/*
 * View holder that shows an embedded tweet in a WebView. bindTweet strips any query string from
 * the cell's name, builds an embed URL from a string resource using that name and the screen
 * width, adds a dark theme flag when the app is dark-themed, and subscribes a TweetEmbedListener
 * for that URL on the connections service. clear removes all views from the WebView's parent.
 * extractJsonValue pulls a quoted string value out of raw JSON text without parsing it.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.gi.elmundo.main.R;

import java.util.List;

public final class TweetViewHolder extends BaseViewHolder4 {
    public static final int VIEW_TYPE = 0;
    public WebView webView;
    public View contentView;
    public ViewGroup container;
    public String videoUrl;
    public boolean fullscreen;
    public boolean paused;

    public TweetViewHolder(View view) {
        super(view);
    }

    public static String extractJsonValue(String json, String jsonKey) {
        String keyPrefix = LogUtils.concat3("\"", jsonKey, "\":\"");
        int index = StringsKt.indexOf(json, keyPrefix, 0, false);
        // A match at index 0 is treated as absent, the same as no match (-1); both return an empty
        // string.
        if (index > 0) {
            // Takes the text after the prefix up to the next double quote, or to the end if there
            // is none.
            List parts = StringsKt.split(json.substring(keyPrefix.length() + index), new String[]{"\""}, false, 0);
            return (String) parts.get(0);
        }
        return "";
    }

    @Override
    public final void clear() {
        WebView webView = this.webView;
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ViewGroup viewGroup;
                // Only a ViewGroup parent is cleared; the WebView reference itself stays in the
                // field.
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                } else {
                    viewGroup = null;
                }
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
            }
        }
    }

    public final void bindTweet(CMSCell item) {
        // The cell must be a CountedName; its name is rewritten in place.
        CountedName counted = (CountedName) item;
        Context context = getContext();
        String string = counted.name;
        String[] str = null;
        if (string != null) {
            List parts = StringsKt.split(string, new String[]{"?"}, false, 0);
            str = (String[]) parts.toArray(new String[0]);
        }
        // Example: the name "123?s=20" splits into "123" and "s=20" and becomes "123"; a name
        // starting with "?" keeps its whole value because the first part is empty.
        if (str != null && str.length != 0 && str[0].length() > 0) {
            counted.name = str[0];
        }
        // Uses the device's full screen width in pixels from system resources, not this view's
        // width.
        String string2 = context.getString(R.string.url_embed_tweet, counted.name, Integer.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels));
        if (Utils.isDarkTheme(getContext())) {
            this.itemView.setBackgroundResource(R.color.ue_primary_dark);
            // Dark theme also paints the item background before the embed is requested.
            string2 = string2 + "&theme=dark";
        }
        String html = string2;
        synchronized (ServiceLocator3.LOGGER) {
        }
        // The listener receives this holder so it can act on the response.
        ServiceLocator3.INSTANCE.getConnectionsDataInterface().subscribe(html, false, new TweetEmbedListener(this));
    }

    public final void logVideoEvent(String event) {
        LogUtils.appendAndLog(new StringBuilder("onVideoTwitterEvent - event: ").append(event).append(" - fullscreen: ").append(this.fullscreen).append(" - videoUrl: "), this.videoUrl, "TweetViewHolder");
    }
}
