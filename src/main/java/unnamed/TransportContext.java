/*
 * Immutable key made of a backend name, optional extras bytes and a priority, compared by content.
 * withPriority creates a copy through the builder returned by builder(), with only the priority
 * changed.
 */
package unnamed;

import android.util.Base64;

import com.google.android.datatransport.Priority;
import java.util.Arrays;

public final class TransportContext
{
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;
    
    public TransportContext(final String backendName, final byte[] extras, final Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
    
    public static ResultPresenter builder() {
        final ResultPresenter resultPresenter = new ResultPresenter(3);
        // Every builder starts at Priority.DEFAULT until a caller sets another priority.
        resultPresenter.priority = Priority.DEFAULT;
        return resultPresenter;
    }
    
    public final TransportContext withPriority(final Priority priority) {
        final ResultPresenter builder = builder();
        builder.setBackendName(this.backendName);
        if (priority != null) {
            builder.priority = priority;
            builder.extras = this.extras;
            return builder.build();
        }
        // A null priority goes to throwNullPointer with the message "Null priority" and builds
        // nothing.
        Failures.throwNullPointer("Null priority");
        return null;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TransportContext) {
            final TransportContext transportContext = (TransportContext)o;
            // Extras are compared by content with Arrays.equals, which treats two null arrays as
            // equal; a null backendName or priority throws here.
            return this.backendName.equals(transportContext.backendName) && Arrays.equals(this.extras, transportContext.extras) && this.priority.equals(transportContext.priority);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // 0xF4243 equals 1000003, the multiplier, so this is the usual start of 1 times 1000003
        // XOR the first field's hash. Arrays.hashCode gives 0 for null extras, which stays
        // consistent with equals.
        return (((this.backendName.hashCode() ^ 0xF4243) * 1000003 ^ Arrays.hashCode(this.extras)) * 1000003) ^ this.priority.hashCode();
    }
    
    @Override
    public final String toString() {
        final byte[] extras = this.extras;
        String encodeToString;
        if (extras == null) {
            encodeToString = "";
        }
        else {
            // Flag 2 is Base64.NO_WRAP, so the extras print on one line; null extras print as an
            // empty string.
            encodeToString = Base64.encodeToString(extras, 2);
        }
        return LogUtils.appendTwo(new StringBuilder("TransportContext(").append(this.backendName).append(", ").append(this.priority).append(", "), encodeToString, ")");
    }
}
