/*
 * Abstract decoded object carrying a non-null protocol version and header map, whose equality also
 * takes in the superclass state.
 */
package unnamed;

public abstract class VersionedHeadersBase extends DecodedObjectBase implements BaseInfoProvider {
    public final HeaderMap headers;
    public final ProtocolVersionInfo version;

    public VersionedHeadersBase(ProtocolVersionInfo version, HeaderMap headers) {
        // Both arguments pass requireNotNull before being stored, so equals and hashCode
        // dereference them without null checks.
        AppUtils.requireNotNull(version, "version");
        this.version = version;
        AppUtils.requireNotNull(headers, "headers");
        this.headers = headers;
    }

    @Override
    public final ProtocolVersionInfo getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VersionedHeadersBase)) {
            return false;
        }
        VersionedHeadersBase versionedHeadersBase = (VersionedHeadersBase) obj;
        return this.headers.equals(versionedHeadersBase.headers) && this.version.equals(versionedHeadersBase.version) && super.equals(obj);
    }

    @Override
    public final HeaderMap getHeaders() {
        return this.headers;
    }

    @Override
    public int hashCode() {
        // Combines headers, version and the superclass hash with 31; hashes 1, 2 and 3 give ((1 +
        // 31) * 31 + 2) * 31 + 3 = 30817.
        return (((this.headers.hashCode() + 31) * 31) + this.version.hashCode()) * 31 + super.hashCode();
    }

    public VersionedHeadersBase(ProtocolVersionInfo version, boolean z) {
        this(version, new TrieMultimap(z));
    }
}
