/*
 * Supplies session info, reusing a valid session the caller passes in or one held in memory, and
 * otherwise starting a single server request that all waiting callbacks share.
 */
package unnamed;

import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.global_components.eventsmanager.TBLSessionInfo;
import com.cyratra.android.global_components.network.TBLNetworkManager;

import java.util.ArrayList;

public final class SessionProvider2 {
    public static final int STATE_IDLE = 0;
    public TBLNetworkManager networkManager;
    /**
     * Callbacks waiting for the server session; every call that needs a download adds its callback
     * here, before the request starts or while it runs.
     */
    public ArrayList pendingListeners;
    public TBLSessionInfo session;
    public boolean downloading;

    public final synchronized void getSession(TBLPublisherInfo publisherInfo, TBLSessionInfo callingSession, SessionCallback callback) {
        if (callingSession != null && callingSession.isValid()) {
            Logger4.log("sqe", "getSession | Using calling session info in memory.");
            callback.onSession(callingSession);
        } else if (session == null || !session.isValid()) {
            pendingListeners.add(callback);
            // The downloading flag stops a second request from starting; because the method is
            // synchronized on the instance, two callers cannot both see the flag unset.
            if (downloading) {
                Logger4.log("sqe", "getSessionFromServer | Currently downloading, adding listener.");
            } else {
                Logger4.log("sqe", "getSessionFromServer | Fetching session info from server...");
                downloading = true;
                networkManager.getEventsManagerHandler().getSessionInfo(publisherInfo, new SessionResponseHandler(this));
            }
        } else {
            Logger4.log("sqe", "getSession | Using downloaded session info (existing session in memory).");
            callback.onSession(session);
        }
    }
}
