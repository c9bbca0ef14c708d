package unnamed;

/**
 * Settings of an embedded web player (Twitch, Vimeo) built by ScreenUtils: the player url, what it
 * plays (sourceType 1 = video, 2 = channel, with its sourceId), the texts shown around it and whether
 * it plays embedded and on its own.
 */
public final class EmbedConfig {
    public String url;
    public boolean autoplay;
    public int sourceType;
    public String sourceId;
    public String tag;
    public String title;
    public String subtitle;
    public Boolean embedded;

    /**
     * Each bit of defaults that is set leaves the matching value (url, sourceId, tag, title,
     * subtitle, embedded, in that order) at its default instead of the one passed.
     */
    public EmbedConfig(int defaults, String url, String sourceId, String tag, String title, String subtitle,
            Boolean embedded) {
        this.url = (defaults & 1) != 0 ? null : url;
        this.sourceId = (defaults & 2) != 0 ? null : sourceId;
        this.tag = (defaults & 4) != 0 ? null : tag;
        this.title = (defaults & 8) != 0 ? null : title;
        this.subtitle = (defaults & 16) != 0 ? null : subtitle;
        this.embedded = (defaults & 32) != 0 ? Boolean.FALSE : embedded;
    }
}
