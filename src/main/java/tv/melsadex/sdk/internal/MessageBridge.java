package tv.melsadex.sdk.internal;

public interface MessageBridge {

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
