package com.ue.projects.framework.ueregistro.conectividad.interfaces;

import org.json.JSONObject;

/**
 * Result of a request of the registration service whose response is a JSON object; on error, the
 * message to show.
 */
public interface ConnectionsResponseJSONInterface {

    void onSuccess(JSONObject response);

    void onError(String error);
}
