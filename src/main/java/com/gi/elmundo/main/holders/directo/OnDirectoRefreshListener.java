/*
 * Callbacks to trigger a live-event refresh and read or set its refreshed flag.
 */
package com.gi.elmundo.main.holders.directo;

public interface OnDirectoRefreshListener {
    boolean isRefreshed();
    void onDirectoRefresh();
    void setRefreshed(boolean refreshed);
}
