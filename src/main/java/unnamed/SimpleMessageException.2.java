package unnamed;

public final class SimpleMessageException extends BaseMessageException {
   public SimpleMessageException(String message) {
      super(message);
   }

   /**
    * The message is left to the superclass default.
    */
   public SimpleMessageException() {
   }
}
