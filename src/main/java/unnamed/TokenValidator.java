/*
 * Judges stored tokens: a token counts as expired when it is empty or when it expires within the
 * next hour.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenValidator {
    public static TokenValidator instance;
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public TokenValidator(BoundedCache cache) {
    }

    public final boolean isTokenExpired(TokenRecord mTokenRecord) {
        // Times are in seconds. For example, a token created at 1000 with expiresIn 7200 ends at
        // 8200, so it counts as expired once the current time passes 4600.
        return TextUtils.isEmpty((CharSequence) mTokenRecord.token) || mTokenRecord.createdAt + mTokenRecord.expiresIn < (System.currentTimeMillis() / 1000L) + 3600L;
    }
}
