package unnamed;

/**
 * Embedded graphic or video of an article's multimedia: extra holds the embed html; the image url,
 * subtitle and description are those of MediaItem.
 */
public class VideoItem extends MediaItem {
    public String extra;

    public VideoItem() {
        // Every argument takes its default: position 0, hasIcon "ninguno", the rest null.
        super(null, null, null, null, null, null, null, null, null, 0x1FF);
    }
}
