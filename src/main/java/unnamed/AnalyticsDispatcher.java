/*
 * Fans player and page events out to a shared listener list and to a separately initialized stream
 * tracker. Each playback method walks the list, casts every entry to BaseCallback, and for
 * comscore listeners reads or updates a shared session map keyed by video id, moving the session's
 * numeric state. Most of them then call trackStream when UEGfkManager reports it is initialized.
 * The pause and stop lookups do nothing when no session exists for the id, so a session is
 * expected to be started first through recordEvent or recordEventWithCallback. Page views go only
 * to CallbackMarker listeners, which push events to the Cxense client.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;
import com.ue.projects.framework.ueanalitica.utils.AdvType;
import com.ue.projects.framework.ueanalitica.utils.MaxSizeHashMap;

import io.piano.android.cxense.model.Event;
import io.piano.android.cxense.model.PageViewEvent;

import java.util.ArrayList;

public final class AnalyticsDispatcher {

    public static final AnalyticsDispatcher INSTANCE = new AnalyticsDispatcher();
    /**
     * Raw list kept in registration order and shared by every dispatch loop, with no
     * synchronization. Each loop casts entries to BaseCallback, so anything added here must be one
     * or that cast throws.
     */
    public final ArrayList listeners = new ArrayList();

    /**
     * Returns the installed versionName. It returns null for a null context or when the package
     * lookup throws, for example with NameNotFoundException.
     */
    public static String getAppVersion(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Skips a listener already present by equals, so registering the same callback twice still
     * dispatches once per event.
     */
    public final void addListener(PluginCallbacks pluginCallbacks) {
        if (!this.listeners.contains(pluginCallbacks)) {
            this.listeners.add(pluginCallbacks);
        }
    }

    /**
     * Scans in registration order and returns the first AnalyticsTracker3, or null when none is
     * registered or the list is empty.
     */
    public final AnalyticsTracker3 findFirstTracker() {
        for (int i = 0; i < this.listeners.size(); i++) {
            if (this.listeners.get(i) instanceof AnalyticsTracker3) {
                return (AnalyticsTracker3) this.listeners.get(i);
            }
        }
        return null;
    }

    public final void pingListeners() {
        for (int i = 0; i < this.listeners.size(); i++) {
            // Only reads each entry; no callback is made.
            this.listeners.get(i);
        }
    }

    /**
     * Calls onFailed on each PluginCallbacks listener. The size is read once, so a listener added
     * during the loop is not visited.
     */
    public final void startAll() {
        int size = this.listeners.size();
        for (int i = 0; i < size; i++) {
            BaseCallback listener = (BaseCallback) this.listeners.get(i);
            if (listener instanceof PluginCallbacks) {
                ((PluginCallbacks) listener).onFailed();
            }
        }
    }

    /**
     * Calls onReady on each PluginCallbacks listener, in registration order.
     */
    public final void stopAll() {
        int size = this.listeners.size();
        for (int i = 0; i < size; i++) {
            BaseCallback listener = (BaseCallback) this.listeners.get(i);
            if (listener instanceof PluginCallbacks) {
                ((PluginCallbacks) listener).onReady();
            }
        }
    }

    /**
     * Ends the ad for videoId's session whatever its current state and sets state 5; a missing
     * session is skipped. The stream call then goes out with 2 as its first int, an empty section
     * and true as its last argument.
     */
    public final void stopAdvert(Context context, String videoId, long duration, long position) {
        int size = this.listeners.size();
        for (int i = 0; i < size; i++) {
            BaseCallback listener = (BaseCallback) this.listeners.get(i);
            if (listener instanceof ComscoreAnalyticsTracker) {
                ((ComscoreAnalyticsTracker) listener).getClass();
                ComscoreSession session = ComscoreSessions.sessions.get(videoId);
                if (session != null) {
                    Log.d("Analitica[ " + videoId + " ]", "Adv stop");
                    session.analytics.notifyEnd();
                    session.state = 5;
                }
            }
        }
        LazyInstance lazy = GfkManager.PLAYER_FACTORY;
        // The stream tracker is called outside the listener loop, so it still runs when no
        // comscore listener is registered.
        if (com.ue.projects.framework.ueanalitica.gfk.UEGfkManager.Companion.getInstance().isInitialized()) {
            com.ue.projects.framework.ueanalitica.gfk.UEGfkManager.Companion.getInstance().trackStream(context, 2, videoId, "", "", Long.valueOf(duration), position, Boolean.FALSE, false, true);
        }
    }

    /**
     * Acts only on a session in state 3 and moves it to 4, so a repeated pause notifies once. Any
     * other state, or a missing session, is left alone. Unlike the other playback methods, nothing
     * is sent to the stream tracker.
     */
    public final void pauseAdvert(String videoId) {
        int size = this.listeners.size();
        for (int i = 0; i < size; i++) {
            BaseCallback listener = (BaseCallback) this.listeners.get(i);
            if (listener instanceof ComscoreAnalyticsTracker) {
                ((ComscoreAnalyticsTracker) listener).getClass();
                ComscoreSession session = ComscoreSessions.sessions.get(videoId);
                if (session != null && session.state == 3) {
                    // The log tag uses the session adapter's appId, not videoId.
                    Log.d("Analitica[ " + session.adapter.appId + " ]", "Adv pause");
                    session.analytics.notifyPause();
                    session.state = 4;
                }
            }
        }
    }

    /**
     * Starts the ad through withSession with an adPlay operation built from the id, the duration
     * and adPosition2. The section, playedPosition and fullscreen values go only to the stream
     * tracker.
     */
    public final void startAdvert(Context context, String videoId, String section, long duration, long playedPosition, boolean fullscreen, AdvType adPosition2) {
        int size = this.listeners.size();
        for (int i = 0; i < size; i++) {
            BaseCallback listener = (BaseCallback) this.listeners.get(i);
            if (listener instanceof ComscoreAnalyticsTracker) {
                ((ComscoreAnalyticsTracker) listener).getClass();
                MaxSizeHashMap sessions = ComscoreSessions.sessions;
                // The duration is boxed here and carried in the start data with the id and the
                // ad position.
                Long position = duration;
                AdStartData adStartData = new AdStartData();
                adStartData.id = videoId;
                adStartData.position = position;
                adStartData.adPosition = adPosition2;
                ComscoreSessions.withSession(videoId, ComscoreSessionOperation.adPlay(adStartData));
            }
        }
        LazyInstance lazy = GfkManager.PLAYER_FACTORY;
        if (com.ue.projects.framework.ueanalitica.gfk.UEGfkManager.Companion.getInstance().isInitialized()) {
            // The ad calls pass true as the last argument; the media calls pass false.
            com.ue.projects.framework.ueanalitica.gfk.UEGfkManager.Companion.getInstance().trackStream(context, 0, videoId, section, "", Long.valueOf(duration), playedPosition, fullscreen, false, true);
        }
    }

    /**
     * Sends a Piano pageview with str as its location only when str is non-empty, str2 is non-null
     * and str does not contain "/appdefault" (case-sensitive). Each CallbackMarker listener
     * triggers its own send, so two such listeners send the same page view twice.
     */
    public final void trackPageView(String str, String str2) {
        if (!TextUtils.isEmpty(str)) {
            int size = this.listeners.size();
            for (int i = 0; i < size; i++) {
                BaseCallback listener = (BaseCallback) listeners.get(i);
                if (listener instanceof CallbackMarker) {
                    CallbackMarker callbackMarker = (CallbackMarker) listener;
                    if (str2 != null && str != null) {
                        try {
                            if (!kotlin.text.StringsKt.contains(str, "/appdefault", false)) {
                                Log.d("UEPianoTracker", "Piano pageview tracking - " + str);
                                PageViewEvent.Builder builder = new PageViewEvent.Builder();
                                builder.location(str);
                                // This exception is thrown inside the try, so a missing client
                                // ends up in the catch below and is only logged.
                                if (CxenseClient.instance == null) {
                                    throw new IllegalStateException("The Cxense SDK is not initialized! Make sure to call `AppInitializer.getInstance(context).initializeComponent(CxSdkInitializer::class.java)` before calling other methods.");
                                }
                                CxenseClient sdk = CxenseClient.instance;
                                sdk.getClass();
                                CxenseEventQueue clickHandler = (CxenseEventQueue) sdk.dispatcher.getValue();
                                // Queues the built event on the client's executor; the flush task
                                // is submitted to the same executor right after it.
                                clickHandler.executor.execute(new DispatchRunnable2(7, clickHandler, new Event[]{builder.build()}));
                                if (CxenseClient.instance == null) {
                                    throw new IllegalStateException("The Cxense SDK is not initialized! Make sure to call `AppInitializer.getInstance(context).initializeComponent(CxSdkInitializer::class.java)` before calling other methods.");
                                }
                                CxenseClient sdk2 = CxenseClient.instance;
                                sdk2.getClass();
                                CxenseEventQueue clickHandler2 = (CxenseEventQueue) sdk2.dispatcher.getValue();
                                clickHandler2.executor.execute(clickHandler2.flushTask);
                            }
                        } catch (Exception e) {
                            // Any failure is logged and the loop moves on to the next listener.
                            Log.d("UEPianoTracker", "Error al enviar el pageview a Piano " + e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only on a session in state 6 and moves it to 7. The stream call uses 1 as its first int
     * and passes a null duration.
     */
    public final void pauseMedia(Context context, String videoId, String section, long position) {
        int size = this.listeners.size();
        for (int i = 0; i < size; i++) {
            BaseCallback listener = (BaseCallback) this.listeners.get(i);
            if (listener instanceof ComscoreAnalyticsTracker) {
                ((ComscoreAnalyticsTracker) listener).getClass();
                ComscoreSession session = ComscoreSessions.sessions.get(videoId);
                if (session != null && session.state == 6) {
                    Log.d("Analitica[ " + videoId + " ]", "Media Pause");
                    session.analytics.notifyPause();
                    session.state = 7;
                }
            }
        }
        LazyInstance lazy = GfkManager.PLAYER_FACTORY;
        if (com.ue.projects.framework.ueanalitica.gfk.UEGfkManager.Companion.getInstance().isInitialized()) {
            com.ue.projects.framework.ueanalitica.gfk.UEGfkManager.Companion.getInstance().trackStream(context, 1, videoId, section, "", null, position, Boolean.FALSE, false, false);
        }
    }

    /**
     * The order matters: stopMedia runs first, so the session is still in the map when its end is
     * notified. Removing it first would leave stopMedia nothing to find.
     */
    public final void stopAndRemoveMedia(Context context, String videoId, String section, long duration, long position) {
        stopMedia(context, videoId, section, duration, position);
        int size = this.listeners.size();
        for (int i = 0; i < size; i++) {
            BaseCallback listener = (BaseCallback) this.listeners.get(i);
            if (listener instanceof ComscoreAnalyticsTracker) {
                ((ComscoreAnalyticsTracker) listener).getClass();
                // Runs once per comscore listener; later passes find the id already gone.
                ComscoreSessions.sessions.remove(videoId);
            }
        }
    }

    /**
     * Ends the session unless it is already in state 8, so repeated stops notify the end only
     * once.
     */
    public final void stopMedia(Context context, String videoId, String section, long duration, long position) {
        int size = this.listeners.size();
        for (int i = 0; i < size; i++) {
            BaseCallback listener = (BaseCallback) this.listeners.get(i);
            if (listener instanceof ComscoreAnalyticsTracker) {
                ((ComscoreAnalyticsTracker) listener).getClass();
                ComscoreSession session = ComscoreSessions.sessions.get(videoId);
                if (session != null && session.state != 8) {
                    Log.d("Analitica[ " + videoId + " ]", "Media stop");
                    session.analytics.notifyEnd();
                    session.state = 8;
                }
            }
        }
        LazyInstance lazy = GfkManager.PLAYER_FACTORY;
        if (com.ue.projects.framework.ueanalitica.gfk.UEGfkManager.Companion.getInstance().isInitialized()) {
            // The stream call is made on every stop, even when the session was already in state 8
            // or is missing.
            com.ue.projects.framework.ueanalitica.gfk.UEGfkManager.Companion.getInstance().trackStream(context, 2, videoId, section, "", Long.valueOf(duration), position, Boolean.FALSE, false, false);
        }
    }

    /**
     * Builds playback info from the arguments and the tracker's configured appName, then starts a
     * session. Unlike recordEventWithCallback, it issues no videoPlay and makes no stream call.
     */
    public final void recordEvent(String videoId, String title, String videoPath, long j, String category, boolean isLive) {
        int size = this.listeners.size();
        for (int i = 0; i < size; i++) {
            BaseCallback listener = (BaseCallback) this.listeners.get(i);
            if (listener instanceof ComscoreAnalyticsTracker) {
                ComscoreAnalyticsTracker comscoreAnalyticsTracker = (ComscoreAnalyticsTracker) listener;
                comscoreAnalyticsTracker.getClass();
                MaxSizeHashMap sessions = ComscoreSessions.sessions;
                ComscoreSessions.startSession(ComscoreSessions.createPlaybackInfo(videoId, comscoreAnalyticsTracker.config.appName, title, videoPath, j, category, isLive));
            }
        }
    }

    /**
     * Starts a session as recordEvent does, then plays it with videoPlay keyed by the built
     * metadata's appId. The stream call takes videoPath as its section, j as the duration and j2
     * as the position.
     */
    public final void recordEventWithCallback(Context context, String videoId, String title, String videoPath, long j, long j2, boolean fullscreen, String category, boolean isLive) {
        int size = this.listeners.size();
        for (int i = 0; i < size; i++) {
            BaseCallback listener = (BaseCallback) this.listeners.get(i);
            if (listener instanceof ComscoreAnalyticsTracker) {
                ComscoreAnalyticsTracker comscoreAnalyticsTracker = (ComscoreAnalyticsTracker) listener;
                comscoreAnalyticsTracker.getClass();
                MaxSizeHashMap sessions = ComscoreSessions.sessions;
                SessionRecord metadata = ComscoreSessions.createPlaybackInfo(videoId, comscoreAnalyticsTracker.config.appName, title, videoPath, j, category, isLive);
                ComscoreSessions.startSession(metadata);
                String id = metadata.appId;
                // A null appId falls back to the empty-string key, so the lookup still runs.
                if (id == null) {
                    id = "";
                }
                ComscoreSessions.withSession(id, ComscoreSessionOperation.videoPlay());
            }
        }
        LazyInstance lazy = GfkManager.PLAYER_FACTORY;
        if (com.ue.projects.framework.ueanalitica.gfk.UEGfkManager.Companion.getInstance().isInitialized()) {
            com.ue.projects.framework.ueanalitica.gfk.UEGfkManager.Companion.getInstance().trackStream(context, 0, videoId, videoPath, "", Long.valueOf(j), j2, fullscreen, false, false);
        }
    }

    /**
     * Resumes the session for videoId; any check on the session's state is left to the resume
     * operation.
     */
    public final void trackContentView(Context context, String videoId, String section, long duration, long position, boolean fullscreen) {
        int size = this.listeners.size();
        for (int i = 0; i < size; i++) {
            BaseCallback listener = (BaseCallback) this.listeners.get(i);
            if (listener instanceof ComscoreAnalyticsTracker) {
                ((ComscoreAnalyticsTracker) listener).getClass();
                ComscoreSessions.withSession(videoId, ComscoreSessionOperation.resume());
            }
        }
        LazyInstance lazy = GfkManager.PLAYER_FACTORY;
        if (com.ue.projects.framework.ueanalitica.gfk.UEGfkManager.Companion.getInstance().isInitialized()) {
            com.ue.projects.framework.ueanalitica.gfk.UEGfkManager.Companion.getInstance().trackStream(context, 0, videoId, section, "", Long.valueOf(duration), position, fullscreen, false, false);
        }
    }

    /**
     * Only comscore sessions see the new position; the stream tracker gets no update here.
     */
    public final void setPosition(long position, String videoId) {
        int size = this.listeners.size();
        for (int i = 0; i < size; i++) {
            BaseCallback listener = (BaseCallback) this.listeners.get(i);
            if (listener instanceof ComscoreAnalyticsTracker) {
                ComscoreAnalyticsTracker comscoreAnalyticsTracker = (ComscoreAnalyticsTracker) listener;
                comscoreAnalyticsTracker.getClass();
                // Hands the new position to the session keyed by videoId. Nothing happens without a
                // comscore listener.
                ComscoreSessions.withSession(videoId, ComscoreSessionOperation.seek(position));
            }
        }
    }
}
