package unnamed;

/**
 * The parts of one Set-Cookie header read by CookieManager2.parseSetCookieHeader: name, value,
 * domain, expiry text and whether the header deletes the cookie.
 */
public class CookieParts {
    public final String name;
    public final String value;
    public final String domain;
    public final String expires;
    public final boolean deleted;

    public CookieParts(String name, String value, String domain, String expires, boolean deleted) {
        this.name = name;
        this.value = value;
        this.domain = domain;
        this.expires = expires;
        this.deleted = deleted;
    }
}
