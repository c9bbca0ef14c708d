package unnamed;

/**
 * The image loader's defaults: the placeholder shown for a failed load.
 */
public final class ImageDefaults {
    public PlaceholderImage placeholder;
}
