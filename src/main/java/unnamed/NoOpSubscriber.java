/*
 * A request listener whose start, complete and error callbacks all do nothing. INSTANCE is a
 * shared listener for callers that need one but want no reaction.
 */
package unnamed;

public final class NoOpSubscriber implements RequestListener {
    public static final NoOpSubscriber INSTANCE = new NoOpSubscriber();

    @Override // unnamed.RequestListener
    public final void onStart(ImageRequest2 imageRequest2) {
    }

    @Override // unnamed.RequestListener
    public final void onComplete(ImageRequest2 imageRequest2) {
    }

    @Override // unnamed.RequestListener
    public final void onError(Throwable th) {
    }
}
