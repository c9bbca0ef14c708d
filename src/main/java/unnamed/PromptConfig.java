/*
 * Holds three flags that parse reads from a JSON object; each call overwrites all three.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class PromptConfig {
    public boolean enabled = false;
    public boolean overrideEnabled = false;
    public boolean hasPrompts = false;

    public final void parse(JSONObject json) throws JSONException {
        // A missing key gives false, and a present value that isn't a boolean makes getBoolean
        // throw JSONException.
        this.enabled = json.has("enabled") && json.getBoolean("enabled");
        this.overrideEnabled = json.has("override") && json.getBoolean("override");
        // Only the key's presence counts here; its value is never read.
        this.hasPrompts = json.has("prompts");
    }
}
