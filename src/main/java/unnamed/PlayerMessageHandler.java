/*
 * Runs as a Handler in one of two modes fixed by the constructor, holding its target only through
 * a WeakReference so pending messages do not keep it alive. Mode 0 serves a
 * DailymotionVideoActivity: message 1 hides the overlay and controls, and message 2 is a progress
 * tick that reschedules itself while the controls are visible. Mode 1 serves a TBLWebViewManager
 * on a given Looper and turns messages 231 and 291 into Taboola bridge events. Once the target has
 * been collected, each message does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyratra.android.tblweb.TBLWebViewManager;
import com.ue.projects.framework.videos.dailymotion.DailymotionVideoActivity;

import java.lang.ref.WeakReference;

public final class PlayerMessageHandler extends Handler {

    public final int handlerType;

    public final WeakReference targetRef;

    /**
     * Without a Looper argument, the Handler binds to the calling thread's Looper, so this must be
     * built on a thread that has one.
     */
    public PlayerMessageHandler(DailymotionVideoActivity dailymotionVideoActivity) {
        this.handlerType = 0;
        this.targetRef = new WeakReference(dailymotionVideoActivity);
    }

    @Override
    public final void handleMessage(Message message) {
        int type = this.handlerType;
        Object reference = this.targetRef;
        switch (type) {
            case 0:
                DailymotionVideoActivity dailymotionVideoActivity = (DailymotionVideoActivity) ((WeakReference) reference).get();
                int what = message.what;
                if (what != 1) {
                    if (what != 2) {
                        return;
                    }
                    if (dailymotionVideoActivity != null && dailymotionVideoActivity.controlsView != null && dailymotionVideoActivity.controlsView.getVisibility() == 0) {
                        // The delay aligns the next tick to the next whole second of progress: at
                        // progress 3400 it is 1000 - 400 = 600 ms. The loop stops once the
                        // controls are not VISIBLE (0) or the activity is gone.
                        sendMessageDelayed(obtainMessage(2), 1000 - (dailymotionVideoActivity.progressBar.getProgress() % 1000));
                        return;
                    }
                    return;
                }
                if (dailymotionVideoActivity != null && dailymotionVideoActivity.overlayView != null && dailymotionVideoActivity.controlsView != null) {
                    // 8 is View.GONE.
                    DailymotionVideoActivity.setViewsVisibility(8, dailymotionVideoActivity.overlayView, dailymotionVideoActivity.controlsView);
                    return;
                }
                return;
            // Reached for handlerType 1, set by the Looper constructor.
            default:
                TBLWebViewManager webViewManager = (TBLWebViewManager) ((WeakReference) reference).get();
                if (webViewManager != null) {
                    int bridgeWhat = message.what;
                    if (bridgeWhat != 231) {
                        if (bridgeWhat != 291) {
                            return;
                        }
                        webViewManager.emitTaboolaBridgeEvent("highlightPlacement", message.getData().getString("PLACEMENT_NAME_BUNDLE_KEY"));
                        return;
                    }
                    String placementName = message.getData().getString("PLACEMENT_NAME_BUNDLE_KEY");
                    String propertiesJson = message.getData().getString("WEB_NEW_PROPERTIES_JSON_BUNDLE_KEY");
                    StringBuilder sb = new StringBuilder();
                    sb.append(placementName);
                    sb.append(",");
                    // The bridge payload joins the name and the JSON with a comma, so "feed" and
                    // "{}" give "feed,{}".
                    webViewManager.emitTaboolaBridgeEvent("editProperties", sb.append(propertiesJson).toString());
                    return;
                }
                return;
        }
    }

    public PlayerMessageHandler(Looper looper, TBLWebViewManager tBLWebViewManager) {
        super(looper);
        this.handlerType = 1;
        this.targetRef = new WeakReference(tBLWebViewManager);
    }
}
