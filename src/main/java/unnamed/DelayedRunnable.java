package unnamed;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;

public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Runnable target;
    public final float volume;

    public DelayedRunnable(Runnable runnable, float f, int i) {
        this.kind = i;
        this.target = runnable;
        this.volume = f;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                VolumeCallback callback = ((VolumeObserver) ((SwitchRunnable) this.target).target).callback;
                callback.volume = this.volume;
                SessionRegistry registry = callback.session;
                if (registry == null) {
                    registry = SessionRegistry.EMPTY;
                    callback.session = registry;
                }
                Iterator iterator = Collections.unmodifiableCollection(registry.sessions).iterator();
                while (iterator.hasNext()) {
                    SessionContext context = ((AdSession) iterator.next()).context;
                    UtilityHub.KIND_EIGHT.injectOmidCall(context.webView(), "setDeviceVolume", new Object[]{this.volume, context.id});
                }
                return;
            }
            default: {
                ads_mobile_sdk.rh2 state = ((ads_mobile_sdk.lo0) this.target).a.e;
                state.a = this.volume;
                ads_mobile_sdk.ca registry = state.e;
                if (registry == null) {
                    registry = ads_mobile_sdk.ca.c;
                    state.e = registry;
                }
                Iterator iterator = Collections.unmodifiableCollection(registry.b).iterator();
                while (iterator.hasNext()) {
                    WebViewContext context = ((ads_mobile_sdk.ba) iterator.next()).d;
                    WebView view = (WebView) ((ReferenceHolder) context.webViewRef).get();
                    ads_mobile_sdk.fg2.a.a(view, "setDeviceVolume", new Object[]{this.volume, context.id});
                }
                return;
            }
        }
    }
}
