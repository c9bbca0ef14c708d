// Stand-in for com.comscore.PublisherConfiguration of the comScore Android analytics SDK (com.comscore:android-analytics),
// which no registry serves. Only the members the project calls, under the shrunk names its callers use; it keeps the
// labels and sends nothing.
package com.comscore;

public class PublisherConfiguration extends ClientConfiguration {

    public PublisherConfiguration(Builder builder) {
        super(builder);
    }

    /** Sets the user-consent label (cs_ucfr) of this publisher. */
    public void f(String consent) {
        putPersistentLabel("cs_ucfr", consent);
    }

    public static class Builder extends ClientConfiguration.Builder<Builder, PublisherConfiguration> {
    }
}
