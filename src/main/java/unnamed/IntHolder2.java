/*
 * Immutable holder for one int, fixed at construction.
 */
package unnamed;

public final class IntHolder2 {
    public final int value;

    public IntHolder2(int value) {
        this.value = value;
    }
}
