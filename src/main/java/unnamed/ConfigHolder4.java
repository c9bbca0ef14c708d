/*
 * Holds one ConfigFunction, assigned once at construction.
 */
package unnamed;

public final class ConfigHolder4 {
    public final ConfigFunction config;

    public ConfigHolder4(ConfigFunction configFunction) {
        this.config = configFunction;
    }
}
