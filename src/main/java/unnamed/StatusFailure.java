package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;

/**
 * ApiException subtype that wraps a Status and adds no behavior of its own.
 */
public final class StatusFailure extends ApiException {
    public StatusFailure(Status status) {
        super(status);
    }
}
