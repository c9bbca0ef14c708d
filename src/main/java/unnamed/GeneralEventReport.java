package unnamed;

import org.json.JSONObject;

public final class GeneralEventReport extends BaseEventReport {
    public final String generalMessage;

    public GeneralEventReport(String str) {
        this.generalMessage = str;
    }

    @Override // unnamed.BaseEventReport
    public final JSONObject buildJsonBody() {
        try {
            JSONObject buildJsonBody = super.buildJsonBody();
            // A null message is stored as JSONObject.NULL, so the key is still present in the
            // body.
            buildJsonBody.put("generalMessage", this.generalMessage == null ? JSONObject.NULL : this.generalMessage);
            return buildJsonBody;
        } catch (Exception unused) {
            Logger3.log("aoe", "GlobalMessageReport | getJsonBody | Failed to extract Json from object.");
            return new JSONObject();
        }
    }

    @Override // unnamed.BaseEventReport
    public final String getEventName() {
        return "GeneralEvent";
    }
}
