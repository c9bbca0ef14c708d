/*
 * Declares the network calls the registration screens make. Each takes a url and reports back
 * through a listener: the string listener for GET, DELETE and object-bodied POST and PUT, and the
 * JSON listener for JSONObject-bodied POST and PUT.
 */
package com.ue.projects.framework.ueregistro.conectividad.interfaces;

import org.json.JSONObject;

import java.util.Map;

/**
 * The app's network access, as the registration module uses it. Bodies given as objects are sent
 * as their json form.
 */
public interface ConnectionDataInterface {

    void getStringRequest(String url, boolean utf8Encoding, ConnectionsResponseStringInterface listener);

    /**
     * Same GET, with extra request headers sent along.
     */
    void getStringRequest(String url, boolean utf8Encoding, Map<String, String> headers, ConnectionsResponseStringInterface listener);

    /**
     * Only this DELETE takes headers.
     */
    void deleteStringRequest(String url, boolean utf8Encoding, Map<String, String> headers, ConnectionsResponseStringInterface listener);

    void postJSONRequest(String url, JSONObject body, boolean utf8Encoding, ConnectionsResponseJSONInterface listener);

    void putJSONRequest(String url, JSONObject body, boolean utf8Encoding, ConnectionsResponseJSONInterface listener);

    void postStringRequest(String url, Object body, ConnectionsResponseStringInterface listener);

    void putStringRequest(String url, Object body, ConnectionsResponseStringInterface listener);
}
