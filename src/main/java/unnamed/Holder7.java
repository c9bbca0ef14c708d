/*
 * Immutable holder that wraps the single Target reference passed to its constructor.
 */
package unnamed;

import kotlin.annotation.Target;

public final class Holder7 {
    public final Target delegate;

    public Holder7(Target breakIteratorHolder) {
        this.delegate = breakIteratorHolder;
    }
}
