/*
 * Immutable pair of a snapshot blob, which may be null, and a result that toString and hashCode
 * need to be non-null.
 */
package unnamed;

public final class SnapshotBlobAndResult {

    public final SnapshotBlob snapshotBlob;

    public final SnapshotResult snapshotResult;

    public SnapshotBlobAndResult(SnapshotBlob snapshotBlob, SnapshotResult snapshotResult) {
        this.snapshotBlob = snapshotBlob;
        this.snapshotResult = snapshotResult;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SnapshotBlobAndResult)) {
            return false;
        }
        SnapshotBlobAndResult other = (SnapshotBlobAndResult) obj;
        SnapshotBlob otherBlob = other.snapshotBlob;
        // Both parts are compared by reference, so two distinct but equal blobs make unequal
        // pairs.
        return (this.snapshotBlob == null ? otherBlob == null : this.snapshotBlob == otherBlob) && this.snapshotResult == other.snapshotResult;
    }

    public final int hashCode() {
        SnapshotBlob blob = this.snapshotBlob;
        // With a null blob the hash is result.hashCode() ^ (1000003 * 1000003), since 0 ^ 1000003
        // is 1000003; the product wraps in int arithmetic.
        return this.snapshotResult.hashCode() ^ (1000003 * ((blob == null ? 0 : blob.hashCode()) ^ 1000003));
    }

    public final String toString() {
        String blobText = String.valueOf(this.snapshotBlob);
        String resultText = this.snapshotResult.toString();
        // Capacity is exact: the prefix has 35 characters and ", snapshotResult=" has 17, making
        // 52, plus 1 for the closing brace.
        StringBuilder sb = new StringBuilder(blobText.length() + 52 + resultText.length() + 1);
        sb.append("SnapshotBlobAndResult{snapshotBlob=");
        sb.append(blobText);
        sb.append(", snapshotResult=");
        sb.append(resultText);
        sb.append('}');
        return sb.toString();
    }
}
