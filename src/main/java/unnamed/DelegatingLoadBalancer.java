/*
 * Wraps an inner load balancer built from a policy and forwards each call to it, replacing it when
 * an address update names a different policy. On a switch it reports CONNECTING with a
 * PickerResult built from StatusUtil.g, calls f() on the old balancer, builds the new one through
 * the same helper and logs both class names. Each update then reaches the current balancer with
 * the selection's config attached.
 */
package unnamed;

import io.grpc.Status;

import java.util.List;

public final class DelegatingLoadBalancer extends lm8 {
    public lm8 balancer;
    public LoadBalancerPolicy currentPolicy;
    public final ChannelSynchronizer helper;
    public final xi0 parent;

    public DelegatingLoadBalancer(xi0 parent, ChannelSynchronizer channelSynchronizer) {
        this.parent = parent;
        this.helper = channelSynchronizer;
        this.currentPolicy = parent.l;
        this.balancer = this.currentPolicy.G(channelSynchronizer);
    }

    @Override
    public final Status a(hm8 addresses) {
        bkd selection = (bkd) addresses.c;
        // An update without a selection uses the parent's policy l and no config, so the current
        // balancer is kept when the names match.
        if (selection == null) {
            selection = new bkd(this.parent.l, null);
        }
        Object config = selection.b;
        LoadBalancerPolicy loadBalancerPolicy = selection.a;
        // Policies are compared by name, so a different policy object with the same name keeps the
        // existing balancer.
        if (!loadBalancerPolicy.getPolicyName().equals(this.currentPolicy.getPolicyName())) {
            this.helper.F(or2.CONNECTING, new PickerResult(StatusUtil.g));
            this.balancer.f();
            this.currentPolicy = loadBalancerPolicy;
            Object[] args = new Object[2];
            lm8 previous = this.balancer;
            this.balancer = loadBalancerPolicy.G(this.helper);
            CronetCompatUtils logger = this.helper.n();
            args[0] = previous.getClass().getSimpleName();
            args[1] = this.balancer.getClass().getSimpleName();
            logger.logEventWithArgs(2, "Load balancer changed from {0} to {1}", args);
        }
        if (config != null) {
            this.helper.n().logEventWithArgs(1, "Load-balancing config: {0}", config);
        }
        lm8 current = this.balancer;
        ye0 emptyAttributes = ye0.b;
        List addressList = addresses.a;
        ye0 attributes = addresses.b;
        // The update's c is replaced by the selection's config, and the inner balancer's Status
        // becomes this call's result.
        return current.a(new hm8(addressList, attributes, config));
    }

    @Override
    public final void c(Status status) {
        this.balancer.c(status);
    }

    @Override
    public final void e() {
        this.balancer.e();
    }

    @Override
    public final void f() {
        // f() must be the last call, because balancer is null afterwards.
        this.balancer.f();
        this.balancer = null;
    }
}
