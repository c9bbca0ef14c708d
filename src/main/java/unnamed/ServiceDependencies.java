/*
 * Bundles a GeoInfoProvider, ConfigSource2, AaidSource and SessionStore given at construction,
 * plus a mutable logPrefix that starts null and is the only field that is not final.
 */
package unnamed;

public final class ServiceDependencies {
    public final ConfigSource2 loggerConfig;

    public String logPrefix;

    public final GeoInfoProvider logger;

    public final AaidSource logUtils;

    public final SessionStore logLevel;

    public ServiceDependencies(GeoInfoProvider logger, ConfigSource2 loggerConfig, AaidSource logUtils, SessionStore jsonConfig) {
        this.logger = logger;
        this.loggerConfig = loggerConfig;
        this.logUtils = logUtils;
        this.logLevel = jsonConfig;
    }
}
