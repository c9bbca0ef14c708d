/*
 * Immutable record of one call attempt: the call options, how many attempts came before it, and
 * whether it is a transparent retry or a hedged attempt. toString renders every field under its
 * name through the helper from ToStringSupport.
 */
package unnamed;

public final class AttemptState
{
    public final vf1Options callOptions;
    public final int previousAttempts;
    public final boolean isTransparentRetry;
    public final boolean isHedging;

    public AttemptState(final vf1Options callOptions, final int previousAttempts, final boolean isTransparentRetry, final boolean isHedging) {
        // Only callOptions goes through this check with its name; the attempt count and both flags
        // are stored exactly as given.
        Decryptor.checkNotNull(callOptions, "callOptions");
        this.callOptions = callOptions;
        this.previousAttempts = previousAttempts;
        this.isTransparentRetry = isTransparentRetry;
        this.isHedging = isHedging;
    }

    @Override
    public final String toString() {
        // Fields are added in declaration order, so the rendered string lists them in that order.
        final BaseParser f0 = ToStringSupport.helperFor(this);
        f0.addObject(this.callOptions, "callOptions");
        f0.addInt(this.previousAttempts, "previousAttempts");
        f0.addBoolean("isTransparentRetry", this.isTransparentRetry);
        f0.addBoolean("isHedging", this.isHedging);
        return f0.toString();
    }
}
