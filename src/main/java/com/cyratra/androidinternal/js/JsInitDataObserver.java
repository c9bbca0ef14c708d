package com.cyratra.androidinternal.js;

/**
 * Receives the init data that the page's script sends once it has loaded.
 */
public interface JsInitDataObserver {

    void onData(String data);
}
