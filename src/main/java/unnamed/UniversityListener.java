/*
 * Declares no members of its own; it only extends Callback4.
 */
package unnamed;

public interface UniversityListener extends Callback4 {
}
