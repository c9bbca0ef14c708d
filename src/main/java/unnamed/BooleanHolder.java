/*
 * Holds one boolean, fixed at construction and never changed.
 */
package unnamed;

public final class BooleanHolder {
    public BooleanHolder(boolean value) {
        this.value = value;
    }
    public final boolean value;
}
