/*
 * Interface for objects that expose an int identifier through getId.
 */
package unnamed;

public interface Identifiable2 {
    public abstract int getId();
}
