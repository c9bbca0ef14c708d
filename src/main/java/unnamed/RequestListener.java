package unnamed;

/**
 * Told when an image request starts, completes or fails (NoOpSubscriber is the listener that does
 * nothing).
 */
public interface RequestListener {
    void onStart(ImageRequest2 request);

    void onComplete(ImageRequest2 request);

    void onError(Throwable error);
}
