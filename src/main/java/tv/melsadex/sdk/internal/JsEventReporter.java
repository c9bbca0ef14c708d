/*
 * Turns an event name, a BI flag and optional data into a report-event message, and hands it to
 * the ScriptSink as a window.postMessage script.
 */
package tv.melsadex.sdk.internal;

import org.json.JSONObject;



public final class JsEventReporter implements MessageBridge {

    public final ScriptSink dispatcher;

    static {
        new JsEventReporterTag(0);
    }

    public JsEventReporter(ScriptSink actionDispatcher) {
        this.dispatcher = actionDispatcher;
    }

    public static final class JsEventReporterTag {
        private JsEventReporterTag() {
        }

        public JsEventReporterTag(int i) {
            this();
        }
    }

    @Override // tv.melsadex.sdk.internal.MessageBridge
    public final void reportEvent(JSONObject jsonObject, String eventName, boolean isBI) {
        try {
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("event", eventName);
            jsonObject2.put("isBI", isBI);
            // With null data the payload has no data key at all, rather than a null one.
            if (jsonObject != null) {
                jsonObject2.put("data", jsonObject);
            }
            JSONObject jsonObject3 = new JSONObject();
            jsonObject3.put("type", "report-event");
            jsonObject3.put("payload", jsonObject2);
            // The whole message is quoted as a JSON string literal, so the page receives a string,
            // not an object. For example, event click with isBI false and no data gives a string
            // holding type report-event and a payload of event click and isBI false.
            String script = "window.postMessage(" + JSONObject.quote(jsonObject3.toString()) + ", '*');";
            this.dispatcher.send(script);
        } catch (Throwable error) {
            // Any failure, including a JSONException from put, is rethrown as it is, without being
            // wrapped.
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
