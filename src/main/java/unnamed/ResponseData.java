/*
 * Holder for a response entry: key, MIME type, cache policy, headers, body, expiry, cacheability
 * and tag are fixed at construction, while dirty, version and flags stay mutable. The headers map
 * and body array are stored as given, not copied.
 */
package unnamed;

import java.util.Map;

public final class ResponseData {
    public final boolean cacheable;
    public final byte[] body;
    public boolean dirty = false;
    public final long expiryMillis;
    public final Map headers;
    public int flags;
    public int version;
    public final String key;
    public final com.ue.projects.framework.ueconnectivity.Connections.CachePolicy policy;
    public final String mimeType;
    public final String tag;

    public ResponseData(String key, String mimeType, com.ue.projects.framework.ueconnectivity.Connections.CachePolicy policy, Map headers, boolean cacheable, long expiryMillis, int version, int flags, byte[] body, String tag) {
        this.key = key;
        this.mimeType = mimeType;
        this.policy = policy;
        this.headers = headers;
        this.cacheable = cacheable;
        this.expiryMillis = expiryMillis;
        this.version = version;
        this.flags = flags;
        this.body = body;
        this.tag = tag;
    }
}
