package unnamed;

import com.google.protobuf.Any;

/**
 * An immutable record of a version, a timestamp and Any details, which may be null.
 */
public final class StatusRecord {
    public final String version;
    public final long timestamp;
    public final Any details;

    public StatusRecord(
        int code,
        String version,
        long timestamp,
        Any details
    )
    {
        // The code is only checked by requireStatus and is never stored. A null version throws
        // NullPointerException.
        ConcatHelper.requireStatus(code, "status");
        com.google.common.base.Preconditions.checkNotNull(version, "version");
        this.version = version;
        this.timestamp = timestamp;
        this.details = details;
    }
}
