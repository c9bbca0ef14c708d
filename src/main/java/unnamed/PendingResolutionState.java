/*
 * A channel state in which every resolve call throws IllegalStateException.
 */
package unnamed;

public final class PendingResolutionState extends ChannelState {
    @Override
    public final ExpressionContext resolve(SessionConfig3 config) {
        throw new IllegalStateException("Resolution is pending");
    }
}
