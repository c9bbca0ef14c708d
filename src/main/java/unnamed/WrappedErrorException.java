/*
 * Checked exception carrying a Format4 reason, built either around an AudioProcessingException
 * cause or from a plain message.
 */
package unnamed;

public final class WrappedErrorException extends Exception {
  public final Format4 reason;

  public WrappedErrorException(AudioProcessingException exception, Format4 reason) {
    super(exception);
    this.reason = reason;
  }

  public WrappedErrorException(String message, Format4 reason) {
    super(message);
    this.reason = reason;
  }
}
