/*
 * Mutable holder for one boolean that starts out false.
 */
package unnamed;

public final class BooleanFlag {
    public boolean enabled;
}
