package unnamed;

/**
 * A sponsored news item of the ad configuration ("noticias_patrocinadas"), keyed by id: its
 * images and backgrounds (normal and large), link, heights and whether it is on.
 */
public final class SponsoredNews {
    public String id;
    public String imageUrl;
    public String largeImageUrl;
    public String background;
    public String largeBackground;
    public String linkUrl;
    public int height;
    public int largeHeight;
    public boolean enabled;
}
