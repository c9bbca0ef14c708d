/*
 * Keeps an IdentityStore and an AaidSource together as a BindingSpec, with no behavior of its own.
 */
package unnamed;

public final class ChannelBinding implements BindingSpec {
    public final IdentityStore request;
    public final AaidSource callback;

    public ChannelBinding(final IdentityStore request, final AaidSource callback) {
        this.request = request;
        this.callback = callback;
    }
}
