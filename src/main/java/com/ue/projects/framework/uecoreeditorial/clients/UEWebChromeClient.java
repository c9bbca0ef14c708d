package com.ue.projects.framework.uecoreeditorial.clients;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.ue.projects.framework.uecoreeditorial.interfaces.UEVideoFullscreenListener;

/**
 * Lets the videos of a web view play in full screen: the player's view is laid over the activity
 * while it is shown, and the listener (when there is one) is told when full screen starts and ends.
 */
public class UEWebChromeClient extends WebChromeClient {

    private final Activity activity;
    private final UEVideoFullscreenListener listener;
    private View customView;
    private CustomViewCallback customViewCallback;
    private int originalOrientation;
    private int originalSystemUiVisibility;

    public UEWebChromeClient(Activity activity, UEVideoFullscreenListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (customView != null) {
            // Only one player can be in full screen; the new one is closed at once.
            callback.onCustomViewHidden();
            return;
        }
        if (activity == null) {
            return;
        }
        customView = view;
        customViewCallback = callback;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        originalSystemUiVisibility = decor.getSystemUiVisibility();
        originalOrientation = activity.getRequestedOrientation();
        decor.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        if (listener != null) {
            listener.setVideoFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        if (customView == null || activity == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.removeView(customView);
        customView = null;
        decor.setSystemUiVisibility(originalSystemUiVisibility);
        activity.setRequestedOrientation(originalOrientation);
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        if (listener != null) {
            listener.setVideoFullscreen(false);
        }
    }

    /** Whether a video is in full screen now. */
    public boolean isFullscreen() {
        return customView != null;
    }
}
