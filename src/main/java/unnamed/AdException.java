/*
 * Checked exception for ad failures that carries an int error code next to an AdErrorType. One
 * constructor takes the type directly, and the other derives it from a second int code. getMessage
 * never yields null, and toString prints type, code and message in one bracketed line.
 */
package unnamed;

public final class AdException extends Exception {
   public final AdErrorType errorType;
   public final int errorCode;

   public AdException(int _errorCode, AdErrorType _errorType, String _message) {
      super(_message);
      this.errorCode = _errorCode;
      this.errorType = _errorType;
   }

   public AdException(int _errorCode, int _code, String _message) {
      this(_errorCode, findErrorType(_code), _message);
   }

   /**
    * Returns the first AdErrorType whose code equals the argument. With no match, 1204 gives
    * INTERNAL_ERROR and every other value gives UNKNOWN_ERROR.
    */
   private static AdErrorType findErrorType(int code) {
      AdErrorType[] types;
      AdErrorType type;
      int i = (types = AdErrorType.values()).length;

      for(int index = 0; index < i; ++index) {
         type = types[index];
         if (type.code == code) {
            return type;
         }
      }

      return code == 1204 ? AdErrorType.INTERNAL_ERROR : AdErrorType.UNKNOWN_ERROR;
   }

   @Override
   public final String getMessage() {
      String message = super.getMessage();
      return message == null ? "" : message;
   }

   @Override
   public final String toString() {
      String type = String.valueOf(errorType);
      String code = String.valueOf(errorCode);
      String message = getMessage();
      return "AdError [errorType: " + type + ", errorCode: " + code + ", message: " + message + "]";
   }
}
