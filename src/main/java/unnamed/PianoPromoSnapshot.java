/*
 * Immutable value that pairs a config and a state with the cooldown still remaining, in
 * milliseconds. equals, hashCode and toString all cover the same three fields.
 */
package unnamed;

public final class PianoPromoSnapshot {
    private final PianoPromoConfig config;
    private final PianoPromoState state;
    private final long cooldownRemainingMillis;

    public PianoPromoSnapshot(PianoPromoConfig config, PianoPromoState state, long cooldownRemainingMillis) {
        this.config = config;
        this.state = state;
        this.cooldownRemainingMillis = cooldownRemainingMillis;
    }

    public final PianoPromoConfig getConfig() {
        return this.config;
    }

    public final long getCooldownRemainingMillis() {
        return this.cooldownRemainingMillis;
    }

    public final PianoPromoState getState() {
        return this.state;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PianoPromoSnapshot)) {
            return false;
        } else {
            PianoPromoSnapshot snapshot = (PianoPromoSnapshot) other;
            // config and state are compared through StringUtils3.areEqual, and the cooldown is
            // compared by value.
            if (!StringUtils3.areEqual(this.config, snapshot.config)) {
                return false;
            } else if (!StringUtils3.areEqual(this.state, snapshot.state)) {
                return false;
            } else {
                return this.cooldownRemainingMillis == snapshot.cooldownRemainingMillis;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with the usual 31 multiplier, so equal snapshots hash equally.
        // config and state must be non-null here because their hashCode is called directly.
        return ((this.config.hashCode() * 31 + this.state.hashCode()) * 31 + Long.hashCode(this.cooldownRemainingMillis));
    }

    @Override
    public final String toString() {
        PianoPromoConfig config = this.config;
        PianoPromoState state = this.state;
        long cooldown = this.cooldownRemainingMillis;
        return "PianoPromoSnapshot(config=" + config + ", state=" + state + ", cooldownRemainingMillis=" + cooldown + ")";
    }
}
