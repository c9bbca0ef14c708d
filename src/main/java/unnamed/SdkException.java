/*
 * Exception holding only a message, passed unchanged to the ur1 superclass.
 */
package unnamed;

public final class SdkException extends ads_mobile_sdk.ur1 {
   public SdkException(final String errMsg) {
      super(errMsg);
   }
}
