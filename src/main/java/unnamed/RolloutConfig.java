package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One fetched remote-config template as the rollout code reads it: the parameter values by key
 * (configs), the rollout entries with their ids, variants and affected parameter keys
 * (rolloutMetadata) and the version of the template they came from.
 */
public final class RolloutConfig {

    public final JSONObject configs;

    public final JSONArray rolloutMetadata;

    public final long templateVersion;

    public RolloutConfig(JSONObject configs, JSONArray rolloutMetadata, long templateVersion) {
        this.configs = configs;
        this.rolloutMetadata = rolloutMetadata;
        this.templateVersion = templateVersion;
    }
}
