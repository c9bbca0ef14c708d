package com.cyratra.android.global_components.session;

/**
 * Holds the time, in milliseconds, at which the current server-to-server session started. 0 means
 * no session has started yet.
 */
public class TBLSessionHolder {
    public long sessionTimestamp;
}
