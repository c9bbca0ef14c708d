package tv.melsadex.sdk.internal;

/**
 * Reports a widget click to the recommendation backend. Declares no methods itself (callers cast to the
 * implementation, OrganicClickReporter, as BridgeWidget does with its other collaborators); failures come back
 * through ReportCallback.
 */
public interface ClickReporter {

    /** Receives the error text when a click report fails. */
    interface ReportCallback {
        void onError(String message);
    }
}
