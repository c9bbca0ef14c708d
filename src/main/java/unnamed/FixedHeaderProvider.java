/*
 * Serves a fixed MetadataResult as the header map. Equality compares the wrapped maps through
 * ApiUrlProvider.mapEquals.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

public final class FixedHeaderProvider implements HeaderProvider, Serializable {

    public final MetadataResult headers;

    public FixedHeaderProvider(MetadataResult headers) {
        this.headers = headers;
    }

    @Override
    public final Map getHeaders() {
        return headers;
    }

    @Override
    public final int hashCode() {
        // The map's hash XOR 1000003; for example, a map hash of 0 gives 1000003, so equal maps
        // give equal provider hashes.
        return headers.hashCode() ^ 1000003;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FixedHeaderProvider) {
            return ApiUrlProvider.mapEquals(((FixedHeaderProvider) obj).headers, headers);
        }
        return false;
    }

    @Override
    public final String toString() {
        return "FixedHeaderProvider{headers=" + headers + "}";
    }
}
