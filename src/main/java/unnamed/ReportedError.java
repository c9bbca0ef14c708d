/*
 * ApiException2 subclass that adds only a message-only constructor.
 */
package unnamed;

public final class ReportedError extends ApiException2 {
  public ReportedError(String message) {
    super(message);
  }
}
