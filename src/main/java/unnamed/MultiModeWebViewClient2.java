package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.videos.dailymotion.DailymotionVideoActivity;
import com.ue.projects.framework.videos.dailymotion.components.DMWebVideoView;

/**
 * Mode picks both the behaviour and the target type: 0 a DMWebVideoView, 1 a BaseWebViewActivity,
 * 2 an ads_mobile_sdk.v31. Methods not switched on a mode use the default WebViewClient behaviour.
 */
public final class MultiModeWebViewClient2 extends WebViewClient {
    public final int mode;
    public final Object target;

    public MultiModeWebViewClient2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 1:
                // Mode 1 hides the progress view once loading finishes.
                super.onPageFinished(view, url);
                ((BaseWebViewActivity) target).findViewById(R.id.ue_webview_progress).setVisibility(View.GONE);
                return;
            default:
                super.onPageFinished(view, url);
                return;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                boolean z;
                DMWebVideoView dmWebVideoView = (DMWebVideoView) target;
                Uri parse = Uri.parse(url);
                // Only dmevent URLs carry player events. Any other URL gets the default handling.
                if (parse == null || parse.getScheme() == null || !parse.getScheme().equals("dmevent")) {
                    z = super.shouldOverrideUrlLoading(view, url);
                } else {
                    String queryParameter = parse.getQueryParameter("event");
                    // Autoplay is triggered when the player reports apiready.
                    if (queryParameter != null && queryParameter.equals("apiready") && dmWebVideoView.autoPlay) {
                        dmWebVideoView.callPlayerMethod("play");
                    }
                    // The event parameter must be present, because a switch on a null String
                    // throws NullPointerException.
                    switch (queryParameter) {
                        case "error":
                            parse.getQueryParameter("code");
                            parse.getQueryParameter("title");
                            parse.getQueryParameter("message");
                            dmWebVideoView.error = new DMError(18);
                            break;
                        case "loadedmetadata":
                            dmWebVideoView.error = null;
                            break;
                        case "seeked":
                        case "seeking":
                        case "timeupdate":
                        case "ad_timeupdate":
                            // Double.parseDouble throws if the time parameter is missing or not
                            // numeric.
                            dmWebVideoView.currentTime = Double.parseDouble(parse.getQueryParameter("time"));
                            break;
                        case "durationchange":
                            dmWebVideoView.duration = Double.parseDouble(parse.getQueryParameter("duration"));
                            break;
                        case "fullscreenchange":
                            String queryParameter4 = parse.getQueryParameter("fullscreen");
                            // Fullscreen is on for "true" or "1" and off for any other value.
                            boolean z2 = !queryParameter4.equals("true") ? queryParameter4.equals("1") : true;
                            dmWebVideoView.setFullscreen(z2);
                            break;
                        case "subtitlesavailable":
                            parse.getQueryParameter("subtitles");
                            break;
                        case "progress":
                            Double.parseDouble(parse.getQueryParameter("time"));
                            break;
                        case "qualitychange":
                            parse.getQueryParameter("quality");
                            break;
                        case "qualitiesavailable":
                            parse.getQueryParameter("qualities");
                            break;
                        case "rebuffer":
                            String queryParameter5 = parse.getQueryParameter("rebuffering");
                            boolean z3 = !queryParameter5.equals("true") ? queryParameter5.equals("1") : true;
                            break;
                        case "subtitlechange":
                            parse.getQueryParameter("subtitle");
                            break;
                    }
                    // UI reactions go through the listener, and its delegate target must be a
                    // DailymotionVideoActivity.
                    VideoEventListener listener = dmWebVideoView.eventListener;
                    if (listener != null) {
                        boolean equals = queryParameter.equals("start");
                        Object obj = listener;
                        if (equals) {
                            ((DailymotionVideoActivity) ((TaggedDelegate2) obj).payload).videoView.setControls(false);
                        } else if (queryParameter.equals("play")) {
                            DailymotionVideoActivity dailymotionVideoActivity = (DailymotionVideoActivity) ((TaggedDelegate2) obj).payload;
                            dailymotionVideoActivity.onPlayStarted();
                            dailymotionVideoActivity.pauseButton.setVisibility(View.VISIBLE);
                            dailymotionVideoActivity.playButton.setVisibility(View.GONE);
                        } else if (queryParameter.equals("pause")) {
                            DailymotionVideoActivity dailymotionVideoActivity2 = (DailymotionVideoActivity) ((TaggedDelegate2) obj).payload;
                            dailymotionVideoActivity2.pauseButton.setVisibility(View.GONE);
                            dailymotionVideoActivity2.playButton.setVisibility(View.VISIBLE);
                        } else if (queryParameter.equals("seeking") || queryParameter.equals("timeupdate") || queryParameter.equals("seeked") || queryParameter.equals("ad_timeupdate")) {
                            // Time and duration are truncated to whole units for the seek bar and
                            // multiplied by 1000 for formatTime. For example, 75.9 gives progress
                            // 75 and 75000.
                            int i2 = (int) dmWebVideoView.currentTime;
                            DailymotionVideoActivity dailymotionVideoActivity3 = (DailymotionVideoActivity) ((TaggedDelegate2) obj).payload;
                            dailymotionVideoActivity3.seekBar.setMax((int) dailymotionVideoActivity3.videoView.duration);
                            dailymotionVideoActivity3.seekBar.setProgress(i2);
                            dailymotionVideoActivity3.timeText.setText(dailymotionVideoActivity3.formatTime(i2 * 1000) + " / " + dailymotionVideoActivity3.formatTime(((int) dailymotionVideoActivity3.videoView.duration) * 1000));
                        } else if (queryParameter.equals("video_end")) {
                            ((DailymotionVideoActivity) ((TaggedDelegate2) obj).payload).finish();
                        } else if (queryParameter.equals("error")) {
                            Activity activity = (DailymotionVideoActivity) ((TaggedDelegate2) obj).payload;
                            activity.finish();
                            // The activity is finished before the toast is shown but is still its
                            // context. A length of 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(activity, R.string.dailymotion_error, 0).show();
                        }
                    }
                    // Every dmevent URL is consumed, so the WebView never tries to navigate to it.
                    z = true;
                }
                return z;
            case 1:
                // Mode 1 lets the WebView load every URL itself.
                return false;
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 1:
                request.getUrl().toString();
                return false;
            case 2:
                ((ads_mobile_sdk.v31) target).a.a(request.getUrl());
                return true;
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 1:
                BaseWebViewActivity baseWebViewActivity = (BaseWebViewActivity) target;
                baseWebViewActivity.findViewById(R.id.ue_webview_progress).setVisibility(View.GONE);
                // A failed load hides the progress view and flags the page for reloading.
                baseWebViewActivity.needsReload = true;
                return;
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                return;
        }
    }
}
