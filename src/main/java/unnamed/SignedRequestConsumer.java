/*
 * Turns each incoming result into a SignedRequest built with the stored private key, signer and
 * certificate, wraps it with ResultWrapper2.of and adds it to the shared queue; because add is
 * used, a full ArrayBlockingQueue throws IllegalStateException instead of waiting.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.concurrent.ArrayBlockingQueue;

public final class SignedRequestConsumer implements Callback3 {
   public final ArrayBlockingQueue queue;
   public final PrivateKey privateKey;
   public final ResultSink signer;
   public final X509Certificate certificate;

   public SignedRequestConsumer(ArrayBlockingQueue queue, PrivateKey privateKey, ResultSink signer, X509Certificate certificate) {
      this.queue = queue;
      this.privateKey = privateKey;
      this.signer = signer;
      this.certificate = certificate;
   }

   @Override
   public final void invoke(Object value) {
      ResultWrapper2 result = (ResultWrapper2)value;
      ResultWrapper2 wrapped = ResultWrapper2.of(new SignedRequest(result, this.privateKey, this.signer, this.certificate));
      this.queue.add(wrapped);
   }
}
