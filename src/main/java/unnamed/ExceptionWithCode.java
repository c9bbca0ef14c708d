/*
 * Exception type that passes a numeric code and its cause to CodedException.
 */
package unnamed;

public final class ExceptionWithCode extends CodedException {
   public ExceptionWithCode(int code, Exception cause) {
      super(code, cause);
   }
}
