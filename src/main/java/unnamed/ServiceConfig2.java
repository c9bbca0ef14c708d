/*
 * Immutable snapshot of a ServiceConfigBuilder's settings, and toBuilder copies them back into a
 * fresh builder. When the builder carries no config, the constructor assembles a default
 * load-balancing config, so a missing config is replaced rather than stored as null.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceConfig2 {
    public final CredentialRegistry registry;
    public final ConfigInterceptor interceptor;
    public final Integer port;
    public final CredentialSource credentials;
    public final String serviceName;
    public final ScheduledExecutorService scheduler;
    public final ConfigMap config;
    public final int maxAttempts;
    public final ArgumentChecks timeout;
    public final ContextAwareMetadataReader statusTracker;

    /**
     * Fields are copied by reference: later changes to the builder's fields do not reach this
     * object, though any mutable objects they point to stay shared.
     */
    public ServiceConfig2(ServiceConfigBuilder builder) {
        this.maxAttempts = builder.maxAttempts;
        this.scheduler = builder.scheduler;
        this.credentials = builder.credentials;
        this.serviceName = builder.serviceName;
        this.statusTracker = builder.statusTracker;
        this.timeout = builder.timeout;
        this.port = builder.port;
        this.interceptor = builder.interceptor;
        this.registry = builder.registry;
        ConfigMap loadBalancingConfig = builder.config;
        if (loadBalancingConfig == null) {
            // Default: grpclb with a pick_first child policy
            ConfigMap pickFirst = ConfigMap.wrap(ConfigMap.EMPTY, "pick_first");
            ConfigMap childPolicy = ConfigMap.wrap(ConfigList.of(pickFirst), "childPolicy");
            ConfigMap grpclb = ConfigMap.wrap(childPolicy, "grpclb");
            // Built inside out: pick_first wraps an empty map, is listed under childPolicy, that
            // is wrapped as grpclb, and the result is listed under loadBalancingConfig.
            loadBalancingConfig = ConfigMap.wrap(ConfigList.of(grpclb), "loadBalancingConfig");
        }
        this.config = loadBalancingConfig;
    }

    public final void reset() {
    }

    /**
     * Null means the builder left the field unset; isCredentialsMissing checks credentials the
     * same way.
     */
    public final boolean isServiceNameMissing() {
        return this.serviceName == null;
    }

    public final boolean isCredentialsMissing() {
        return this.credentials == null;
    }

    public final boolean isValid() {
        return true;
    }

    public final ServiceConfigBuilder toBuilder() {
        ServiceConfigBuilder builder = new ServiceConfigBuilder();
        new ContextAwareMetadataReader();
        builder.maxAttempts = this.maxAttempts;
        builder.scheduler = this.scheduler;
        builder.credentials = this.credentials;
        builder.serviceName = this.serviceName;
        builder.timeout = this.timeout;
        builder.port = this.port;
        builder.registry = this.registry;
        builder.interceptor = this.interceptor;
        // Copies the resolved config, so a builder that started with a null config gets the
        // default one back after a round trip.
        builder.config = this.config;
        builder.statusTracker = this.statusTracker;
        return builder;
    }
}
