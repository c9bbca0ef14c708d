package unnamed;

/**
 * Result of a request whose response is read as text; on error, the message. Every implementer
 * (MediaHolder, LoginResponseHandler, CallbackDispatcher, DispatchHolder, MixedActionHandler, AdsEvent,
 * DelegatingHolder.kt) overrides these two.
 */
public interface RequestCallback {

    void onSuccess(String response);

    void onError(String message);
}
