/*
 * A suspend lambda that resets an animation: it clears the running flag, sets a time field to
 * Long.MIN_VALUE, and writes the source value, coerced into bounds, as the current value. invoke
 * binds a new copy to the given completion and runs its body at once.
 */
package unnamed;


import kotlin.ResultKt;
public final class ResetStateCoroutine extends ArityFunction implements kotlin.jvm.functions.Function1 {

    public final AnimationState2 owner;
    public final AnimationValue source;

    public ResetStateCoroutine(AnimationState2 owner, AnimationValue value, dx2 continuation) {
        super(1, continuation);
        this.owner = owner;
        this.source = value;
    }

    @Override
    public final dx2 create(dx2 continuation) {
        return new ResetStateCoroutine(this.owner, this.source, continuation);
    }

    @Override
    public final Object invoke(Object completion) {
        // The body never suspends, so invoke can return the unit value directly after running it.
        ResetStateCoroutine continuation2 = (ResetStateCoroutine) this.create((dx2) completion);
        xzf obj = xzf.a;
        continuation2.invokeSuspend(obj);
        return obj;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any state is touched.
        ResultKt.throwOnFailure(result);
        n00 animationState = owner.state;
        animationState.c.d();
        animationState.d = Long.MIN_VALUE;
        owner.runningFlag.setValue(Boolean.FALSE);
        // The same coerced value goes to both the animation state and the owner's value state, so
        // the two agree.
        Object animationVector = owner.coerceToBounds(source);
        animationState.b.setValue(animationVector);
        owner.valueState.setValue(animationVector);
        return xzf.a;
    }
}
