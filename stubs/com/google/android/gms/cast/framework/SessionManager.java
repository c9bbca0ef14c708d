// Stand-in for Google Cast's com.google.android.gms.cast.framework.SessionManager (not served by Maven
// Central): only the members the Dailymotion player SDK calls. No session is ever started here.
package com.google.android.gms.cast.framework;

public class SessionManager {
    public CastSession getCurrentCastSession() {
        return null;
    }
}
