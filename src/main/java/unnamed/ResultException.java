/*
 * Checked exception, created either bare or wrapping a cause.
 */
package unnamed;

public final class ResultException extends Exception
{
    public ResultException() {
    }
    
    public ResultException(final Throwable t) {
        super(t);
    }
}
