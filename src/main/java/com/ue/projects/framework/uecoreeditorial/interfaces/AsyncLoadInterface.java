package com.ue.projects.framework.uecoreeditorial.interfaces;

/**
 * Told when a load done in the background has finished, well or not.
 */
public interface AsyncLoadInterface {

    void onSuccess();

    void onError();
}
