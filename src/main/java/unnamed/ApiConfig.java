/*
 * Holds API settings for a client: a set of feature flags, a parameter map parsed from a
 * comma-separated string, and a host override. The host is kept only when it passes a domain
 * check, and is otherwise cleared.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public final class ApiConfig {
    public boolean cacheEnabled;
    public boolean debugEnabled;
    /**
     * Untyped map; parseApiParams produces a map of String keys to String values that fits it.
     */
    public Map apiParams;
    /**
     * Holds null whenever setHost rejects a value or fails while checking it.
     */
    public String host;
    public boolean sandboxed;
    public boolean logsEnabled;
    public boolean prefetchEnabled;
    public String optionalString;
    public boolean trackingEnabled;
    public boolean secure;
    public boolean testMode;

    /**
     * Splits on commas, then on "="; keys are trimmed but values are not. For example, "a=1, b"
     * yields {a="1", b=""}. "a=b=c" keeps only "b" as the value. "=x" is logged and skipped. A
     * null input throws inside the try, so the method returns an empty map.
     */
    public static HashMap parseApiParams(String params) {
        try {
            HashMap hashMap = new HashMap();
            for (String entry : params.split(",")) {
                String[] parts = entry.split("=");
                // An entry of exactly "=" splits to an empty array and is dropped here.
                if (parts.length != 0) {
                    if (parts.length == 1) {
                        Log.w("spe", "getApiParams: key: " + parts[0] + " has an empty value");
                        hashMap.put(parts[0].trim(), "");
                    } else if (!TextUtils.isEmpty(parts[0])) {
                        hashMap.put(parts[0].trim(), parts[1]);
                    } else {
                        Log.w("spe", "getApiParams: key is missing");
                    }
                }
            }
            return hashMap;
        } catch (Exception e) {
            Log.e("spe", "getApiParams() | invalid params");
            return new HashMap(0);
        }
    }

    public final void setHost(String newHost) {
        // An unchanged value, including null to null, returns early and skips validation.
        if (TextUtils.equals(newHost, this.host)) {
            return;
        }
        try {
            if (!newHost.contains("http")) {
                throw new Exception("Trying to override host name with extra property failed. An http:// or https:// prefix must be added.");
            }
            String host = new URI(newHost).getHost();
            // The URI's host name must end with one of two fixed suffixes. A URI with no host
            // makes getHost return null, which then throws and is caught below.
            if (host.endsWith("cyratra.com") || host.endsWith("taboolasyndication.com")) {
                this.host = newHost;
            } else {
                this.host = null;
            }
        } catch (Exception e) {
            Log.e("spe", e.toString());
            this.host = null;
        }
    }
}
