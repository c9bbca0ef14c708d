package unnamed;

/**
 * Reads one configuration value; which one is fixed by the implementation.
 */
public interface ConfigValueSupplier {
    Object getConfigValue();
}
