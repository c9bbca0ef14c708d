/*
 * Builds a GeneralEvent report by taking the base request's JSON body and adding the message under
 * generalMessage, using the application context from the global context manager.
 */
package unnamed;

import org.json.JSONObject;

public final class GeneralEventReport extends com.cyratra.androidinternal.global_components.network.requests.kusto.KustoRequest {
    public final String generalMessage;

    public GeneralEventReport(String str) {
        super(com.cyratra.androidinternal.global_components.TaboolaContextManager.getInstance().getApplicationContext());
        this.generalMessage = str;
    }

    @Override // KustoRequest
    public final JSONObject getJsonBody() {
        try {
            JSONObject buildJsonBody = super.getJsonBody();
            // A null message is written as JSONObject.NULL, so the key is still present.
            buildJsonBody.put("generalMessage", this.generalMessage == null ? JSONObject.NULL : this.generalMessage);
            return buildJsonBody;
        } catch (Exception unused) {
            Logger3.log("aoe", "GlobalMessageReport | getJsonBody | Failed to extract Json from object.");
            return new JSONObject();
        }
    }

    @Override // KustoRequest
    public final String getEventType() {
        return "GeneralEvent";
    }

    @Override
    public final String getTag() {
        return "GeneralEventReport";
    }
}
