/*
 * Checked exception that carries only a message string saying why something failed.
 */
package unnamed;

public final class FailureException extends Exception {
    public FailureException(String reason) {
        super(reason);
    }
}
