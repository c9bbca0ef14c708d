// Stand-in for com.flurry.android.FlurryAgent of the Flurry analytics SDK, which no registry serves. Only the
// called members; it keeps the open sessions and the logged events of this process and sends nothing.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FlurryAgent {

    private static int openSessions;
    private static final List<String> loggedEvents = new ArrayList<>();

    private FlurryAgent() {
    }

    public static synchronized void onStartSession(Context context, String apiKey) {
        openSessions++;
    }

    public static synchronized void onEndSession(Context context) {
        if (openSessions > 0) {
            openSessions--;
        }
    }

    public static synchronized void logEvent(String eventId) {
        if (eventId != null) {
            loggedEvents.add(eventId);
        }
    }

    public static synchronized boolean isSessionActive() {
        return openSessions > 0;
    }

    public static synchronized List<String> getLoggedEvents() {
        return new ArrayList<>(loggedEvents);
    }
}
