package unnamed;

/**
 * Opens the registration screen from the consent screen (DidomiConsentFragment); isAvailable tells
 * whether the implementation can serve the call.
 */
public interface Factory {

    boolean isAvailable();

    void openRegistration();
}
