package tv.melsadex.sdk.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * Sends the bridge page the scripts that keep its layout in step with the native view: the view
 * data (OBBridge.viewHandler.setViewData) and the dark mode (OBBridge.darkModeHandler.setDarkMode).
 * Scripts go to scriptSink, which runs them in the widget's web view. Layout refreshes resend the
 * last view data after a delay.
 */
public final class WebViewController implements BannerScriptSender {
    public final ScriptSink scriptSink;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private int[] lastViewData;
    private Runnable pollTask;

    public WebViewController(ScriptSink scriptSink) {
        this.scriptSink = scriptSink;
    }

    public void sendScript(String script) {
        scriptSink.send(script);
    }

    public void setViewData(int contentHeight, int scrollHeight, int offset, int viewHeight) {
        lastViewData = new int[]{contentHeight, scrollHeight, offset, viewHeight};
        sendScript("OBBridge.viewHandler.setViewData(" + contentHeight + ", " + scrollHeight + ", " + offset + ", " + viewHeight + ")");
    }

    public void setDarkMode(boolean darkMode) {
        sendScript("OBBridge.darkModeHandler.setDarkMode(" + darkMode + ");");
    }

    /** Resends the last view data after delayMillis, once the new layout has settled. */
    public void refreshLayout(long delayMillis) {
        handler.postDelayed(this::resendViewData, delayMillis);
    }

    /** After an orientation or size change, the page gets the view data again once laid out. */
    public void handleOrientationChangeIfNeeded(long delayMillis) {
        // Nothing to refresh before the first view data was sent.
        if (lastViewData != null) {
            refreshLayout(delayMillis);
        }
    }

    /** Resends the last view data every intervalMillis; a new call replaces the running loop. */
    public void startHeightPolling(long intervalMillis) {
        if (pollTask != null) {
            handler.removeCallbacks(pollTask);
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (pollTask != this) {
                    return;
                }
                resendViewData();
                handler.postDelayed(this, intervalMillis);
            }
        };
        pollTask = task;
        handler.postDelayed(task, intervalMillis);
    }

    public void stopHeightPolling() {
        if (pollTask != null) {
            handler.removeCallbacks(pollTask);
            pollTask = null;
        }
    }

    private void resendViewData() {
        int[] data = lastViewData;
        if (data != null) {
            setViewData(data[0], data[1], data[2], data[3]);
        }
    }
}
