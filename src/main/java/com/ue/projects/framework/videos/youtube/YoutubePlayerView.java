/*
 * Builds an HTML page that hosts the YouTube iframe player, loads it into this web view under a
 * chosen origin, and relays the player's events back through a JavaScript object named BRIDGE.
 * setPlayerUrl must come before initialize, because initialize reads mPlayerUrl only while loading
 * the page. initialize stores the listener and chrome client that the Bridge and setFullscreen use
 * later. The page script drives every callback. Each one crosses from the bridge thread to
 * mMainHandler, is turned from text into a STATE or seconds value, and goes to the listener.
 */
package com.ue.projects.framework.videos.youtube;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * A YouTube video played in a web view through the YouTube iframe player API. The player's events
 * come back through a JavaScript bridge and go to a {@link YouTubeListener} on the main thread;
 * the current second is reported every half second while playing.
 */
public class YoutubePlayerView extends WebView {

    /**
     * Log tag used when the bridge receives a player error.
     */
    private static final String TAG = "YoutubePlayerView";
    /**
     * The name is used twice: once to register the bridge and once inside the page script as the
     * global object it calls. Both uses must match, or the script's calls find no object.
     */
    private static final String BRIDGE = "UEYoutubeBridge";
    private static final String DEFAULT_PLAYER_URL = "https://www.youtube.com";

    /** The player states of the iframe API (-1 unstarted, 0 ended, 1 playing, 2 paused, 3 buffering, 5 cued). */
    public enum STATE {
        /**
         * NONE is what toState returns for any code outside the listed ones, such as null, empty
         * text or "4".
         */
        UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, CUED, NONE
    }

    /** The player's events; times in seconds. */
    public interface YouTubeListener {
        void onReady();

        void onStateChange(STATE state);

        void onPlaybackQualityChange(String arg);

        void onPlaybackRateChange(String arg);

        /**
         * Receives the player's error code as text; the bridge has already logged it before this
         * runs.
         */
        void onError(String arg);

        void onApiChange(String arg);

        /**
         * Called while playing with player.getCurrentTime(); text that doesn't parse arrives as 0.
         */
        void onCurrentSecond(double second);

        /**
         * Sent once when the player is ready and again each time the state becomes playing; text
         * that doesn't parse arrives as 0.
         */
        void onDuration(double duration);

        void logs(String s);
    }

    /**
     * Bridge methods run on a WebView background thread, so every listener call is posted through
     * this main-looper handler.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only initialize reads this, so a change takes effect on the next initialize call.
     */
    private String mPlayerUrl;
    private YouTubeListener mListener;
    /**
     * Kept so setFullscreen(false) can close the custom view; it is null when initialize got no
     * chrome client.
     */
    private WebChromeClient mChromeClient;

    public YoutubePlayerView(Context context) {
        super(context);
    }

    public YoutubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YoutubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The page origin the player is loaded from (the master's player url); youtube.com when empty. */
    public void setPlayerUrl(String playerUrl) {
        mPlayerUrl = playerUrl;
    }

    /** Gives the view a 16:9 height for the screen width. */
    public void setAutoPlayerHeight(Context context) {
        // Uses integer arithmetic, e.g. width 1080 gives 1080*9/16 = 607 pixels.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = width * 9 / 16;
            setLayoutParams(params);
        } else {
            // Without layout params the height can't be set yet, so the 16:9 value becomes a
            // minimum height instead.
            setMinimumHeight(width * 9 / 16);
        }
    }

    /**
     * Loads the player for videoId with params; chromeClient handles the player's fullscreen
     * (custom view) requests.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initialize(String videoId, UEYTParams params, WebChromeClient chromeClient, YouTubeListener listener) {
        // The listener is set before the page loads so that the earliest bridge callbacks already
        // find it.
        mListener = listener;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        mChromeClient = chromeClient;
        if (chromeClient != null) {
            setWebChromeClient(chromeClient);
        }
        // Removing first leaves one bridge under the name when initialize runs again; the new
        // object is visible to the page loaded just below.
        removeJavascriptInterface(BRIDGE);
        addJavascriptInterface(new Bridge(), BRIDGE);
        // The base URL becomes the page's origin for the iframe player; a null or empty mPlayerUrl
        // falls back to youtube.com.
        String baseUrl = !TextUtils.isEmpty(mPlayerUrl) ? mPlayerUrl : DEFAULT_PLAYER_URL;
        // Null params fall back to the defaults: autoplay 0, volume 100, quality auto, fullscreen
        // button on.
        loadDataWithBaseURL(baseUrl, buildPage(videoId, params != null ? params : new UEYTParams()),
                "text/html", "utf-8", null);
    }

    /**
     * Leaving full screen closes the chrome client's custom view; entering it asks the player's
     * iframe for full screen, which comes back through the chrome client's onShowCustomView.
     */
    public void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            // The page declares player as a global and sets it only once the iframe API is ready,
            // so before then the check makes this call do nothing.
            evaluateJavascript("if(player){player.getIframe().requestFullscreen();}", null);
        } else if (mChromeClient != null) {
            mChromeClient.onHideCustomView();
        }
    }

    private static String buildPage(String videoId, UEYTParams params) {
        // A null quality is sent to the player as "auto".
        String quality = params.getPlaybackQuality() != null ? params.getPlaybackQuality().name() : "auto";
        // Single quotes are stripped from videoId because it is inlined into a single-quoted
        // script string; a null id becomes empty. State 1 (playing) reports the duration and
        // starts one 500 ms timer, and the !timer check keeps a second one from starting. Any
        // other state clears the timer, so pause then play restarts it. Every value is wrapped in
        // String() because the bridge methods take text.
        return "<!DOCTYPE html><html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>html,body{margin:0;padding:0;background:#000;height:100%;overflow:hidden}"
                + "#player{position:absolute;width:100%;height:100%}</style></head><body>"
                + "<div id=\"player\"></div>"
                + "<script src=\"https://www.youtube.com/iframe_api\"></script>"
                + "<script>"
                + "var player;var timer=null;"
                + "function onYouTubeIframeAPIReady(){player=new YT.Player('player',{width:'100%',height:'100%',"
                + "videoId:'" + (videoId != null ? videoId.replace("'", "") : "") + "',"
                + "playerVars:{autoplay:" + params.getAutoplay() + ",fs:" + params.getEnableFullscreen()
                + ",playsinline:1,rel:0},"
                + "events:{onReady:function(e){e.target.setVolume(" + params.getVolume() + ");"
                + "e.target.setPlaybackQuality('" + quality + "');" + BRIDGE + ".onReady();"
                + BRIDGE + ".onDuration(String(e.target.getDuration()));},"
                + "onStateChange:function(e){" + BRIDGE + ".onStateChange(String(e.data));"
                + "if(e.data==1){" + BRIDGE + ".onDuration(String(player.getDuration()));"
                + "if(!timer){timer=setInterval(function(){" + BRIDGE
                + ".onCurrentSecond(String(player.getCurrentTime()));},500);}}"
                + "else if(timer){clearInterval(timer);timer=null;}},"
                + "onPlaybackQualityChange:function(e){" + BRIDGE + ".onPlaybackQualityChange(String(e.data));},"
                + "onPlaybackRateChange:function(e){" + BRIDGE + ".onPlaybackRateChange(String(e.data));},"
                + "onError:function(e){" + BRIDGE + ".onError(String(e.data));},"
                + "onApiChange:function(e){" + BRIDGE + ".onApiChange(String(e.data));}}});}"
                + "</script></body></html>";
    }

    private static STATE toState(String state) {
        // Null becomes empty text and falls to NONE; surrounding whitespace is ignored, so " 1 "
        // gives PLAYING.
        switch (state != null ? state.trim() : "") {
            case "-1":
                return STATE.UNSTARTED;
            case "0":
                return STATE.ENDED;
            case "1":
                return STATE.PLAYING;
            case "2":
                return STATE.PAUSED;
            case "3":
                return STATE.BUFFERING;
            case "5":
                return STATE.CUED;
            default:
                return STATE.NONE;
        }
    }

    /**
     * Null or unparsable text, such as "abc", gives 0 instead of throwing; "12.5" gives 12.5.
     */
    private static double toSeconds(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0d;
        }
    }

    /** The page's callbacks; they arrive on a background thread and are posted to the main one. */
    private class Bridge {

        @JavascriptInterface
        public void onReady() {
            post(new Runnable() {
                @Override
                public void run() {
                    // mListener is read when the runnable runs on the main thread, not when the
                    // page called.
                    if (mListener != null) mListener.onReady();
                }
            });
        }

        @JavascriptInterface
        public void onStateChange(final String state) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) mListener.onStateChange(toState(state));
                }
            });
        }

        @JavascriptInterface
        public void onPlaybackQualityChange(final String quality) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) mListener.onPlaybackQualityChange(quality);
                }
            });
        }

        @JavascriptInterface
        public void onPlaybackRateChange(final String rate) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) mListener.onPlaybackRateChange(rate);
                }
            });
        }

        @JavascriptInterface
        public void onError(final String error) {
            // Logged right away on the bridge thread, before the listener call is posted.
            Log.e(TAG, "onError: " + error);
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) mListener.onError(error);
                }
            });
        }

        @JavascriptInterface
        public void onApiChange(final String arg) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) mListener.onApiChange(arg);
                }
            });
        }

        @JavascriptInterface
        public void onCurrentSecond(final String second) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) mListener.onCurrentSecond(toSeconds(second));
                }
            });
        }

        @JavascriptInterface
        public void onDuration(final String duration) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) mListener.onDuration(toSeconds(duration));
                }
            });
        }

        /**
         * The handler runs posts in order, so the listener sees events in the order the page sent
         * them.
         */
        private void post(Runnable runnable) {
            mMainHandler.post(runnable);
        }
    }
}
