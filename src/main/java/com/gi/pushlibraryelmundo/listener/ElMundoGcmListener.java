/*
 * Receives exactly one outcome for each ElMundoGcmManager.register call given a listener.
 */
package com.gi.pushlibraryelmundo.listener;

public interface ElMundoGcmListener {
	void onSuccess();
	void onFail();
}
