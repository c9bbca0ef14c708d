/*
 * A Throwable with an int mode. fillInStackTrace returns the throwable itself without recording a
 * trace when mode is 1, and defers to Throwable for any other mode.
 */
package unnamed;

public final class StacktraceToggleException extends Throwable {
   public final int mode;

   public StacktraceToggleException(String message, int mode) {
      super(message);
      this.mode = mode;
   }

   // mode 1 skips capturing the stack trace
   @Override
   public Throwable fillInStackTrace() {
      Throwable result;
      switch (this.mode) {
         case 1:
            result = this;
            break;
         default:
            result = super.fillInStackTrace();
      }

      return result;
   }
}
