/*
 * Holds the home page config requested at construction and tells registered listeners whether it
 * is ready or failed. The constructor starts the request with a callback bound to this holder, so
 * results arrive later through that callback.
 */
package unnamed;

import android.content.pm.PackageInfo;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

public final class HomePageConfigHolder {
    public static final int DEFAULT_VALUE = 0;
    public final String packageName;
    public final ConcurrentLinkedQueue listeners;
    public JSONObject config;
    public int refreshInterval = 60;
    public boolean loaded = false;
    public int status = -1;

    public HomePageConfigHolder(ConfigClient transport, PackageInfo packageInfo) {
        // Null when no package info is given.
        this.packageName = packageInfo != null ? packageInfo.packageName : null;
        // A concurrent queue lets listeners be added while a notification is iterating, without
        // ConcurrentModificationException.
        this.listeners = new ConcurrentLinkedQueue();
        transport.request(new ConfigRequestCallback(this, transport));
    }

    public final void notifyError(String error) {
        Iterator it = listeners.iterator();
        while (it.hasNext())
            ((HomePageConfigListener) it.next()).onError(error);
    }

    public final void notifyConfigReady() {
        // A null config turns the ready notice into an error for every listener.
        if (config != null) {
            Iterator it = listeners.iterator();
            while (it.hasNext())
                ((HomePageConfigListener) it.next()).onConfigReady();
        } else {
            notifyError("Unable to extract HomePage config");
        }
    }
}
