/*
 * Immutable description of a prewarm request: target app package, referrer, extra query parameters
 * and an optional window token. Equality and hashing cover all four fields, with only the token
 * allowed to be null, and toString prints them in a labelled form.
 */
package unnamed;

import android.os.IBinder;

import java.util.Map;

public final class PrewarmRequest {
    public final String targetAppPackageName;
    public final String referrer;
    public final Map extraQueryParams;
    public final IBinder windowToken;

    public PrewarmRequest(String targetAppPackageName, String referrer, Map extraQueryParams, IBinder windowToken) {
        this.targetAppPackageName = targetAppPackageName;
        this.referrer = referrer;
        this.extraQueryParams = extraQueryParams;
        this.windowToken = windowToken;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PrewarmRequest)) return false;
        PrewarmRequest prewarm = (PrewarmRequest) other;
        // The first three fields are dereferenced directly, so they must be non-null here; only
        // windowToken is compared in a null-safe way.
        return this.targetAppPackageName.equals(prewarm.targetAppPackageName)
                && this.referrer.equals(prewarm.referrer)
                && this.extraQueryParams.equals(prewarm.extraQueryParams)
                && (this.windowToken == null ? prewarm.windowToken == null : this.windowToken.equals(prewarm.windowToken));
    }

    @Override
    public int hashCode() {
        // Each step XORs in the next field's hash and multiplies by 1000003; XOR order does not
        // matter, so the first line equals starting from 1000003 and XORing the package hash in.
        int h = this.targetAppPackageName.hashCode();
        int mult = 1000003;
        h = (h ^ 1000003) * mult;
        h = (h ^ this.referrer.hashCode()) * mult;
        h = (h ^ this.extraQueryParams.hashCode()) * mult;
        // A null token contributes 0, matching the null handling in equals.
        int token = this.windowToken == null ? 0 : this.windowToken.hashCode();
        return h ^ token;
    }

    @Override
    public String toString() {
        String extraParamsStr = this.extraQueryParams.toString();
        // The token goes through String.valueOf, so a null token prints as "null" instead of
        // throwing.
        String tokenStr = String.valueOf(this.windowToken);
        StringBuilder sb = new StringBuilder();
        sb.append("HsdpPrewarmRequest{targetAppPackageName=").append(this.targetAppPackageName);
        sb.append(", referrer=");
        StringBuilderHelper.appendAll(sb, this.referrer, ", extraQueryParams=", extraParamsStr, ", windowToken=");
        return CommonHelpers2.appendStringAndChar(sb, tokenStr, '}');
    }
}
