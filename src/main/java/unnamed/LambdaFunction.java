/*
 * A single Function1 class whose kind field picks one of several callbacks, each casting target
 * and the argument to the types that callback expects. Kinds 5, 7 and 9 return Unit after their
 * side effect, kind 2 returns a Boolean, and every other kind returns the result of
 * TriggersProviderImpl.o.
 */
package unnamed;

import tv.melsadex.sdk.internal.ConfigStore;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.welredor.android.TriggersProviderImpl;
import com.welredor.android.internal.Method;

import java.util.ArrayList;
import java.util.List;

public final class LambdaFunction implements Function1 {
    public final int kind;
    public final Object target;

    public LambdaFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 2:
                com.welredor.android.event.UserIdAndSessionId userSettings = (com.welredor.android.event.UserIdAndSessionId) target;
                // Returns true when the pair's first element equals the target's user id; areEqual
                // also treats two nulls as equal.
                return kotlin.jvm.internal.Intrinsics.areEqual((String) ((Pair2) obj).first, userSettings.getUserId());
            case 5:
                NetworkMonitor networkMonitor = (NetworkMonitor) target;
                NetworkState networkState = (NetworkState) obj;
                networkState.getClass();
                networkMonitor.scheduler.accept(networkState);
                return unit;
            case 7:
                ((DatabaseHolder) target).database = (SqlDatabase) obj;
                return unit;
            case 9:
                ((EventRelay) target).subject.onNext((Pair2) obj);
                return unit;
            default:
                // Any kind not listed above reaches this call, so a target that is not a Method
                // fails the cast with ClassCastException.
                return TriggersProviderImpl.o((Method) target, (List) obj);
        }
    }
}
