/*
 * Drives an embedded player page held by a GraphicWebViewHolder and turns the page's network
 * traffic into playback tracking. When a page starts, it injects a viewport tag that blocks zoom.
 * When a page finishes, it initialises the type-1 player script, registers the JS bridge, waits
 * for images and schedules follow-up tasks. shouldInterceptRequest only watches requests, and the
 * branch taken depends on holder.playerType: it infers position and seeks from chunk URLs and
 * reports events, records an audio URL, or tells the holder about a play request. Matching links
 * open through the Activity instead of inside the WebView.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.gi.elmundo.main.utils.Utils;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public final class MediaWebViewClient extends WebViewClient {
    public final GraphicWebViewHolder holder;
    /**
     * Supplies the media type, reference and autoplay flag for the type-1 init call, and is also
     * handed to the delayed task and to onItemBound.
     */
    public final EmbedData config;
    public final NewsItem vimeoSource;

    public MediaWebViewClient(GraphicWebViewHolder graphicWebViewHolder, EmbedData embedData, NewsItem vimeo) {
        this.holder = graphicWebViewHolder;
        this.config = embedData;
        this.vimeoSource = vimeo;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        WebView holderWebView = holder.webView;
        // The Handler is built on the main looper, so this task runs on the main thread about one
        // second after the page finishes.
        new Handler(Looper.getMainLooper()).postDelayed(new IndexedTaskRunnable(9, holder, config), 1000L);
        holder.isBound = true;
        if (holder.playerType == 1 && holderWebView != null) {
            int i = config.mediaType;
            String str2;
            // mediaType 1 selects video and 2 selects channel; any other value reaches throw null,
            // which raises a NullPointerException.
            if (i == 1) {
                str2 = "video";
            } else if (i == 2) {
                str2 = "channel";
            } else {
                throw null;
            }
            // For example, mediaType 2, reference abc and autoPlay true pass ('channel', 'abc',
            // true, '') to the page's init function.
            holderWebView.loadUrl(LogUtils.concat5Builder("javascript:initTwitch('", str2, "', '", config.mediaReference, "', ").append(config.autoPlay).append(", '')").toString());
        }
        // The flag lives on the holder and is never reset here, so the bridge is added once per
        // holder, not once per page load, even when the WebView was null at that moment.
        if (!holder.javascriptInterfaceAdded) {
            if (holderWebView != null) {
                holderWebView.addJavascriptInterface(new PageJsBridge(holder), "AndroidInterface");
            }
            holder.javascriptInterfaceAdded = true;
        }
        holder.startHeightAdjustment();
        // The script calls AndroidInterface.onAllImagesLoaded when every image has loaded or
        // failed, or straight away when the page has no images; images already complete are
        // counted before any handlers are attached.
        holderWebView.evaluateJavascript("(function() {  function notifyStable() {    if (window.AndroidInterface && window.AndroidInterface.onAllImagesLoaded) {      window.AndroidInterface.onAllImagesLoaded();    }  }  var imgs = document.images;  var loaded = 0;  if (imgs.length === 0) notifyStable();  for (var i = 0; i < imgs.length; i++) {    if (imgs[i].complete) { loaded++; }    else {      imgs[i].onload = imgs[i].onerror = function() {        loaded++;        if (loaded === imgs.length) notifyStable();      };    }  }  if (loaded === imgs.length) notifyStable();})();", null);
        holderWebView.postDelayed(new DispatchRunnable11(11, holder), 2000L);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        WebView webView2 = holder.webView;
        if (webView2 != null) {
            // Fixes the scale at 1.0 and turns off user zoom by appending the tag to the first
            // head element.
            webView2.loadUrl("javascript:var meta = document.createElement('meta'); meta.setAttribute('name', 'viewport'); meta.setAttribute('content', 'width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no');  if (document.getElementsByTagName('head') != null) { document.getElementsByTagName('head')[0].appendChild(meta); }");
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        String uri = webResourceRequest.getUrl().toString();
        Log.d("GWVViewHolder", "shouldInterceptRequest: ".concat(uri));
        int playerType = holder.playerType;
        if (playerType == 1) {
            try {
                // Decoding first lets the query parameters be read even when the whole URL arrived
                // percent-encoded; on failure the raw URL is kept.
                uri = URLDecoder.decode(uri, StandardCharsets.UTF_8.name());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Holds the event name. A null value can still become seek below, and a value that
            // stays null or empty means nothing is reported.
            String queryParam = GraphicWebViewHolder.getQueryParameter(uri, "ns_st_ev");
            // When all digits, this value is stored in holder.startTime, which the log line labels
            // as duration.
            String startTs = GraphicWebViewHolder.getQueryParameter(uri, "ns_st_cl");
            String assetId = GraphicWebViewHolder.getQueryParameter(uri, "ns_st_ge");
            String dvrLimit = GraphicWebViewHolder.getQueryParameter(uri, "ns_st_ep");
            // Chunk URLs carry the playback position. It is taken from the file name after
            // "chunked/", before its first '.', with "0000" appended.
            if (StringsKt.contains(uri, "/chunked/", false)) {
                // Worked example: a URL ending in chunked/1234.ts splits into a prefix and
                // 1234.ts, whose dot split gives [1234, ts], so segment becomes 12340000.
                List parts = new kotlin.text.Regex("chunked/").split(uri, 0);
                Collection segmentParts = CollectionsKt.emptyList();
                Collection chunkParts;
                // drop trailing empty parts
                trimChunkParts:
                {
                    if (!parts.isEmpty()) {
                        ListIterator iterator = parts.listIterator(parts.size());
                        while (iterator.hasPrevious()) {
                            if (((String) iterator.previous()).length() != 0) {
                                chunkParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                                break trimChunkParts;
                            }
                        }
                    }
                    chunkParts = segmentParts;
                }
                List nameParts = new kotlin.text.Regex("\\.").split(((String[]) chunkParts.toArray(new String[0]))[1], 0);
                if (!nameParts.isEmpty()) {
                    ListIterator iterator = nameParts.listIterator(nameParts.size());
                    while (iterator.hasPrevious()) {
                        if (((String) iterator.previous()).length() != 0) {
                            segmentParts = CollectionsKt.take(nameParts, iterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                // Because 0000 is always appended, segment is never empty; a file name containing
                // non-digits gives position 0.
                String segment = ((String[]) segmentParts.toArray(new String[0]))[0] + "0000";
                if (!TextUtils.isEmpty(segment)) {
                    long segmentPosition;
                    if (TextUtils.isDigitsOnly(segment)) {
                        segmentPosition = Long.parseLong(segment);
                    } else {
                        segmentPosition = 0L;
                    }
                    // a jump forward of more than 11 s or any jump back counts as a seek
                    checkSeek:
                    {
                        long lastPosition;
                        if (holder.hasStarted) {
                            lastPosition = holder.elapsedTime;
                            if (segmentPosition > lastPosition + 11000L) {
                                // Estimates where playback was before the jump: elapsed plus the
                                // time since updateTime, or elapsed alone when updateTime is 0.
                                // For example, elapsed 30000 set 5000 ms ago and a chunk at 50000
                                // exceeds 41000, so lastEventTime becomes 35000.
                                holder.lastEventTime = holder.updateTime != 0L ? Calendar.getInstance().getTimeInMillis() - holder.updateTime + lastPosition : lastPosition;
                                queryParam = "seek";
                                break checkSeek;
                            }
                        }
                        // A backward jump counts as a seek even before hasStarted is set.
                        lastPosition = holder.elapsedTime;
                        if (segmentPosition < lastPosition) {
                            holder.lastEventTime = holder.updateTime != 0L ? Calendar.getInstance().getTimeInMillis() - holder.updateTime + lastPosition : lastPosition;
                            queryParam = "seek";
                        }
                    }
                    holder.elapsedTime = !TextUtils.isEmpty(segment) && TextUtils.isDigitsOnly(segment) ? Long.parseLong(segment) : 0L;
                    holder.updateTime = Calendar.getInstance().getTimeInMillis();
                }
            }
            if (!TextUtils.isEmpty(queryParam)) {
                long length;
                // A missing or non-numeric value gives 0, which leaves holder.startTime unchanged.
                if (!TextUtils.isEmpty(startTs) && startTs != null && TextUtils.isDigitsOnly(startTs)) {
                    length = Long.parseLong(startTs);
                } else {
                    length = 0L;
                }
                // Only the first play goes out as play, and later ones go out as resume, so
                // hasStarted records whether any play was seen.
                if (StringUtils3.isEqual(queryParam, "play")) {
                    if (holder.hasStarted) {
                        queryParam = "resume";
                    } else {
                        holder.hasStarted = true;
                    }
                } else if (StringUtils3.isEqual(queryParam, "pause") && holder.hasStarted && holder.updateTime != 0L) {
                    // Advances the position by the wall time since the last chunk, then clears
                    // updateTime so that a repeated pause cannot add the same interval twice.
                    long lastPosition = holder.elapsedTime;
                    if (lastPosition > 0L) {
                        holder.elapsedTime = Calendar.getInstance().getTimeInMillis() - holder.updateTime + lastPosition;
                        holder.updateTime = 0L;
                    }
                }
                if (length > 0L) {
                    holder.startTime = length;
                }
                // contentId comes from the first request carrying an asset id and is kept after
                // that.
                if (TextUtils.isEmpty(holder.contentId)) {
                    holder.contentId = assetId;
                }
                String currentUrl = holder.currentUrl;
                long position = holder.elapsedTime;
                long duration = holder.startTime;
                StringBuilder builder = new StringBuilder("onEvent: ");
                builder.append(queryParam);
                builder.append(" (pos: ");
                builder.append(position);
                builder.append(" | duration: ").append(duration).append(") - ");
                Log.d("GraphWebViewVH:Twitch", builder.append(currentUrl).toString());
                // A seek is reported as a pause at the estimated pre-jump position followed by a
                // resume at the new chunk position; any other event is sent once with the current
                // position.
                boolean isSeek = StringUtils3.isEqual(queryParam, "seek");
                String url = holder.currentUrl;
                if (!isSeek) {
                    holder.trackEvent(url, queryParam, dvrLimit, holder.contentId, holder.elapsedTime, holder.startTime);
                } else {
                    holder.trackEvent(url, "pause", dvrLimit, holder.contentId, holder.lastEventTime, holder.startTime);
                    holder.trackEvent(holder.currentUrl, "resume", dvrLimit, holder.contentId, holder.elapsedTime, holder.startTime);
                }
            }
        } else if (playerType == 2) {
            try {
                uri = URLDecoder.decode(uri, StandardCharsets.UTF_8.name());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (StringsKt.contains(uri, "traffic.omny.fm", false) && StringsKt.endsWith(uri, "mp3", false)) {
                // Only an mp3 request on the matched host replaces holder.currentUrl; every other
                // request is only logged.
                holder.currentUrl = uri;
            } else {
                Log.d("GraphWebViewVH:Omny", "shouldInterceptRequest: ".concat(uri));
            }
        } else if (playerType == 3) {
            if (StringsKt.contains(uri, "vimeo.play_video", false)) {
                // A request URL containing the play marker makes the holder bind config together
                // with the stored item.
                holder.onItemBound(config, vimeoSource);
            } else {
                StringsKt.contains(uri, "vimeo.finish_video", false);
            }
        } else {
            Log.d("GraphWebViewVH:Other", "shouldInterceptRequest: ".concat(uri));
        }
        // Every branch ends here with the default WebViewClient result, so requests load unchanged
        // and this method only observes them.
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String urlString = webResourceRequest.getUrl().toString();
        // Matching URLs are opened through the holder's Activity and the WebView stays where it
        // is. True is returned even when the context is not an Activity, so in that case the link
        // goes nowhere.
        if (StringsKt.contains(urlString, "desktop-redirect=true", false) || StringsKt.contains(urlString, "https://www.twitch.tv/", false)) {
            if (holder.getContext() instanceof Activity) {
                Utils.openURL((Activity) holder.getContext(), urlString);
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
