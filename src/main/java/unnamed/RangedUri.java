/*
 * Byte range of a URI, held as a reference string, a start offset and a length, where -1 is
 * treated as an unknown length. tryMerge joins two ranges that resolve to the same URI against a
 * base and touch end to start. equals compares all three fields, and hashCode caches its result.
 */
package unnamed;

public final class RangedUri {
    public int cachedHash;
    public final long length;
    public final String referenceUri;
    public final long start;

    public RangedUri(String template, long start, long length) {
        // A null template becomes an empty string, so equals and hashCode can call methods on
        // referenceUri without null checks.
        if (template == null) {
            template = "";
        }
        this.referenceUri = template;
        this.start = start;
        this.length = length;
    }

    public final RangedUri tryMerge(RangedUri other, String baseUri) {
        String resolvedUri = com.google.android.exoplayer2.util.UriUtil.resolve(baseUri, this.referenceUri);
        if (other == null) {
            return null;
        }
        long otherLength = other.length;
        if (!resolvedUri.equals(com.google.android.exoplayer2.util.UriUtil.resolve(baseUri, other.referenceUri))) {
            return null;
        }
        RangedUri merged;
        long thisLength = this.length;
        // Example: start 0 length 100 with start 100 length 50 merge to start 0 length 150, stored
        // with the resolved URI. An unknown-length range can only be the later of the two, and the
        // merged length is then -1. Overlapping or gapped ranges give null.
        if (thisLength != -1 && this.start + thisLength == other.start) {
            merged = new RangedUri(resolvedUri, this.start, otherLength == -1 ? (long) -1 : thisLength + otherLength);
        } else if (otherLength != -1 && other.start + otherLength == this.start) {
            merged = new RangedUri(resolvedUri, other.start, thisLength == -1 ? (long) -1 : otherLength + thisLength);
        } else {
            merged = null;
        }
        return merged;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o == null || RangedUri.class != o.getClass()) {
            return false;
        }
        RangedUri obj = (RangedUri) o;
        if (!(this.start == obj.start && this.length == obj.length && this.referenceUri.equals(obj.referenceUri))) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a hash that really is 0 is recomputed on every call;
        // start and length are truncated to int.
        if (this.cachedHash == 0) {
            this.cachedHash = ((((527 + ((int) this.start)) * 31) + ((int) this.length)) * 31) + this.referenceUri.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return "RangedUri(referenceUri=" + this.referenceUri + ", start=" + this.start + ", length=" + this.length + ")";
    }
}
