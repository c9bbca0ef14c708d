/*
 * StatusException subtype that carries an integer code and a causing exception.
 */
package unnamed;

public final class CodedException extends StatusException {
   public CodedException(int code, Exception e) {
      super(code, e);
   }
}
