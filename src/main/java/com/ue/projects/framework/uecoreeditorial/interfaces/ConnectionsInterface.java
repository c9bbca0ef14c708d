package com.ue.projects.framework.uecoreeditorial.interfaces;

/**
 * Result of a request made through the app's ConnectionDataInterface: the text of the response, or
 * the message of the error.
 */
public interface ConnectionsInterface {

    void onSuccess(String response);

    void onError(String error);
}
