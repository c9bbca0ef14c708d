/*
 * Function reference whose mode picks the work: mode 0 updates a tracker's playback state with the
 * time since its last update and sends an engaged-time event, and any other mode asks the receiver
 * for native state JSON for the given string. In mode 0 the reading, updating and sending all
 * happen while holding the tracker's lock object.
 */
package unnamed;

import com.welredor.android.EventProperties;
import com.welredor.android.engine.api.ScriptApi;

public final class EngagedTimeReporter extends FunctionReference2 implements kotlin.jvm.functions.Function1 {
    public final int mode;

    public EngagedTimeReporter(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
        super(arity, receiver, owner, name, signature, flags);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                long engagedTime = ((Number) obj).longValue();
                com.welredor.android.b tracker = (com.welredor.android.b) this.receiver;
                Object lock = tracker.e;
                // Holding the tracker's lock keeps the read, update and write-back of tracker.m
                // from interleaving with other updates.
                synchronized (lock) {
                    Assertions2 state = tracker.m;
                    long now = ((Number) tracker.h.invoke()).longValue();
                    Long cap = tracker.k;

                    state.getClass();

                    if (state instanceof PlayingState) {
                        PlayingState playingState = (PlayingState) state;
                        long accumulated = playingState.engagedTime;
                        // Time since the last update, measured with the tracker's own clock
                        // tracker.h.
                        long elapsed = now - playingState.lastUpdateTime;

                        // With a cap the elapsed time is clamped into 0 to cap, e.g. cap 5000
                        // turns 8000 into 5000 and -20 into 0; without one only negatives become
                        // 0.
                        if (cap != null) {
                            elapsed = RangeUtils.coerceIn(elapsed, new ut8(0L, cap));
                        } else if (elapsed < 0) {
                            elapsed = 0;
                        }

                        // Copies the state with now as its update time and the added engaged time,
                        // so the next call measures from now.
                        state = PlayingState.copy$default(playingState, now, accumulated + elapsed, null, 12);
                    } else if ((state instanceof PausedState) || (state instanceof IdleState)) {
                        // paused and idle states stay unchanged
                    } else {
                        // Any state type other than playing, paused or idle fails here.
                        throw new kotlin.NoWhenBranchMatchedException();
                    }

                    tracker.m = state;

                    // Only a playing state leads to an event; paused and idle states send nothing.
                    PlayingState playingState2 = state instanceof PlayingState ? (PlayingState) state : null;

                    if (playingState2 != null) {
                        // Completion from tracker.i wins; the stored completion is used when it
                        // returns null.
                        Number completion = (Double) tracker.i.invoke();

                        if (completion == null) {
                            completion = playingState2.completion;
                        }

                        MultiRoleAdapter multiRoleAdapter = tracker.d;
                        String eventName = tracker.b;
                        ResultSupplier clock = tracker.h;
                        Long totalCap = tracker.k;

                        EventProperties.Builder builder = new EventProperties.Builder()
                                .with("engaged_time", engagedTime)
                                .with("total_engaged_time", playingState2.totalEngagedTime(clock, totalCap));

                        // total_completion is only added when some completion is known, and the
                        // builder is kept when with returns null.
                        if (completion != null) {
                            EventProperties.Builder withCompletion = builder.with("total_completion", Double.valueOf(completion.doubleValue()));
                            if (withCompletion != null) {
                                builder = withCompletion;
                            }
                        }

                        EventProperties properties = builder.build();

                        LazyTask lazyTask = new LazyTask(14, tracker);

                        String dispatcher = tracker.e.b;

                        DelegatingOwner owner = (DelegatingOwner) multiRoleAdapter.target;

                        // The event carries the tracker's name, the built properties, a LazyTask
                        // for the tracker and the lock object's dispatcher name, routed EDGE_ONLY.
                        EventTrackingAction eventTrackingAction = new EventTrackingAction(owner, eventName, properties, lazyTask, dispatcher, RoutingMode.EDGE_ONLY);

                        owner.getClass();

                        AppUtils.submit(owner, eventTrackingAction);
                    }
                }
                return xzf.a;
            default:
                return ((ScriptApi) this.receiver).getNativeStateSyncJson((String) obj);
        }
    }
}
