package com.ue.projects.framework.uemenu.conectivity;

import android.content.Context;

/**
 * What the menu module needs from the app: values of the edition's configuration, and text
 * requests.
 */
public interface ConnectionDataInterface {

    /**
     * The configuration value of key, "" when there is none.
     */
    String getConfig(Context context, String key);

    void getStringRequest(String url, boolean utf8Encoding, ConnectionsInterface connectionsInterface);
}
