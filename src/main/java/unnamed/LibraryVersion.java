/*
 * Value object pairing a library name with a required version string, with field-based equality,
 * hashing and a readable string form.
 */
package unnamed;


public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // A null version is rejected here. libraryName must also be non-null in practice, because
        // equals and hashCode call methods on it.
        if (version != null) {
            this.version = version;
        } else {
            MultiTypeAdapter.throwNullPointer("Null version");
            // Reached only if the helper returns; throw null raises a NullPointerException and
            // tells the compiler this branch ends.
            throw null;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // XORs the name hash with 1000003, multiplies by 1000003 with int overflow, then XORs in
        // the version hash, so both fields affect the result.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return LogUtils.appendTwo(builder, this.version, "}");
    }
}
