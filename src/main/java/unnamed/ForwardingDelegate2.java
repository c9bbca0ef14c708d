/*
 * ChannelSynchronizer that forwards every overridden call to whatever delegate() returns, which
 * subclasses supply. delegate() is called anew on each forward, so a subclass may change the
 * target over time.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public abstract class ForwardingDelegate2 extends ChannelSynchronizer {

    public abstract ChannelSynchronizer delegate();

    @Override
    public final void closeDelegate() {
        delegate().closeDelegate();
    }

    /**
     * forward and createCall stay non-final so subclasses can intercept them; the other forwards
     * are final.
     */
    @Override
    public void forward(ConnectivityState newState, SubchannelPicker newPicker) {
        delegate().forward(newState, newPicker);
    }

    @Override
    public AddressGroup createCall(StartUpInfo info) {
        return delegate().createCall(info);
    }

    @Override
    public final String getName() {
        return delegate().getName();
    }

    @Override
    public final CronetCompatUtils getDispatcher() {
        return delegate().getDispatcher();
    }

    @Override
    public final ScheduledExecutorService getScheduler() {
        return delegate().getScheduler();
    }

    @Override
    public final SerialExecutor2 getClock() {
        return delegate().getClock();
    }

    /**
     * Prints this object with the delegate listed under the key "delegate".
     */
    public String toString() {
        ToStringHelper helper = BaseParser.of(this);
        helper.addObject(delegate(), "delegate");
        return helper.toString();
    }
}
