/*
 * Kotlin one-argument function whose behaviour is chosen by caseIndex, with receiver and argument
 * cast to a different type for each case. Case 0 feeds a cue into thread timing stats and derives
 * a pair of velocities capped by the view configuration's maximum. It then resets both timing
 * series and sends the result to the node's sender if there is one. Case 1, case 2 and every other
 * index compare a value read from obj through a NumberSource against a string, a typed condition
 * or a Token value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import java.util.Arrays;
import com.google.android.exoplayer2.util.Assertions;
import androidx.core.util.Preconditions;
import androidx.browser.trusted.Token;

public final class MatchingLambda extends LambdaBase implements Function1 {
    public final int caseIndex;
    public final Object receiver;
    public final Object argument;

    public MatchingLambda(int caseIndex, Object receiver, Object argument) {
        super(1);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        Boolean result = null;
        boolean mismatch = false;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (caseIndex) {
            case 0: {
                Cue2 cue = (Cue2) obj;
                ThreadTimingStats timings = (ThreadTimingStats) receiver;
                TimingSeries uiTimings = timings.uiTaskTimings;
                TimingSeries taskTimings = timings.taskTimings;
                {
                    // The cue is tracked before the series are read and cleared below.
                    SharedUtils.track(timings, cue);
                    {
                        InputNode node = (InputNode) argument;
                        float maxVelocity = ((ViewConfig) ChannelSynchronizer.currentValueOf(node, RecyclerListCompat.viewConfiguration)).maxVelocity();
                        // Both axes share the one maximum, packed into a single long and read back
                        // with x and y.
                        long packed = Assertions2.pack(maxVelocity, maxVelocity);
                        float vx = PackedVelocity.x(packed);
                        float zero = 0.0F;
                        // Fails when either component is zero, negative or NaN, since NaN fails
                        // every > test.
                        if (!(vx > 0.0F) || !(PackedVelocity.y(packed) > 0.0F)) {
                            Preconditions.fail("maximumVelocity should be a positive value. You specified=" + PackedVelocity.describe(packed));
                        }
                        // The x limit goes to taskTimings and the y limit to uiTimings, and each
                        // result becomes one component of newPacked.
                        long newPacked = Assertions2.pack(taskTimings.compute(PackedVelocity.x(packed)), uiTimings.compute(PackedVelocity.y(packed)));
                        TimedDataPoint[] taskPoints = taskTimings.points;
                        // Both series and the total time are reset only after the computation, so
                        // later samples start from an empty series; the arrays keep their length.
                        Arrays.fill(taskPoints, 0, taskPoints.length, null);
                        taskTimings.count = 0;
                        TimedDataPoint[] uiPoints = uiTimings.points;
                        Arrays.fill(uiPoints, 0, uiPoints.length, null);
                        uiTimings.count = 0;
                        timings.totalTimeMillis = 0L;
                        Sender sender = node.sender;
                        if (sender != null) {
                            int defaultType = WidgetConstants.DEFAULT_TYPE;
                            // NaN components are replaced with 0 before sending; for example x =
                            // NaN, y = 120 sends (0, 120).
                            long clamped = Assertions2.pack(Float.isNaN(PackedVelocity.x(newPacked)) ? zero : PackedVelocity.x(newPacked), Float.isNaN(PackedVelocity.y(newPacked)) ? zero : PackedVelocity.y(newPacked));
                            sender.send(new PvpDoubleListExtKt(clamped));
                        }
                        return Unit.INSTANCE;
                    }
                }
            }
            case 1:
                // Returns whether the string read from obj equals the argument string.
                return StringUtils3.areEqual(((NumberSource) receiver).getString(obj), (String) argument);
            case 2: {
                NumberSource source = (NumberSource) argument;
                MatchCondition condition = (MatchCondition) receiver;
                // Each branch compares obj's value, read through the matching getter, with the
                // condition's value. The result is true when the two differ, and for NullCondition
                // it is true when obj is not null.
                if (condition instanceof StringCondition) {
                    if (!StringUtils3.areEqual(source.getString(obj), ((StringCondition) condition).value)) {
                        mismatch = true;
                    }
                    result = mismatch;
                } else if (condition instanceof QDouble) {
                    if (!StringUtils3.areEqualNumbers(source.getNumber(obj), ((QDouble) condition).value)) {
                        mismatch = true;
                    }
                    result = mismatch;
                } else if (condition instanceof Token) {
                    if (!StringUtils3.areEqualNumbers(source.getNumber(obj), ((Token) condition).value)) {
                        mismatch = true;
                    }
                    result = mismatch;
                } else if (condition instanceof BooleanValue) {
                    if (!StringUtils3.areEqual(source.getBoolean(obj), ((BooleanValue) condition).value)) {
                        mismatch = true;
                    }
                    result = mismatch;
                } else if (condition instanceof NullCondition) {
                    if (obj != null) {
                        mismatch = true;
                    }
                    result = mismatch;
                } else {
                    Assertions.noBranchMatched();
                }
                return result;
            }
            default:
                // Any caseIndex other than 0, 1 or 2 compares the number read from obj with the
                // Token argument's value.
                return StringUtils3.areEqualNumbers(((NumberSource) receiver).getNumber(obj), ((Token) argument).value);
        }
    }
}
