package unnamed;

/**
 * Keys of the push SDK's server URLs in {@link RemoteConfig#urls}; the remote config can replace
 * each URL.
 */
public enum UrlKey {
    ACTIVITY_URL,
    CRASH_URL,
    USERS_URL,
    CONFIG_URL
}
