package com.ue.projects.framework.ueconnectivity.interfaces;

/**
 * Result of a request made with Connections: the body of the response, or the HTTP status (or -1
 * when there was no response).
 */
public interface ConnectionResult {

    void onConnectionSuccess(String result);

    void onConnectionError(int status);
}
