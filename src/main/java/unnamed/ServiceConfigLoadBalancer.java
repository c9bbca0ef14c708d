/*
 * Load balancer wrapper that adds a service-name step before each address update reaches its
 * delegate. It reads a service-config map stored under LbConfig.SERVICE_CONFIG_KEY in the resolved
 * attributes and takes its "serviceName" string. It stores that name on the shared HelperContext
 * and passes it to every registered listener. The addresses then go to the delegate unchanged. The
 * constructor requires the helper's sync context, its timer service and the delegate to be
 * non-null.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Reads service config from attributes.
 */
public final class ServiceConfigLoadBalancer extends ForwardingDelegate {

    public final HelperContext helper;
    public final ScheduledExecutorService timerService;

    public ServiceConfigLoadBalancer(HelperContext helper, LbConfig delegate) {
        this.helper = helper;
        // The sync context is only checked for null here; it is not kept in a field.
        Preconditions.checkNotNull(helper.getSyncContext(), "syncContext");

        ScheduledExecutorService timerService = helper.getTimerService();

        Preconditions.checkNotNull(timerService, "timerService");
        this.timerService = timerService;

        Preconditions.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * Assigned in the constructor only after the null check, so it is never null once construction
     * succeeds.
     */
    public final LbConfig delegate;

    @Override
    public final void handleResolvedAddresses(ResolvedAddresses resolvedAddresses) {
        Map serviceConfig = (Map) resolvedAddresses.attributes.data.get(LbConfig.SERVICE_CONFIG_KEY);
        // When the attributes hold no service config, the name becomes null, and that null is
        // still stored and sent to listeners, replacing any earlier name.
        String serviceName = (serviceConfig == null) ? null : io.grpc.internal.JsonUtil.getString(serviceConfig,
                "serviceName");
        HelperContext helper = this.helper;
        helper.serviceName = serviceName;

        // Listeners are told before the delegate sees the addresses, so they have the new name
        // first.
        for (ServiceListener listener : (HashSet<ServiceListener>) helper.listeners) {
            listener.onServiceName(serviceName);
        }

        this.delegate.handleResolvedAddresses(resolvedAddresses);
    }

    @Override
    public final String toString() {
        ToStringHelper helper2 = BaseParser.toStringHelper(this);
        helper2.addObject(this.delegate, "delegate");
        return helper2.toString();
    }

    @Override
    public final LbConfig delegate() {
        return this.delegate;
    }

}
