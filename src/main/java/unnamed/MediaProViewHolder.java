/*
 * List view holder that plays a video embed in a WebView. bind() builds the embed URL from the
 * current edition's template or a fallback, configures the WebView, and hands off to loadEmbed(),
 * which picks a WebViewClient and loads the page. Ad hosts come from a string-array resource that
 * is loaded lazily into the static adHosts set, and isAdHost() checks URLs against that set
 * through a static per-URL cache. captureParams() fills the content id, title, player and
 * transaction code from request query parameters, keeping the first non-empty value of each.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.gi.elmundo.main.util.Inflate;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public final class MediaProViewHolder extends BaseViewHolder4 {
   /**
    * Maps each URL that isAdHost() has checked to its result, so a repeated URL skips both URL
    * parsing and the domain walk.
    */
   public static final HashMap urlHostCache = new HashMap();
   /**
    * Null until loadEmbed() first reads a non-empty ads_hosts array; while it is null,
    * matchesAdHost() reports no match.
    */
   public static HashSet adHosts;
   public final boolean autoPlay;
   public final LinearLayout footerLayout;
   public final LinearLayout notifLayout;
   public String player;
   public String title;
   public String transactionCode;
   public final WebView webView;
   public final TextView titleView;
   public String contentUrl;
   public String contentId;

   public MediaProViewHolder(View view, boolean autoPlay) {
      super(view);
      this.autoPlay = autoPlay;
      this.webView = (WebView)view.findViewById(R.id.ue_cms_item_mediapro_webview);
      this.notifLayout = (LinearLayout)view.findViewById(R.id.mediapro_notif_layout);
      this.footerLayout = (LinearLayout)view.findViewById(R.id.ue_cell_video_footer);
      this.titleView = (TextView)view.findViewById(R.id.ue_noticias_detail_video_title);
   }

   @Override
   public final void clear() {
   }

   /**
    * True for nine names: start, adStart, adQuartile, adStop, joinTime, pause, resume, seek and
    * stop. TextUtils.equals makes a null event return false.
    */
   public static boolean isPlayerEvent(String event) {
      if (!TextUtils.equals(event, "start") && !TextUtils.equals(event, "adStart") && !TextUtils.equals(event, "adQuartile") && !TextUtils.equals(event, "adStop") && !TextUtils.equals(event, "joinTime") && !TextUtils.equals(event, "pause") && !TextUtils.equals(event, "resume") && !TextUtils.equals(event, "seek")) {
         return TextUtils.equals(event, "stop");
      } else {
         return true;
      }
   }

   public static MediaProViewHolder create(ViewGroup group, boolean autoPlay) {
      return new MediaProViewHolder(Inflate.inflate(group.getContext(), R.layout.ue_cell_mediapro, group), autoPlay);
   }

   public static boolean isAdHost(String url) {
      if (urlHostCache.containsKey(url)) {
         // Comparing by identity works because the stored values are autoboxed through
         // Boolean.valueOf, which returns the shared Boolean.TRUE and Boolean.FALSE instances.
         return urlHostCache.get(url) == Boolean.TRUE;
      } else {
         boolean matches = false;

         try {
            matches = matchesAdHost((new URL(url)).getHost());
         } catch (MalformedURLException e) {
            // malformed URLs are cached as non-ad hosts
         }

         urlHostCache.put(url, matches);
         return matches;
      }
   }

   // matches the host or any of its parent domains against the ad host list
   public static boolean matchesAdHost(String host) {
      // For host media.cdn.net with cdn.net listed, the first call misses and then recurses on the
      // text after the first dot, cdn.net, which matches. A host with no dot, such as net, returns
      // false even if it is listed.
      if (!TextUtils.isEmpty(host) && adHosts != null) {
         int dotIndex = host.indexOf(".");
         if (dotIndex >= 0) {
            // The length check stops the recursion when the dot is the last character, as in a
            // host that ends with a dot.
            return adHosts.contains(host) || dotIndex + 1 < host.length() && matchesAdHost(host.substring(dotIndex + 1));
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public final void loadEmbed(Context context, WebView view, boolean autoPlay, String url) {
      boolean eventsDisabled = MasterManager.hasEditionFlag(context, "disableMediaProEvents");
      // The host list is loaded once per process. If the resource array is empty, adHosts stays
      // null and the load is retried on the next call.
      if (adHosts == null) {
         String[] hosts = context.getResources().getStringArray(R.array.ads_hosts);
         if (hosts != null && hosts.length > 0) {
            Collections.addAll(adHosts = new HashSet(), hosts);
         }
      }

      // With the disableMediaProEvents edition flag set, the page loads as given. Otherwise an
      // events callback parameter is appended to the URL, and an EventWebViewClient that receives
      // this holder serves the page.
      if (eventsDisabled) {
         view.setWebViewClient(new PlainWebViewClient(context, autoPlay, view));
      } else {
         String eventsUrl = StringJoiner2.appendParam(url, "&eventscb=eventsplayer");
         view.setWebViewClient(new EventWebViewClient(this, context, view, autoPlay, eventsUrl));
         url = eventsUrl;
      }

      Log.d("MediaProEvent", " - calllOnUrl: " + url);
      view.loadUrl(url);
   }

   public final void bind(GraphicItem item, com.ue.projects.framework.uecoreeditorial.interfaces.UEVideoFullscreenListener listener, boolean showTitle) {
      String itemUrl = item.url;
      // A null item URL becomes an empty string, so captureParams() later falls back to the
      // request's contentId parameter.
      this.contentUrl = itemUrl == null ? "" : itemUrl;
      Context context = this.getContext();
      String contentUrl = this.contentUrl;
      String embedUrl;
      if (context != null) {
         MasterManager.loadFromPreferences(context);
         String urlTemplate = MasterManager.getCurrentEdition().getUrlMediaPro();
         // Every %s in the edition template, matched case-sensitively, is replaced by the content
         // URL. Without a template or a context, a fixed embed URL with the content URL in its
         // path is used instead.
         if (urlTemplate != null) {
            embedUrl = StringsKt.replace(urlTemplate, "%s", contentUrl, false);
         } else {
            embedUrl = "https://playerclips.laliga.com/embed/" + contentUrl + "?mediaId=YOUR_MEDIA_ID&nonce=YOUR_NONCE&autoplay=false&muted=false";
         }
      } else {
         embedUrl = "https://playerclips.laliga.com/embed/" + contentUrl + "?mediaId=YOUR_MEDIA_ID&nonce=YOUR_NONCE&autoplay=false&muted=false";
      }

      View notif = this.notifLayout;
      // The notice stays hidden when there is no WebView; otherwise its final visibility follows
      // autoPlay further down.
      notif.setVisibility(View.GONE);
      WebView web = this.webView;
      if (web != null) {
         web.setVisibility(View.VISIBLE);
         web.getSettings().setJavaScriptEnabled(true);
         web.getSettings().setDomStorageEnabled(true);
         web.getSettings().setBuiltInZoomControls(false);
         web.getSettings().setSaveFormData(true);
         web.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
         web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
         // Every load goes to the network
         web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            web.setContentCaptureSession(null);
         }

         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            web.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_NO);
         }

         web.getSettings().setGeolocationEnabled(false);
         web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
         web.getSettings().setBlockNetworkImage(false);
         web.getSettings().setLoadsImagesAutomatically(true);
         web.getSettings().setGeolocationEnabled(false);
         web.getSettings().setNeedInitialFocus(false);
         web.getSettings().setSaveFormData(false);
         // getContext() must return an Activity here, or this cast throws ClassCastException.
         web.setWebChromeClient(new com.ue.projects.framework.uecoreeditorial.clients.UEWebChromeClient((Activity)this.getContext(), new TaskCallback(this, listener)));
         Context viewContext = this.getContext();
         boolean autoPlay = this.autoPlay;
         this.loadEmbed(viewContext, web, autoPlay, embedUrl);
         // 16:9 height for the full screen width
         int height = this.getContext().getResources().getDisplayMetrics().widthPixels / 16 * 9;
         ViewParent parent = web.getParent();
         if (parent instanceof LinearLayout) {
            // On a 1080-pixel-wide screen the height is 1080 / 16 * 9 = 67 * 9 = 603 pixels,
            // because the integer division truncates before the multiply.
            web.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            // The parent gets LinearLayout params only when it sits inside a LinearLayout itself,
            // since those params suit only LinearLayout children.
            if (parent.getParent() instanceof LinearLayout) {
               ((LinearLayout)parent).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            }
         }

         notif.setVisibility(autoPlay ? View.VISIBLE : View.GONE);
      }

      View footer = this.footerLayout;
      // The footer shows only when showTitle is set and the item has a non-empty title; every
      // other case hides it.
      if (showTitle) {
         String itemTitle = item.title;
         if (itemTitle != null && !itemTitle.isEmpty()) {
            if (footer != null) {
               footer.setVisibility(View.VISIBLE);
            }

            TextView titleText = this.titleView;
            if (titleText != null) {
               titleText.setText(item.title);
            }
            return;
         }
      }

      if (footer != null) {
         footer.setVisibility(View.GONE);
      }
   }

   /**
    * Each field is filled only while it is empty, so the first request that carries a value wins
    * and later requests cannot overwrite it. contentId prefers the bound content URL over the
    * query parameter.
    */
   public final void captureParams(WebResourceRequest request) {
      if (TextUtils.isEmpty(this.contentId)) {
         if (!TextUtils.isEmpty(this.contentUrl)) {
            this.contentId = this.contentUrl;
         } else {
            this.contentId = request.getUrl().getQueryParameter("contentId");
         }
      }

      if (TextUtils.isEmpty(this.title)) {
         this.title = request.getUrl().getQueryParameter("title2");
      }

      if (TextUtils.isEmpty(this.player)) {
         this.player = request.getUrl().getQueryParameter("player");
      }

      if (TextUtils.isEmpty(this.transactionCode)) {
         this.transactionCode = request.getUrl().getQueryParameter("transactionCode");
      }

   }
}
