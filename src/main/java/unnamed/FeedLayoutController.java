/*
 * Sets up a transition group with ordering 1: a fade(2), a bounds transition, then a fade(1).
 */
package unnamed;

public final class FeedLayoutController
extends TransitionGroup {
    public FeedLayoutController() {
        this.setOrdering(1);
        this.addTransition(new FadeTransition(2));
        this.addTransition(new BoundsTransition());
        this.addTransition(new FadeTransition(1));
    }
}
