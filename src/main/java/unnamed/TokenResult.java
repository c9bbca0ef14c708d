/*
 * An immutable token result made of the token, an expiration value and a response code, with
 * matching equality, hashing and a readable string form.
 */
package unnamed;

public final class TokenResult {
    public final String token;
    public final long expiration;
    public final int responseCode;

    /**
     * The constructor takes the response code first, then the token and the expiration.
     */
    public TokenResult(int i, String str, long j) {
        this.token = str;
        this.expiration = j;
        this.responseCode = i;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof TokenResult) {
                TokenResult tokenResult = (TokenResult) obj;
                String str = this.token;
                // Tokens compare null-safely, so two null tokens count as equal.
                if (str != null ? str.equals(tokenResult.token) : tokenResult.token == null) {
                    if (this.expiration == tokenResult.expiration) {
                        int i = this.responseCode;
                        int i2 = tokenResult.responseCode;
                        // A code of 0 equals only another 0; any other code is compared with
                        // ErrorLogger2.sameCode.
                        if (i == 0) {
                            if (i2 == 0) {
                                return true;
                            }
                        } else if (ErrorLogger2.sameCode(i, i2)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.token;
        // Each part is mixed with the multiplier 1000003. The long is folded into an int by XORing
        // its two halves, and a code of 0 adds 0, which matches equals treating 0 separately.
        int tokenHash = (str == null ? 0 : str.hashCode()) ^ 1000003;
        long j = this.expiration;
        int i = this.responseCode;
        return (((tokenHash * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ (i != 0 ? ErrorLogger2.hashOf(i) : 0);
    }

    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("TokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.expiration);
        sb.append(", responseCode=");
        int i = this.responseCode;
        // Codes 1 to 3 print as OK, BAD_CONFIG and AUTH_ERROR; any other code, 0 included, prints
        // "null".
        if (i == 1) {
            str = "OK";
        } else if (i == 2) {
            str = "BAD_CONFIG";
        } else if (i == 3) {
            str = "AUTH_ERROR";
        } else {
            str = "null";
        }
        sb.append(str);
        sb.append("}");
        return sb.toString();
    }
}
