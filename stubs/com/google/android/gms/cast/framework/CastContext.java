// Stand-in for Google Cast's com.google.android.gms.cast.framework.CastContext (play-services-cast-framework,
// not served by Maven Central): only the members the Dailymotion player SDK calls. No cast device is
// reachable here, so its session manager never has a session.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
    private static CastContext sharedInstance;
    private final SessionManager sessionManager = new SessionManager();

    private CastContext() {
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
