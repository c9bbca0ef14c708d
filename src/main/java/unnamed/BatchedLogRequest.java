/*
 * Value wrapper around a list of log requests whose equality, hash and string form all delegate to
 * that list.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends LogRequestBatch {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList list) {
        this.logRequests = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality compares list contents element by element, so batches built from separate but
        // equal lists are equal.
        return (obj instanceof LogRequestBatch) && this.logRequests.equals(((BatchedLogRequest) ((LogRequestBatch) obj)).logRequests);
    }

    @Override
    public final int hashCode() {
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.logRequests);
        return "BatchedLogRequest{logRequests=" + valueOf + "}";
    }
}
