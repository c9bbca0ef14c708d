/*
 * Exception carrying a required error code plus two optional details, which getMessage joins into
 * one text.
 */
package unnamed;

public class ErrorCodeException extends BaseException {
   public final String detailOne;
   public final String detailTwo;
   public final String errorCode;


   public ErrorCodeException(String errorCode, String detailOne, String detailTwo) {
      super(1);
      // Throws NullPointerException at once for a null code.
      errorCode.getClass();
      this.errorCode = errorCode;
      this.detailOne = detailOne;
      this.detailTwo = detailTwo;
   }

   @Override
   public String getMessage() {
      // A null detail is left out, so code "E1" with details "a" and null gives "Error code E1:
      // a".
      StringBuilder builder = (new StringBuilder("Error code ")).append(this.errorCode);
      String detail = this.detailOne;
      if(detail != null) {
         builder.append(": ").append(detail);
      }

      detail = this.detailTwo;
      if(detail != null) {
         builder.append(" - ").append(detail);
      }

      return builder.toString();
   }
}
