/*
 * Mutable data holder with public fields; timestamp is boxed, so it can be null.
 */
package unnamed;

public final class SessionRecord {
    public Long timestamp;
    public String sessionId;
    public String appId;
    public String appVersion;
    public boolean enabled;
    public String sdkVersion;
    public String osVersion;
    public String deviceModel;
}
