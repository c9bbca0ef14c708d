package unnamed;

/**
 * One stored cookie as CookieManager2 keeps it: its name and value (the domain and expiry live in
 * their own preference keys).
 */
public class ApplicationPayload {
    public final String name;
    public final String value;

    public ApplicationPayload(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
