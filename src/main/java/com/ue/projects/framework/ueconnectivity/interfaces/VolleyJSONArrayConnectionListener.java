package com.ue.projects.framework.ueconnectivity.interfaces;

import com.android.volley.VolleyError;

import org.json.JSONArray;

/**
 * Result of a request made through VolleyConnection whose response is a JSON array.
 */
public interface VolleyJSONArrayConnectionListener {

    void onSuccess(JSONArray response);

    void onError(VolleyError error);
}
