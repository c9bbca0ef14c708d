/*
 * Contract for objects that report a String identifier.
 */
package unnamed;

public interface Identifiable {
    String getIdentifier();
}
