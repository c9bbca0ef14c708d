/*
 * Contract for any object that can supply a Payload on request.
 */
package unnamed;

public interface PayloadProvider {
   Payload getPayload();
}
