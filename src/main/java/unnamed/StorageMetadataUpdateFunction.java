/*
 * Async step that ignores its input and starts a storage metadata update for the held request,
 * returning the resulting future.
 */
package unnamed;

public final class StorageMetadataUpdateFunction implements AsyncTransform {

    public final ads_mobile_sdk.yr3 session;
    public final ads_mobile_sdk.zx2 metadataRequest;

    public StorageMetadataUpdateFunction(
            ads_mobile_sdk.yr3 session,
            ads_mobile_sdk.zx2 metadataRequest) {
        this.session = session;
        this.metadataRequest = metadataRequest;
    }

    @Override
    public final FutureResult apply(Object arg) {
        ads_mobile_sdk.yr3 orcasSession = this.session;
        ads_mobile_sdk.oy3 dispatcher = orcasSession.d;
        ads_mobile_sdk.ir0 eventId =
                ads_mobile_sdk.ir0.EVENT_ID_ORCAS_STORAGE_UPDATE_METADATA;
        // The future is handed to dispatcher.a with the update-metadata event ID and then
        // returned; it must also be an Event2, or the cast fails.
        TrackedFuture future = orcasSession.a.a(metadataRequest);
        dispatcher.a(eventId, (Event2) future);
        return future;
    }
}
