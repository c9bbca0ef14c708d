package unnamed;

/**
 * A cached remote config (the activated one or the defaults) as the rollouts parser reads it.
 */
public interface ConfigStore {
    /**
     * The cached config, or null when nothing has been stored yet.
     */
    RolloutConfig getConfig();
}
