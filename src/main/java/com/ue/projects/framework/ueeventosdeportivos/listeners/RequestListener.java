package com.ue.projects.framework.ueeventosdeportivos.listeners;

/**
 * Answer of a text request of the sports screens: the body, or the error message.
 */
public interface RequestListener {

    void onSuccess(String response);

    void onError(String message);
}
