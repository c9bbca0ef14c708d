package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.ue.projects.framework.uecoreeditorial.clients.UEWebChromeClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the tweet embed request of TweetViewHolder.bindTweet: the "html" of the embed JSON is
 * loaded into the holder's web view against its "provider_url". The web view keeps move events (the
 * tweet does not scroll), reports fullscreen video to the holder and gets the holder's
 * VideoWebViewClient. An unparsable answer or a failed request hides the progress view. Port of
 * the named TwitterTweetViewHolder's request listener.
 */
public final class TweetEmbedListener implements LoadListener {
    public final TweetViewHolder holder;

    public TweetEmbedListener(TweetViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(String result) {
        TweetViewHolder holder = this.holder;
        try {
            JSONObject object = new JSONObject(result);
            String html = object.optString("html");
            WebView webView = holder.webView;
            if (webView == null) {
                return;
            }
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setDefaultTextEncodingName("UTF-8");
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            settings.setUseWideViewPort(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setScrollContainer(false);
            webView.setOnTouchListener((View view, MotionEvent event) -> event.getAction() == MotionEvent.ACTION_MOVE);
            // The holder's context must be an Activity for the fullscreen video client.
            webView.setWebChromeClient(new UEWebChromeClient((Activity) holder.getContext(), fullscreen -> holder.fullscreen = fullscreen));
            webView.setWebViewClient(new VideoWebViewClient(webView, holder));
            if (!html.isEmpty()) {
                webView.loadDataWithBaseURL(object.optString("provider_url"), html, "text/html", "utf-8", null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            View progress = holder.contentView;
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure2(VolleyError error) {
        View progress = holder.contentView;
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
