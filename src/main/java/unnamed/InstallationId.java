/*
 * An immutable pair of an installation id string and an auth token, compared field by field
 * through StringUtils3.areEqual.
 */
package unnamed;

public final class InstallationId {

    public final String fid;

    public final String authToken;

    public InstallationId(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InstallationId)) return false;

        InstallationId that = (InstallationId) o;
        if (!StringUtils3.areEqual(fid, that.fid)) {
            return false;
        }
        return StringUtils3.areEqual(authToken, that.authToken);
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0 and the fid hash is multiplied by 31, so a null fid with authToken
        // "a" gives 0 * 31 + 97 = 97.
        return (fid == null ? 0 : fid.hashCode()) * 31 + (authToken == null ? 0 : authToken.hashCode());
    }

    @Override
    public final String toString() {
        return CommonHelpers2.appendStringAndChar(
                new StringBuilder()
                        .append("FirebaseInstallationId(fid=")
                        .append(fid)
                        .append(", authToken="),
                authToken,
                ')');
    }
}
