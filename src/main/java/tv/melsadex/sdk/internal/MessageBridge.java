package tv.melsadex.sdk.internal;

public interface MessageBridge {

    /** Reports one named event (with its data, or null) to the page; isBI marks a business-intelligence event. */
    void reportEvent(org.json.JSONObject data, String eventName, boolean isBI);

    abstract class MessageBridgeHelper {
        /**
         * Assumes the bridge is a JsEventReporter; any other implementation throws
         * ClassCastException.
         */
        public static void send(MessageBridge bridge, String message) {
            ((JsEventReporter) bridge).reportEvent(null, message, false);
        }
    }
}
