/*
 * A checked exception base that takes any CharSequence as its message, storing its string form, or
 * null when the message is null.
 */
package unnamed;

public abstract class CharSequenceException extends Exception {
   public CharSequenceException(CharSequence message) {
      super(message != null ? message.toString() : null);
   }
}
