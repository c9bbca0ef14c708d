/*
 * Final BaseConfig subclass, created empty or as a copy of another BaseConfig.
 */
package unnamed;

public final class ConfigCopy extends BaseConfig {

    public ConfigCopy() {
    }

    public ConfigCopy(BaseConfig other) {
        super(other);
    }
}
