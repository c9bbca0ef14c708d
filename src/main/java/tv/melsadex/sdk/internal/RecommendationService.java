package tv.melsadex.sdk.internal;

/**
 * The recommendations service state the ServiceLocator holds: the settings sent with every
 * recommendations request.
 */
public final class RecommendationService {
    public final RequestSettings requestSettings = new RequestSettings();

    /** testRtb asks the server for test (real-time bidding test) recommendations. */
    public static final class RequestSettings {
        public volatile boolean testRtb;
    }
}
