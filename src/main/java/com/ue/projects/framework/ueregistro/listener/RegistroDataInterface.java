package com.ue.projects.framework.ueregistro.listener;

/**
 * Common data of the app that the registration requests need; set on UERegistroManager by the app.
 */
public interface RegistroDataInterface {

    /**
     * Id of the service whose additional registration data is checked; empty when the app asks for
     * none.
     */
    String getIdServiceAditionalData();

    /**
     * Registration cookie header of the portal for the subscription and additional-data requests;
     * null or empty when the app has none (a cookie is then built from the login token).
     */
    String getCookies();
}
