/*
 * Binder callback stub for the in-app review service callback interface. It holds the service
 * connection, the review task source and a logger tagged OnRequestInstallCallback.
 */
package unnamed;

public final class InAppReviewCallbackStub extends BinderBase
{
    public final PlayCoreLogger logger;
    public final ReviewServiceConnection service;
    public final ReviewTaskSource callback;

    public InAppReviewCallbackStub(final ReviewServiceConnection service, final ReviewTaskSource callback) {
        super(10);
        this.logger = new PlayCoreLogger("OnRequestInstallCallback");
        this.service = service;
        // Binder.attachInterface registers this object as the local implementation for the review
        // callback interface descriptor.
        this.attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.callback = callback;
    }
}
