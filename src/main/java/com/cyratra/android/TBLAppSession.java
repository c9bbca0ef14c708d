package com.cyratra.android;

import android.content.Context;

import java.util.UUID;

/**
 * The app session: one id for the life of the process, read by the pages and reports.
 */
public class TBLAppSession {

    public final String sessionId;
    public final long startTimeMillis;

    public TBLAppSession(Context context) {
        sessionId = UUID.randomUUID().toString();
        startTimeMillis = System.currentTimeMillis();
    }
}
