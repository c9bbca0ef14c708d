package unnamed;

/**
 * Result of an image load into a view (the listener handed to UERegistroManager.loadImage; TaggedCallbackHolder
 * kind 14 forwards the image request's outcome to it). Same role as ueregistro's OnImageLoaded, with the
 * failure named onCancel as TaggedCallbackHolder calls it.
 */
public interface Source3 {

    /** The image is in the view. */
    void onSuccess();

    /** The load failed or was cancelled; by default the view is left as it is. */
    default void onCancel() {
    }
}
