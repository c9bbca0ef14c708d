/*
 * Holds a Format3 and a TinkKeyManager in final fields set at construction.
 */
package unnamed;

public final class Pair3 {
    public final Format3 first;
    public final TinkKeyManager second;

    public Pair3(Format3 format3, TinkKeyManager tinkKeyManager) {
        this.first = format3;
        this.second = tinkKeyManager;
    }
}
