/*
 * Immutable pair of a FragmentCallbacks value and an enabled flag, both fixed at construction.
 */
package unnamed;

public final class ConfigHolder3 {
    public final FragmentCallbacks config;
    public final boolean enabled;

    public ConfigHolder3(FragmentCallbacks config, boolean enabled) {
        this.config = config;
        this.enabled = enabled;
    }
}
