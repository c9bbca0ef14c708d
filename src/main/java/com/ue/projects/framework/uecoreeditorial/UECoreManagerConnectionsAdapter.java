package com.ue.projects.framework.uecoreeditorial;

import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;

/**
 * Passes the result of a request made through the app's ConnectionDataInterface on to a listener
 * of the menu module, for the bridge UECoreManager gives that module.
 */
public class UECoreManagerConnectionsAdapter implements ConnectionsInterface {

    private final com.ue.projects.framework.uemenu.conectivity.ConnectionsInterface listener;

    public UECoreManagerConnectionsAdapter(com.ue.projects.framework.uemenu.conectivity.ConnectionsInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    @Override
    public void onError(String error) {
        if (listener != null) {
            listener.onError(error);
        }
    }
}
