/*
 * Immutable holder for one boolean flag fixed at construction.
 */
package unnamed;

public final class FlagHolder2 {
    public final boolean enabled;

    public FlagHolder2(boolean z) {
        this.enabled = z;
    }
}
