/*
 * Holds one shared default ConfigSettings, derived from ConfigSettings.DEFAULT with a new
 * LimitPolicy.
 */
package unnamed;

public abstract class ConfigDefaults2 {
    public static final ConfigSettings DEFAULTS = ConfigSettings.create$default(ConfigSettings.DEFAULT, 0L, null, null, 0L, 0L, new LimitPolicy(0, ConfigLimits.DEFAULT), 15204351);
}
