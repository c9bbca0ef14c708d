// Stand-in for com.comscore.Configuration of the comScore Android analytics SDK (com.comscore:android-analytics), which
// no registry serves. Only the members the project calls, under the shrunk names its callers use; it keeps the
// configuration and sends nothing.
package com.comscore;

import java.util.ArrayList;
import java.util.List;

public class Configuration {

    private final List<ClientConfiguration> clients = new ArrayList<>();
    private String applicationName;
    private boolean switchApplied;

    /** Adds a client (publisher) configuration. */
    public void d(ClientConfiguration client) {
        if (client != null) {
            clients.add(client);
        }
    }

    /** Sets the application name. */
    public void j(String name) {
        this.applicationName = name;
    }

    /** The configuration's no-argument switch (its argument was folded in by the shrinker): recorded, nothing else. */
    public void l() {
        this.switchApplied = true;
    }

    /** The publisher configuration added first, or null when none was added. */
    public PublisherConfiguration h() {
        for (ClientConfiguration client : clients) {
            if (client instanceof PublisherConfiguration) {
                return (PublisherConfiguration) client;
            }
        }
        return null;
    }
}
