/*
 * Holds a size and a flag; the constructor ignores its first argument.
 */
package unnamed;

public final class FlaggedValue {
    public final int size;
    public final boolean enabled;

    public FlaggedValue(int i, int i2, boolean z) {
        this.size = i2;
        this.enabled = z;
    }
}
