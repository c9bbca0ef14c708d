/*
 * Callback pair signalling success or failure, each carrying no data.
 */
package com.gi.elmundo.main.interfaces;

public interface ImageListener {
    void onSuccess();

    void onError();
}
