package com.ue.projects.framework.ueconnectivity.interfaces;

import com.ue.projects.framework.ueconnectivity.datatype.ConnectionResponse;

/**
 * Result of a request made with Connections when the caller wants the whole response.
 */
public interface ConnectionResponseListener {

    void onConnectionSuccess(ConnectionResponse response);

    void onConnectionError(int errorCode);
}
