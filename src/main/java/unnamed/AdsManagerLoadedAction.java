/*
 * Handles the IMA loader's ads-loaded callback. It stores the delivered ads manager on the
 * VideoCell, attaches the error and event listeners to it, and initializes it with rendering
 * settings that set a 10-second video load timeout. Each later step reads the cell's field again,
 * so a null manager skips all three calls.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

public final class AdsManagerLoadedAction implements AdsLoader.AdsLoadedListener {
    public final VideoCell adsManager;
    public final AdErrorEvent.AdErrorListener listenerA;
    public final AdEvent.AdEventListener listenerB;

    public AdsManagerLoadedAction(VideoCell adsManager, AdErrorEvent.AdErrorListener listenerA, AdEvent.AdEventListener listenerB) {
        this.adsManager = adsManager;
        this.listenerA = listenerA;
        this.listenerB = listenerB;
    }

    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        AdsManager adsLoadedSession = event.getAdsManager();
        // The manager is stored before any null check, so a null result from the event replaces
        // whatever handler the cell held before.
        this.adsManager.adPlaybackHandler = adsLoadedSession;

        if (adsLoadedSession != null) {
            adsLoadedSession.addAdErrorListener(this.listenerA);
        }

        // Re-read from the field.
        AdsManager adPlaybackHandler = this.adsManager.adPlaybackHandler;
        // Each step reads the cell's field rather than the local, so it acts on whatever the cell
        // holds at that moment.
        if (adPlaybackHandler != null) {
            adPlaybackHandler.addAdEventListener(this.listenerB);
        }

        ImaSdkFactory adSessionManager = ImaSdkFactory.getInstance();
        // The result is discarded; the call only throws NullPointerException if the factory
        // instance is null.
        adSessionManager.getClass();

        AdsRenderingSettings adsRenderingSettingsImpl = adSessionManager.createAdsRenderingSettings();
        // The timeout is in milliseconds, so 10000 gives the ad video 10 seconds to load.
        adsRenderingSettingsImpl.setLoadVideoTimeout(10000);

        AdsManager adPlaybackHandler2 = this.adsManager.adPlaybackHandler;
        if (adPlaybackHandler2 != null) {
            // Both listeners are attached before init, so they are in place when the manager
            // starts working with these settings.
            adPlaybackHandler2.init(adsRenderingSettingsImpl);
        }
    }

}
