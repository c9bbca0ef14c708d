/*
 * Compose modifier node that holds a spring stiffness, bounds and a listener, and owns an
 * AnimationDispatcher delegate that is built and attached during construction.
 */
package unnamed;

import androidx.compose.ui.node.DelegatingNode;

public final class SpringAnimator
        extends DelegatingNode {
    public AnimationParams animation;
    public float stiffness;
    public BoundsRect bounds;
    public AnimationListener listener;
    public final AnimationDispatcher dispatcher;

    public SpringAnimator(float stiffness, BoundsRect bounds, AnimationListener listener) {
        this.stiffness = stiffness;
        this.bounds = bounds;
        this.listener = listener;
        // The lambda is given this node, so the dispatcher built from it can refer back to the
        // node.
        DispatchLambda dispatchLambda = new DispatchLambda(1, this);
        AnimationConfig animationConfig = new AnimationConfig();
        // The config type must be set before the dispatcher is built from this config.
        animationConfig.type = CookieManager2.typeThree;
        AnimationDispatcher animationDispatcher = new AnimationDispatcher(animationConfig, dispatchLambda);
        // Registers the dispatcher as a delegate of this node.
        attachNode(animationDispatcher);
        this.dispatcher = animationDispatcher;
    }
}
