/*
 * Holds analytics settings: four PromptConfig sections and a map of endpoint URLs keyed by UrlKey,
 * seeded with defaults. applyRemoteConfig parses a JSON string and lets each present section parse
 * its own object. It also replaces URLs with the first element of matching arrays, then saves the
 * raw string and a fetch timestamp in shared preferences. Failures are swallowed at several
 * levels, so one bad section leaves the rest applied.
 */
package unnamed;

import com.beltara.hoood.BeltaraPrefManager;
import android.content.SharedPreferences;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfig {
    public final HashMap urls;
    public final PromptConfig activityConfig;
    public final PromptConfig consentConfig;
    public final PromptConfig crashConfig;
    public final PromptConfig pushConfig;

    public RemoteConfig() {
        this.activityConfig = new PromptConfig();
        this.consentConfig = new PromptConfig();
        this.crashConfig = new PromptConfig();
        this.pushConfig = new PromptConfig();
        // Defaults for every URL key, which applyRemoteConfig may overwrite one by one.
        this.urls = new HashMap();
        this.urls.put(UrlKey.ACTIVITY_URL, "https://t.analytics.example/v2/activity?type=mobile");
        this.urls.put(UrlKey.CRASH_URL, "https://t.analytics.example/v2/crashlytics?type=mobile");
        this.urls.put(UrlKey.USERS_URL, "https://t.analytics.example/v2/users?type=mobile");
        this.urls.put(UrlKey.CONFIG_URL, "");
    }

    public final void applyRemoteConfig(String remoteConfigStr) {
        try {
            // Invalid JSON throws here and jumps to the outer catch, so nothing is applied and
            // nothing is saved.
            JSONObject panelObj = new JSONObject(remoteConfigStr);
            if (panelObj.has("analytics")) {
                // Each section has its own catch: a key holding something other than an object
                // leaves that section unchanged, and parsing goes on.
                try {
                    this.activityConfig.parse(panelObj.getJSONObject("analytics"));
                }
                catch (JSONException jSONException) {}
            }
            if (panelObj.has("consent")) {
                try {
                    this.consentConfig.parse(panelObj.getJSONObject("consent"));
                }
                catch (JSONException jSONException) {}
            }
            if (panelObj.has("crashlytics")) {
                try {
                    this.crashConfig.parse(panelObj.getJSONObject("crashlytics"));
                }
                catch (JSONException jSONException) {}
            }
            if (panelObj.has("push_config")) {
                try {
                    this.pushConfig.parse(panelObj.getJSONObject("push_config"));
                }
                catch (JSONException jSONException) {}
            }
            if (panelObj.has("url")) {
                try {
                    JSONArray jSONArray;
                    // If "url" is not an object, this throws and all four URL updates are skipped.
                    JSONObject urlObj = panelObj.getJSONObject("url");
                    if (urlObj.has("activity")) {
                        try {
                            jSONArray = urlObj.getJSONArray("activity");
                            // Only the first array element is used. For example,
                            // {"activity":["a","b"]} sets the activity URL to "a", while an empty
                            // array throws and keeps the old value.
                            this.urls.put(UrlKey.ACTIVITY_URL, jSONArray.getString(0));
                        }
                        catch (JSONException jSONException) {
                        }
                    }
                    if (urlObj.has("crash")) {
                        try {
                            jSONArray = urlObj.getJSONArray("crash");
                            this.urls.put(UrlKey.CRASH_URL, jSONArray.getString(0));
                        }
                        catch (JSONException jSONException) {
                        }
                    }
                    if (urlObj.has("user")) {
                        try {
                            jSONArray = urlObj.getJSONArray("user");
                            this.urls.put(UrlKey.USERS_URL, jSONArray.getString(0));
                        }
                        catch (JSONException jSONException) {
                        }
                    }
                    if (urlObj.has("conf")) {
                        // Unlike the keys above, "conf" has no try of its own, so its failure goes
                        // to the url-level catch; since it is the last key, nothing else is
                        // skipped.
                        jSONArray = urlObj.getJSONArray("conf");
                        this.urls.put(UrlKey.CONFIG_URL, jSONArray.getString(0));
                    }
                }
                catch (JSONException jSONException) {
                }
            }
            try {
                // The raw string is saved even if every section failed, as long as the top-level
                // JSON parsed. Preferences are fetched twice and may be null each time.
                SharedPreferences sharedPreferences = BeltaraPrefManager.getPreferences();
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putLong("beltara_remote_config_fetch_time", System.currentTimeMillis()).apply();
                }
                if ((sharedPreferences = BeltaraPrefManager.getPreferences()) != null) {
                    // The timestamp and the raw string go through separate editors and apply()
                    // calls, so one can be stored without the other.
                    sharedPreferences.edit().putString("beltara_remote_config", remoteConfigStr).apply();
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
                exception.getMessage();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            exception.getMessage();
        }
    }
}
