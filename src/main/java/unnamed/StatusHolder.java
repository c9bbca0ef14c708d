/*
 * Wraps a gRPC Status as a StatusResult, converting it once through StatusUtil.fromStatus at
 * construction. Equality and hashing both use the converted value, so they agree with each other,
 * and toString prints the wrapped status field.
 */
package unnamed;

import io.grpc.Status;

import java.util.Objects;

public final class StatusHolder implements StatusResult {

    public final StatusUtil status;
    public StatusHolder(Status status) {
        this.status = StatusUtil.fromStatus(status);
    }

    @Override
    public final StatusUtil getStatus() {
        return this.status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StatusHolder)) {
            return false;
        }
        StatusHolder statusHolder = (StatusHolder) obj;
        return this.status.equals(statusHolder.status);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.status);
    }

    @Override
    public final String toString() {
        return this.status.status.toString();
    }
}
