package unnamed;

/**
 * A sponsored scoreboard of the ad configuration ("marcadores_patrocinados"), keyed by id: its
 * image, link, height and whether it is on.
 */
public final class SponsoredMarker {
    public String id;
    public String imageUrl;
    public String linkUrl;
    public int height;
    public boolean enabled;
}
