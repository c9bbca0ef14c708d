package unnamed;

/**
 * Two callbacks: one delivers a ByteScratch result, the other a request's collaborators.
 */
public interface RequestCallback {

    void onResult(ByteScratch byteScratch);

    void onRequest(TimestampAdjuster timestampAdjuster, Releasable releasable, TrackIdGenerator trackIdGenerator);
}
