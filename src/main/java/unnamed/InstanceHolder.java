/*
 * Holds one eagerly created instance in a shared static field.
 */
package unnamed;

public final class InstanceHolder {
    public static final InstanceHolder instance = new InstanceHolder();
}
