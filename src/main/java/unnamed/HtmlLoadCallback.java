/*
 * Connection callback that takes a JSON response carrying embed HTML and a provider URL and
 * renders it in the owner's WebView. onSuccess turns JavaScript and DOM storage on and scrollbars
 * and geolocation off, and limits content capture. It then installs touch, chrome and page clients
 * and loads the HTML with the provider URL as base. Malformed JSON hides the owner's placeholder
 * view, and onError does nothing.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public final class HtmlLoadCallback implements ConnectionCallback {

   public final WebEmbedController owner;


   public HtmlLoadCallback(WebEmbedController owner) {
      this.owner = owner;
   }

   @Override
   public final void onSuccess(String data) {
      WebView webView = owner.webView;


      try {
         JSONObject json = new JSONObject(data);
         json.optString("url");
         // optString returns an empty string for a missing key, so a response without html loads
         // an empty page.
         String provider_html = json.optString("html");
         String provider_url = json.optString("provider_url");
         WebChromeClient defaultClient = new WebChromeClient();
         webView.setWebChromeClient(defaultClient);
         webView.getSettings().setJavaScriptEnabled(true);
         webView.getSettings().setDomStorageEnabled(true);
         webView.getSettings().setLoadsImagesAutomatically(true);
         webView.getSettings().setDefaultTextEncodingName("UTF-8");
         webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
         webView.getSettings().setUseWideViewPort(false);
         webView.setHorizontalScrollBarEnabled(false);
         webView.setVerticalScrollBarEnabled(false);
         webView.setScrollContainer(false);
         // The content-capture calls exist only from API 29 and API 30 onward, which is why each
         // one sits behind a version check.
         if(Build.VERSION.SDK_INT >= 29) {
            webView.setContentCaptureSession(null);
         }

         if(Build.VERSION.SDK_INT >= 30) {
            // 2 is View.IMPORTANT_FOR_CONTENT_CAPTURE_NO.
            webView.setImportantForContentCapture(2);
         }

         webView.getSettings().setGeolocationEnabled(false);
         // 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE.
         webView.getSettings().setMixedContentMode(2);
         webView.setOnTouchListener(new IndexedTouchListener(0));
         // The cast requires the owner's host context to be an Activity. Otherwise a
         // ClassCastException escapes, because only JSONException is caught.
         Activity activity = (Activity)owner.getHostContext();
         IndexedCallback callback = new IndexedCallback(12, this);
         ActivityChromeClient chromeClient = new ActivityChromeClient(activity, callback);
         // Replaces the plain WebChromeClient that was installed earlier in this method.
         webView.setWebChromeClient(chromeClient);
         webView.setWebViewClient(new WebViewClientAdapter(2, this));
         if(!TextUtils.isEmpty((CharSequence)null)) {
            webView.loadUrl((String)null);
         } else {
            // Relative links in the HTML resolve against the provider URL. No history URL is
            // given.
            webView.loadDataWithBaseURL(provider_url, provider_html, "text/html", "utf-8", (String)null);

         }
      } catch (JSONException e) {
         e.printStackTrace();
         // The placeholder may be null, so it is hidden only when it exists.
         View placeholder = owner.placeholderView;
         if(placeholder != null) {
            placeholder.setVisibility(View.GONE);
         }

      }
   }

   @Override
   public final void onError(String message) {
   }
}
