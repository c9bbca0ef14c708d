// Stand-in for com.comscore.ClientConfiguration of the comScore Android analytics SDK (com.comscore:android-analytics),
// which no registry serves. Only the members the project calls, under the shrunk names its callers use; it keeps the
// labels and sends nothing.
package com.comscore;

import java.util.HashMap;
import java.util.Map;

public abstract class ClientConfiguration {

    private final HashMap<String, String> persistentLabels = new HashMap<>();
    private final boolean defaultsApplied;

    protected ClientConfiguration(Builder<?, ?> builder) {
        this.persistentLabels.putAll(builder.persistentLabels);
        this.defaultsApplied = builder.defaultsApplied;
    }

    void putPersistentLabel(String name, String value) {
        persistentLabels.put(name, value);
    }

    public abstract static class Builder<B extends Builder<B, C>, C extends ClientConfiguration> {

        final HashMap<String, String> persistentLabels = new HashMap<>();
        boolean defaultsApplied;

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        /** The builder's no-argument step (its argument was folded in by the shrinker): recorded, nothing else. */
        public B b() {
            defaultsApplied = true;
            return self();
        }

        /** Adds the persistent labels sent with every measurement. */
        public B a(Map<String, String> labels) {
            if (labels != null) {
                persistentLabels.putAll(labels);
            }
            return self();
        }
    }
}
