package tv.melsadex.sdk.internal;

/**
 * Listener of a recommendations fetch (RecommendationsLoader); both callbacks default to doing nothing.
 */
public interface Marker {

    /** The recommendations answer of a fetch (RecommendationsLoader); the default does nothing. */
    default void onRecommendationsSuccess(com.fentario.OBSDK.Entities.OBRecommendationsResponse response) {
    }

    /** Why a fetch failed; the default does nothing. */
    default void onRecommendationsFailure(Exception error) {
    }
}
