package unnamed;

/**
 * Starts loading the emoji metadata in the background (EmojiCompat's metadata repo loader role,
 * as EmojiCompatInitializer runs it on a one-thread pool).
 */
public interface MetadataLoader {
    void initialize(ViewTypeUtils viewTypeUtils);
}
