// Stand-in for Google Cast's com.google.android.gms.cast.framework.CastSession (not served by Maven
// Central): only the members the Dailymotion player SDK calls.
package com.google.android.gms.cast.framework;

public class CastSession {
    public boolean isConnected() {
        return false;
    }
}
