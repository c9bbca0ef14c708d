package unnamed;

import com.google.ads.interactivemedia.v3.impl.data.AdsRenderingSettingsImpl;

import java.util.List;

public final class AdsManagerLoadedAction implements AdsListener {
    public final AdsManager2 adsManager;
    public final ListenerA listenerA;
    public final ListenerB listenerB;

    public AdsManagerLoadedAction(AdsManager2 adsManager, ListenerA listenerA, ListenerB listenerB) {
        this.adsManager = adsManager;
        this.listenerA = listenerA;
        this.listenerB = listenerB;
    }

    @Override
    public final void accept(AdsEvent event) {
        AdsLoadedSession adsLoadedSession = (AdsLoadedSession) event.target;
        // The event target replaces any earlier handler, even when it is null.
        this.adsManager.adPlaybackHandler = adsLoadedSession;

        if (adsLoadedSession != null) {
            MessageQueue messageQueue = adsLoadedSession.messageQueue;
            ((List) messageQueue.items).add(this.listenerA);
        }

        // Re-read from the field and cast to AdsRendererImpl; any other AdRenderer implementation
        // throws ClassCastException.
        AdRenderer adPlaybackHandler = this.adsManager.adPlaybackHandler;
        if (adPlaybackHandler != null) {
            AdsRendererImpl adRendererImpl = (AdsRendererImpl) adPlaybackHandler;
            adRendererImpl.listeners.add(this.listenerB);
        }

        AdSessionManager adSessionManager = AdSessionManager.getInstance();
        // getClass() throws NullPointerException if no instance is returned.
        adSessionManager.getClass();

        AdsRenderingSettingsImpl adsRenderingSettingsImpl = new AdsRenderingSettingsImpl();
        // A 10,000 ms load-video timeout, applied after both listeners are registered.
        adsRenderingSettingsImpl.setLoadVideoTimeout(10000);

        AdRenderer adPlaybackHandler2 = this.adsManager.adPlaybackHandler;
        if (adPlaybackHandler2 != null) {
            AdsRendererImpl adRendererImpl2 = (AdsRendererImpl) adPlaybackHandler2;
            adRendererImpl2.applySettings(adsRenderingSettingsImpl);
        }
    }

}
