/*
 * Handles an authentication reply map by changing shared fields of the given AuthConnection. When
 * the status is "ok", it marks the connection connected, resets retryCount and calls reconnect.
 * Any other status clears the credentials, sets authFailed, stores false under the authenticated
 * key, logs the status and reason, and sends status 2 to the notifier.
 */
package unnamed;

import java.util.Map;

/**
 * Callback for authentication events.
 */
public final class AuthResponseHandler implements AuthCallback {

    public final AuthConnection connection;

    public AuthResponseHandler(AuthConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void handleResponse(Map message) {
        // The status under key "s" must be present, because calling equals on a null status throws
        // NullPointerException.
        String status = (String) message.get("s");
        if (status.equals("ok")) {
            connection.state = ConnectionState.Connected;
            connection.retryCount = 0;
            connection.reconnect();
        } else {
            String reason = (String) message.get("d");
            connection.credentials = null;
            connection.authFailed = true;
            connection.storage.put(StorageKeys.AUTHENTICATED, Boolean.FALSE);
            connection.logger.logError("Authentication failed: " + status + " (" + reason + ")", null);
            connection.statusNotifier.notifyStatus(2);

            // Only "invalid_token" failures increase retryCount, and a success sets it back to 0.
            // Once the count reaches 3, the backoff delay is set to 30000 ms and a configuration
            // hint is logged.
            if (status.equals("invalid_token")) {
                connection.retryCount++;
                if (connection.retryCount >= 3) {
                    connection.backoff.retryDelayMillis = 30000L;
                    connection.logger.log("Provided authentication credentials are invalid. This usually indicates your FirebaseApp instance was not initialized correctly. Make sure your google-services.json file has the correct firebase_url and api_key. You can re-download google-services.json from https://console.firebase.google.com/.");
                }
            }
        }
    }
}
