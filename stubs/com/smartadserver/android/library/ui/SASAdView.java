// Stand-in for com.smartadserver.android.library.ui.SASAdView (Smart AdServer SDK), which no
// registry serves: the ad view with its listener types. No ad is served: loadAd reports a failure
// to the response handler.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.smartadserver.android.library.model.SASAdElement;

import java.util.ArrayList;
import java.util.List;

public class SASAdView extends RelativeLayout {

    public interface AdResponseHandler {
        void adLoadingCompleted(SASAdElement adElement);

        void adLoadingFailed(Exception exception);
    }

    public interface OnStateChangeListener {
        void onStateChanged(StateChangeEvent event);
    }

    public interface MessageHandler {
        void handleMessage(String message);
    }

    public static class StateChangeEvent {
        private final int type;

        public StateChangeEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Listeners are only stored and never called in this stub, while the real view notifies them
     * as its state changes.
     */
    private final List<OnStateChangeListener> stateChangeListeners = new ArrayList<>();
    private MessageHandler messageHandler;
    private View loaderView;

    public SASAdView(Context context) {
        super(context);
    }

    public void setLoaderView(View loaderView) {
        this.loaderView = loaderView;
    }

    public void addStateChangeListener(OnStateChangeListener listener) {
        stateChangeListeners.add(listener);
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    /**
     * Site, format, master and target are ignored and no request is made, whereas the real SDK
     * fetches an ad for them.
     */
    public void loadAd(int siteId, String pageId, int formatId, boolean master, String target, AdResponseHandler handler) {
        if (handler != null) {
            handler.adLoadingFailed(new Exception("No ad available for page " + pageId));
        }
    }
}
