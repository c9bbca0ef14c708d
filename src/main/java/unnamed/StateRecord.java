/*
 * Pairs a RequestParams state with an index; EMPTY is a shared StateTag.
 */
package unnamed;

public final class StateRecord {
    public final RequestParams state;
    public static final StateTag EMPTY = new StateTag(1);
    public final int index;

    public StateRecord(RequestParams state, int index) {
        this.state = state;
        this.index = index;
    }
}
