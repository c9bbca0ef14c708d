/*
 * Builds, once at class load, a flag registry and a string flag keyed to the server token.
 * getServerToken reads the flag's current value. The volatile serverToken field starts as null and
 * is separate from the flag.
 */
package unnamed;

public abstract class PhenotypeConfig {
    public static final MultiTypeHandler flagProvider;
    public static final PhenotypeFlag serverTokenFlag;
    public static volatile String serverToken;

    static {
        ConfigSource configSource = ConfigSource.INSTANCE;
        int defaultInt = FlagDefaults.DEFAULT_INT;
        FlagConfig flagConfig = new FlagConfig(configSource, true, ConfigOption.DEFAULT_OPTION);
        FlagRegistry flagRegistry = new FlagRegistry();
        flagRegistry.config = flagConfig;
        flagProvider = new MultiTypeHandler(22, flagRegistry);
        serverTokenFlag = new PhenotypeFlag("__phenotype_server_token", flagRegistry, "");
        serverToken = null;
    }

    public static String getServerToken() {
        // Goes through the flag each time, so the value comes from the registry's config, not from
        // the serverToken field.
        return (String) serverTokenFlag.get();
    }
}
