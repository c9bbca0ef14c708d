/*
 * Two-argument callback whose behaviour is chosen by switching_field. Case 0 handles one drag
 * step: while the state's predicate accepts the cue, the first accepted event opens a channel and
 * launches a coroutine, and each accepted event sends the cue position moved by the drag delta.
 * Any other value delegates to a wrapped Function2 and turns a null result into
 * EmptySource.INSTANCE.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
public final class DragGestureAction extends Lambda implements Function2 {
    /**
     * Picks the branch in invoke; obj must be a DragGestureState for 0 and a Function2 for any
     * other value.
     */
    public final int switching_field;
    public final Object obj;

    public DragGestureAction(int i, Object obj) {
        super(2);
        this.switching_field = i;
        this.obj = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Cue2 cue2 = (Cue2) obj;
                long delta = ((LongValue3) obj2).value;
                DragGestureState dragGestureState = (DragGestureState) this.obj;
                if (((Boolean) dragGestureState.predicate.invoke(cue2)).booleanValue()) {
                    // The started flag limits channel setup and coroutine launch to the first
                    // accepted event, and an existing channel is reused rather than replaced.
                    if (!dragGestureState.started) {
                        if (dragGestureState.channel == null) {
                            dragGestureState.channel = RangeUtils.createChannel(Integer.MAX_VALUE, 0, null, 6);
                        }
                        dragGestureState.started = true;
                        Coroutines.launch(dragGestureState.getScope(), null, 0, new AdRequestCoroutine(dragGestureState, null), 3);
                    }
                    long position = cue2.position;
                    // Each delta component is multiplied by the sign of the matching position
                    // component, so movement points away from zero on both axes; e.g. position x
                    // -3 with delta x 2 gives -2, and the target x becomes -5, while a zero
                    // position component adds nothing.
                    long packFloats = MiscUtils2.packFloats(Math.signum(LongValue3.getX(position)) * LongValue3.getX(delta), LongValue3.getY(delta) * Math.signum(LongValue3.getY(position)));
                    long target = LongValue3.plus(position, packFloats);
                    Sender sender = dragGestureState.channel;
                    if (sender != null) {
                        // trySend does not suspend, which invoke needs because it is not a
                        // suspending function.
                        sender.trySend(new LongValue(target));
                    }
                }
                return Unit.INSTANCE;
            default:
                ValueSource3 valueSource3 = (ValueSource3) ((Function2) this.obj).invoke((PairWrapper) obj, (PairWrapper) obj2);
                return valueSource3 == null ? EmptySource.INSTANCE : valueSource3;
        }
    }
}
