package com.ue.projects.framework.uemenu.conectivity;

/**
 * Result of a request of the menu module: the text of the response, or the message of the error.
 */
public interface ConnectionsInterface {

    void onSuccess(String response);

    void onError(String error);
}
