/*
 * Passes foreground, background and play/pause changes to Comscore. onReady marks the UX active
 * and resumes sessions held in state 4. onFailed marks the UX inactive and pauses sessions in
 * state 3 (moving them to 4) or state 6 (moving them to 7). startAnalytics reads config, so config
 * must be set before it is called. Every session lives in the shared static
 * ComscoreSessions.sessions map.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.comscore.Analytics;
import com.comscore.ClientConfiguration;
import com.comscore.Configuration;
import com.comscore.PublisherConfiguration;
import com.comscore.streaming.StreamingAnalytics;

import java.util.HashMap;

// Comscore Analytics Plugin
public final class ComscoreAnalyticsTracker implements PluginCallbacks, AnalyticsStarter, AppLifecycleListener {
    public AnalyticsConfig config;
    
    @Override
    public final void onReady() {
        Analytics.notifyUxActive();
        for (ComscoreSession session : ComscoreSessions.sessions.values()) {
            // Only state 4, the ad pause set by onFailed, resumes here. A session left in state 7
            // by a video pause stays paused.
            if (session.state == 4) {
                Log.d("Analitica[ " + session.adapter.appId + " ]", "Activity Ad Play");
                session.analytics.notifyPlay();
                session.state = 3;
            }
        }
    }

    @Override
    public final void onFailed() {
        Analytics.notifyUxInactive();
        for (ComscoreSession session : ComscoreSessions.sessions.values()) {
            int state = session.state;
            StreamingAnalytics analytics = session.analytics;
            String name = session.adapter.appId;
            
            if (state == 3) {
                Log.d("Analitica[ " + name + " ]", "Activity Adv pause");
                analytics.notifyPause();
                // The local copy changes too, so the state 6 check below sees 4. A session paused
                // from 3 is therefore never paused a second time in the same pass.
                state = 4;
                session.state = state;
            }
            if (state == 6) {
                Log.d("Analitica[ " + name + " ]", "Activity Video Pause");
                analytics.notifyPause();
                session.state = 7;
            }
        }
    }

    @Override
    public final void startAnalytics(Context context, String c2Key) {
        // c2Key goes under cs_ucfr and the configured app name under ns_ap_an, and this map
        // becomes the publisher's variables.
        HashMap<String, String> globalVars = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair<>("cs_ucfr", c2Key));
        globalVars.put("ns_ap_an", this.config.appName);
        
        ClientConfiguration.Builder<PublisherConfiguration.Builder, PublisherConfiguration> builder = new PublisherConfiguration.Builder();
        builder.b();
        PublisherConfiguration.Builder publisherBuilder = builder.a(globalVars);
        PublisherConfiguration pub = new PublisherConfiguration(publisherBuilder);
        
        Configuration configuration = Analytics.a;
        configuration.d(pub);
        configuration.j(this.config.appName);
        configuration.l();
        
        Analytics.e(context.getApplicationContext());
    }
}
