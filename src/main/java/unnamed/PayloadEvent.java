/*
 * Value object made of a required payload, a priority and an optional productData. It has
 * field-wise equals, hashCode and toString.
 */
package unnamed;

import com.google.android.datatransport.Priority;

public final class PayloadEvent {

    public final Object payload;

    public final Priority priority;

    public final ProductId productData;

    public PayloadEvent(Object payload, Priority priority, ProductId productData) {
        // A null payload is rejected. The "throw null" after the helper call makes sure the
        // constructor never finishes with a null payload.
        if (payload == null) {
            MultiTypeAdapter.throwNullPointer("Null payload");
            throw null;
        }
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public final boolean equals(Object obj) {
        ProductId productId;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PayloadEvent)) {
            return false;
        }
        PayloadEvent payloadEvent = (PayloadEvent) obj;
        // productData is compared null-safely: two nulls are equal. payload and priority are
        // compared by calling equals directly.
        return this.payload.equals(payloadEvent.payload) && this.priority.equals(payloadEvent.priority) && ((productId = this.productData) == null ? payloadEvent.productData == null : productId.equals(payloadEvent.productData));
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and then multiplied by 1000003 in wrapping int arithmetic.
        int hash = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        ProductId productId = this.productData;
        // A null productData adds 0 to the hash.
        return ((productId == null ? 0 : productId.hashCode()) ^ hash) * 1000003;
    }

    @Override
    public final String toString() {
        // code and eventContext always print as the literal text null.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=null}";
    }
}
