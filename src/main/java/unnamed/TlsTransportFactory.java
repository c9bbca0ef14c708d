/*
 * Transport factory named "tls" whose makeTransport wraps a new TransportProvider(15) in a
 * TlsTransport.
 */
package unnamed;

public final class TlsTransportFactory extends TransportFactory {
   @Override
   public final IndexChecks makeTransport() {
      TransportProvider provider = new TransportProvider(15);
      return new TlsTransport(provider);
   }

   @Override
   public final String getName() {
      return "tls";
   }
}
