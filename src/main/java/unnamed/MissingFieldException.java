/*
 * ExoPlayer ParserException for a missing required field; the one-argument form prefixes the field
 * name with "Missing required field: " and passes no cause.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

public final class MissingFieldException extends ParserException
{
    public MissingFieldException(final String s) {
        super("Missing required field: ".concat(s), null, true, 4);
    }

    public MissingFieldException(final String s, final Throwable e, final boolean z, final int i) {
        super(s, e, z, i);
    }
}
