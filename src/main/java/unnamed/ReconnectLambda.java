/*
 * Captures every argument of a ComposeContent.render call so that the same call can be made again
 * later with a new composer. invoke casts its first argument to Composer2 and reads the second as
 * a number without using it. It then renders with the captured values and the flags from
 * RuntimeHelpers.spreadBits(1), and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReconnectLambda extends Lambda implements Function2 {
    public final PlayerController $player;
    public final Filter2 $source;
    public final long $seekBackMs;
    public final long $seekForwardMs;
    public final long $startMs;
    public final long $endMs;
    public final int $retryCount;
    public final boolean $enabled;
    public final int $minBuffer;
    public final int $maxBuffer;
    public final Map $headers;
    public final Function1 $listener;
    public final PlaybackScope $scope;

    public ReconnectLambda(PlayerController player, Filter2 source, long seekBackMs, long seekForwardMs, long startMs, long endMs, int retryCount, boolean enabled, int minBuffer, int maxBuffer, Map headers, Function1 listener, PlaybackScope scope, int changed) {
        // Arity 2 matches the two arguments that invoke receives: the composer and the
        // changed-flags number.
        super(2);
        this.$player = player;
        this.$source = source;
        this.$seekBackMs = seekBackMs;
        this.$seekForwardMs = seekForwardMs;
        this.$startMs = startMs;
        this.$endMs = endMs;
        this.$retryCount = retryCount;
        this.$enabled = enabled;
        this.$minBuffer = minBuffer;
        this.$maxBuffer = maxBuffer;
        this.$headers = headers;
        this.$listener = listener;
        this.$scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer2 composer = (Composer2) composerArg;
        ((Number) changedArg).intValue();
        int flags = RuntimeHelpers.spreadBits(1);
        ComposeContent.render(this.$player, this.$source, this.$seekBackMs, this.$seekForwardMs, this.$startMs, this.$endMs, this.$retryCount, this.$enabled, this.$minBuffer, this.$maxBuffer, this.$headers, this.$listener, this.$scope, composer, flags);
        return Unit.INSTANCE;
    }
}
