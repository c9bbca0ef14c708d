/*
 * Checked exception with suppression and stack-trace capture turned off; the cause form gets its
 * text from ErrorText.appendCause, given the cause and the message followed by ": ".
 */
package unnamed;

public final class LightException extends Exception {
   public LightException(String message, Exception cause) {
      super(ErrorText.appendCause(cause, TextJoiner.concat(message, ": ")), cause, false, false);
   }

   public LightException(String message) {
      super(message, (Throwable)null, false, false);
   }
}
