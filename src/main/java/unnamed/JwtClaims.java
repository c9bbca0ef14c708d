package unnamed;

import java.io.Serializable;
import java.util.Map;

/**
 * Value object; equals and hashCode cover all four fields, and audience, issuer and subject may be
 * null.
 */
public final class JwtClaims implements Serializable {

    /**
     * A map of all custom claims passed to the JWT.
     */
    public final Map additionalClaims;

    /**
     * The audience of the token.
     */
    public final String audience;

    /**
     * The party that issued this token.
     */
    public final String issuer;

    /**
     * The subject of the token.
     */
    public final String subject;

    /**
     * Creates a new Object containing all values passed to the JWT.
     *
     * @param audience         audience of the token.
     * @param additionalClaims map containing all custom claims passed to the JWT.
     * @param issuer           party that issued the token.
     * @param subject          subject of the token.
     */
    public JwtClaims(String audience, Map additionalClaims, String issuer, String subject) {
        // The claims map is stored without a null check, but equals and hashCode call it directly,
        // so a null map makes them throw.
        this.audience = audience;
        this.issuer = issuer;
        this.subject = subject;
        this.additionalClaims = additionalClaims;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            // The class is final, so instanceof matches only JwtClaims itself.
            if (object instanceof JwtClaims) {
                JwtClaims jwtClaims = (JwtClaims) object;
                String tmp = jwtClaims.audience;
                // Null-safe comparison: two null fields count as equal.
                if (this.audience == null ? tmp == null : this.audience.equals(tmp)) {
                    tmp = jwtClaims.issuer;
                    if (this.issuer == null ? tmp == null : this.issuer.equals(tmp)) {
                        tmp = jwtClaims.subject;
                        if (this.subject == null ? tmp == null : this.subject.equals(tmp))
                            return this.additionalClaims.equals(jwtClaims.additionalClaims);
                    }
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        String string = this.audience;
        int result = string == null ? 0 : string.hashCode();
        // Each field hash is XORed in and multiplied by 0xf4243 (1000003), so field order changes
        // the result; null fields count as 0.
        result = (result ^ 0xf4243) * 0xf4243;
        string = this.issuer;
        int i = string == null ? 0 : string.hashCode();
        i = (result ^ i) * 0xf4243;
        string = this.subject;
        // The map hash is XORed in last, with no further multiply.
        return ((string != null ? string.hashCode() : 0) ^ i) * 0xf4243 ^ this.additionalClaims.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.audience;
        String str2 = this.issuer;
        String str3 = this.subject;
        // String.valueOf prints "null" for a null map instead of throwing.
        String valueOf = String.valueOf(this.additionalClaims);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("JwtClaims{audience=").append(str).append(", issuer=");
        stringBuilder.append(str2).append(", subject=").append(str3);
        stringBuilder.append(", additionalClaims=").append(valueOf).append("}");
        return stringBuilder.toString();
    }
}
