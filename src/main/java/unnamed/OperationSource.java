/*
 * Immutable value telling whether an operation came from the user (type 1) or the server (type 2),
 * with optional query params and a tagged flag; USER and SERVER are shared untagged instances
 * without params.
 */
package unnamed;

public final class OperationSource {
    public static final OperationSource USER = new OperationSource(1, null, false);
    public static final OperationSource SERVER = new OperationSource(2, null, false);
    public final boolean tagged;
    public final SeriesBounds queryParams;
    public final int type;

    public OperationSource(int type, SeriesBounds queryParams, boolean tagged) {
        this.type = type;
        this.queryParams = queryParams;
        this.tagged = tagged;
        // Only server sources may be tagged, so new OperationSource(1, null, true) fails this
        // assertion.
        Checks.hardAssert(!tagged || type == 2);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("OperationSource{");
        b.append("source=");
        b.append(type == 1 ? "User" : type == 2 ? "Server" : "null");
        b.append(", queryParams=");
        b.append(queryParams);
        b.append(", tagged=");
        b.append(tagged);
        b.append('}');
        return b.toString();
    }
}
