/*
 * Application exception for processing failures, with an optional nested cause.
 */
package unnamed;

public final class ProcessingException extends AppException {
  public ProcessingException(String message) {
    super(message);
  }

  public ProcessingException(String message, Throwable nested) {
    super(message, nested);
  }
}
