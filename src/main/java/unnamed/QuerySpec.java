/*
 * Pairs a path with query bounds and compares, hashes and prints by both. fromMap rebuilds the
 * bounds from a map with short keys: a limit, optional start and end values with labels, a fill
 * mode and an index order. isDefault reports an unbounded query in priority order.
 */
package unnamed;

import java.util.HashMap;

/** Encapsulates the parameters for a query. */
public final class QuerySpec {
    public final Caller path;
    public final SeriesBounds queryParams;

    public QuerySpec(Caller path, SeriesBounds queryParams) {
        this.path = path;
        this.queryParams = queryParams;
    }

    public static QuerySpec forPath(Caller caller) {
        return new QuerySpec(caller, SeriesBounds.DEFAULT);
    }

    public static QuerySpec fromMap(Caller caller, HashMap hashMap) {
        NodeIndex index;
        SeriesBounds queryParams = new SeriesBounds();
        // A missing "l" key leaves limit null, and a value that is not an Integer throws
        // ClassCastException.
        queryParams.limit = (Integer) hashMap.get("l");
        if (hashMap.containsKey("sp")) {
            queryParams.startValue = SeriesBounds.normalizeValue(NodeParser.parse(hashMap.get("sp"), Default.EMPTY));
            // The label "sn" is read only when "sp" is present, and the same holds for "en" with
            // "ep" below.
            String str = (String) hashMap.get("sn");
            if (str != null) {
                queryParams.startLabel = NodeType.fromString(str);
            }
        }
        if (hashMap.containsKey("ep")) {
            queryParams.endValue = SeriesBounds.normalizeValue(NodeParser.parse(hashMap.get("ep"), Default.EMPTY));
            String str = (String) hashMap.get("en");
            if (str != null) {
                queryParams.endLabel = NodeType.fromString(str);
            }
        }
        String str = (String) hashMap.get("vf");
        if (str != null) {
            // Any "vf" value other than "l" gives mode 2; for example "l" gives 1 and "r" gives 2.
            queryParams.fillMode = str.equals("l") ? 1 : 2;
        }
        String indexName = (String) hashMap.get("i");
        if (indexName != null) {
            // For example, ".value" selects ValueOrder, ".key" selects KeyOrder, and "age" becomes
            // a PathOrder over the path "age".
            if (indexName.equals(".value")) {
                index = ValueOrder.INSTANCE;
            } else if (indexName.equals(".key")) {
                index = KeyOrder.INSTANCE;
            } else {
                if (indexName.equals(".priority")) {
                    // ".priority" fails the state check; if checkState returns, fromMap yields
                    // null instead of a QuerySpec.
                    Decryptor.checkState("queryDefinition shouldn't ever be .priority since it's the default", false);
                    return null;
                }
                Caller indexPath = new Caller(indexName);
                index = new PathOrder(indexPath);
            }
            // Without an "i" key, interpolation keeps whatever a new SeriesBounds starts with.
            queryParams.interpolation = index;
        }
        return new QuerySpec(caller, queryParams);
    }

    public final boolean isDefault() {
        SeriesBounds seriesBounds = this.queryParams;
        // Default means no bounds set and priority ordering.
        return seriesBounds.isEmpty() && seriesBounds.interpolation.equals(PriorityOrder.INSTANCE);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (QuerySpec.class != other.getClass()) {
            return false;
        }
        QuerySpec querySpec = (QuerySpec) other;
        return this.path.equals(querySpec.path) && this.queryParams.equals(querySpec.queryParams);
    }

    @Override
    public final int hashCode() {
        // The hash is path times 31 plus the params hash, so it agrees with equals, which compares
        // both.
        return this.queryParams.hashCode() + (this.path.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return path + ":" + queryParams;
    }
}
