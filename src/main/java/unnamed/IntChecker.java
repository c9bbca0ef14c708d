/*
 * Decides whether a given int value is allowed.
 */
package unnamed;

public interface IntChecker {
   boolean isAllowed(int value);
}
