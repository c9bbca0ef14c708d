/*
 * Holds one shared config value built from the flag provider and 86.
 */
package unnamed;

public final class ConfigHolder5 {
    public static final ConfigValue2 DEFAULT = new ConfigValue2(PhenotypeConfig.flagProvider, 86);
}
