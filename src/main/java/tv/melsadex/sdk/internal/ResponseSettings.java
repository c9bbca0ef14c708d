package tv.melsadex.sdk.internal;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The "settings" object of a recommendations API answer (see MelsadexApiResponse), kept as its JSON
 * text; nothing in the SDK reads single fields of it.
 */
public final class ResponseSettings implements Serializable {
    public final String json;

    public ResponseSettings(JSONObject json) {
        this.json = json.toString();
    }
}
