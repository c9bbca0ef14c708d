/*
 * Coroutine body that resolves an offset for the anchor spec through the owner node, sets the
 * animator to that offset, then animates it back to zero. DragUpdateLambda gets the owner, the
 * scroll state and the drag scope; DragEndLambda gets the owner, the animator and the anchor spec.
 * invoke always runs a fresh copy made by create, whose argument becomes value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class OffsetAnimationLambda(
    @JvmField val animatable: ZeroAnimator?,
    @JvmField val owner: AnchoredDragNode?,
    @JvmField val anchorSpec: AnchorSpec?,
    @JvmField val scrollState: ScrollStateHolder?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    /**
     * Holds the DragEventScope passed to create; it is read only at label 0.
     */
    @JvmField
    var value: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as DragEventScope?, p2 as Continuation<Any?>?) as OffsetAnimationLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val state = label
        if (state != 0) {
            if (state != 1) {
                Logger7.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(obj)
        } else {
            ResultUtils.throwOnFailure(obj)
            val scope = value as DragEventScope?
            val owner = owner
            val anchorSpec = anchorSpec
            val offset = owner!!.resolveOffset(anchorSpec)
            val animatable = animatable
            animatable!!.value = offset
            val update = DragUpdateLambda(0, owner, scrollState, scope)
            val end = DragEndLambda(0, owner, animatable, anchorSpec)
            // label 1 is set first, so resuming after the animation only rethrows a failure and
            // returns Unit.
            label = 1
            val animationResult = animatable.animateToZero(update, end, this)
            val coroutineSingletons = COROUTINE_SUSPENDED
            if (animationResult === coroutineSingletons) {
                return coroutineSingletons
            }
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        val anchorSpec = anchorSpec
        val scrollState = scrollState
        val animatable = OffsetAnimationLambda(this.animatable, owner, anchorSpec, scrollState, completion)
        animatable.value = value
        return animatable
    }
}
