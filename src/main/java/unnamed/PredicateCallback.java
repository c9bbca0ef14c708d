/*
 * Callback that tests a UEInputLayout and returns whether it matches.
 */
package unnamed;

public interface PredicateCallback {
    boolean matches2(UEInputLayout layout);
}
