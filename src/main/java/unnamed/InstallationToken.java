/*
 * An immutable value made of a token string plus expiration and creation timestamps. Equality and
 * hashing use all three fields, and toString prints InstallationTokenResult{...}.
 */
package unnamed;

public final class InstallationToken {
    public final long creationTimestamp;
    public final long expirationTimestamp;
    public final String token;

    /**
     * Arguments are token, expiration, then creation. The token must be non-null because equals
     * and hashCode call its methods.
     */
    public InstallationToken(String str, long j, long j2) {
        this.token = str;
        this.expirationTimestamp = j;
        this.creationTimestamp = j2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationToken) {
            InstallationToken installationToken = (InstallationToken) obj;
            if (this.token.equals(installationToken.token) && this.expirationTimestamp == installationToken.expirationTimestamp && this.creationTimestamp == installationToken.creationTimestamp) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        long j = this.expirationTimestamp;
        long j2 = this.creationTimestamp;
        // Folds the three fields with multiplier 1000003, each long reduced to an int by XORing
        // its high and low halves; for example, j = 0x100000002 gives 0x100000003, then the int 3.
        return ((((this.token.hashCode() ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) ((j2 >>> 32) ^ j2));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallationTokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.expirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        return CommonHelpers2.appendLongAndString(this.creationTimestamp, "}", sb);
    }
}
