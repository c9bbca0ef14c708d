/*
 * Holds either a config object or a non-OK gRPC Status and leaves the other field null. Equality
 * and hashing use both fields, and toString shows whichever side is set.
 */
package unnamed;

import com.google.common.base.MoreObjects;

import io.grpc.Status;

import java.util.Objects;

public final class StatusConfig {

    public final Status status;

    public final Object config;

    public StatusConfig(Object obj) {
        this.config = obj;
        this.status = null;
    }

    public StatusConfig(Status status) {
        this.config = null;
        // The status goes through Decryptor.checkNotNull and, after it is stored, through a check
        // that it is not OK.
        Decryptor.checkNotNull(status, "status");
        this.status = status;
        Decryptor.checkArgument(!status.isOk(), "cannot use OK status: %s", status);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StatusConfig.class != obj.getClass()) {
            return false;
        }
        StatusConfig statusConfig = (StatusConfig) obj;
        return Objects.equals(this.status, statusConfig.status) && Objects.equals(this.config, statusConfig.config);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.status, this.config);
    }

    @Override
    public final String toString() {
        Object config = this.config;
        // A null config falls through to the error branch, so an instance made with a null config
        // prints error=null.
        if (config != null) {
            MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this);
            toStringHelper.add("config", config);
            return toStringHelper.toString();
        }
        MoreObjects.ToStringHelper toStringHelper2 = MoreObjects.toStringHelper(this);
        toStringHelper2.add("error", this.status);
        return toStringHelper2.toString();
    }
}
