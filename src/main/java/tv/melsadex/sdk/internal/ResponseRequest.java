package tv.melsadex.sdk.internal;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The "request" object of a recommendations API answer (see MelsadexApiResponse), kept as its JSON
 * text; nothing in the SDK reads single fields of it.
 */
public final class ResponseRequest implements Serializable {
    public final String json;

    public ResponseRequest(JSONObject json) {
        this.json = json.toString();
    }
}
