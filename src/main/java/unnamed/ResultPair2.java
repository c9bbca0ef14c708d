/*
 * Immutable pairing of a RequestSpec with an IntRangeHolder, both fixed at construction.
 */
package unnamed;

public final class ResultPair2 {
    public final RequestSpec first;
    public final IntRangeHolder second;

    public ResultPair2(RequestSpec request, IntRangeHolder intRange) {
        this.first = request;
        this.second = intRange;
    }
}
