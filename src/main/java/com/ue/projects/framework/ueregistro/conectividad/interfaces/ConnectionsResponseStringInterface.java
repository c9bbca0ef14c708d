package com.ue.projects.framework.ueregistro.conectividad.interfaces;

/**
 * Result of a request of the registration service whose response is read as text; on error, the
 * message to show.
 */
public interface ConnectionsResponseStringInterface {

    void onSuccess(String response);

    void onError(String error);
}
