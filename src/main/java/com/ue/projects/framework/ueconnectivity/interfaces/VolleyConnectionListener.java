package com.ue.projects.framework.ueconnectivity.interfaces;

import com.android.volley.VolleyError;

/**
 * Result of a request made through VolleyConnection whose response is read as text.
 */
public interface VolleyConnectionListener {

    void onSuccess(String response);

    void onError(VolleyError error);
}
