package unnamed;

/**
 * Holds one PlaybackControlView, fixed at construction.
 */
public final class ConfigHolder {
    public final PlaybackControlView config;

    public ConfigHolder(PlaybackControlView config) {
        this.config = config;
    }
}
