package unnamed;

/**
 * A device id found by AppUtils (advertising id or App Set id) and the three codes it is reported
 * with: (7, 2, 5) and (6, 2, 4) for App Set ids of scope 1 and 2, (7, 2, 1) for a random UUID,
 * (0, 0, -1) for the advertising id.
 */
public final class IdRecord {
    public final Object value;
    public final int type;
    public final int scope;
    public final int source;

    public IdRecord(Object value, int type, int scope, int source) {
        this.value = value;
        this.type = type;
        this.scope = scope;
        this.source = source;
    }
}
