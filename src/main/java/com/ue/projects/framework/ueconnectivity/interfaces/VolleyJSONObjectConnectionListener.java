package com.ue.projects.framework.ueconnectivity.interfaces;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Result of a request made through VolleyConnection whose response is a JSON object.
 */
public interface VolleyJSONObjectConnectionListener {

    void onSuccess(JSONObject response);

    void onError(VolleyError error);
}
