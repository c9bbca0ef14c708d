/*
 * Casts each accepted value to Event4 and passes it to CookieManager2.logAcknowledgePurchase.
 */
package unnamed;

public final class CompletionConsumer implements Consumer2 {
   @Override
   public final void accept(Object var1) {
      CookieManager2.logAcknowledgePurchase((Event4)var1);
   }
}
