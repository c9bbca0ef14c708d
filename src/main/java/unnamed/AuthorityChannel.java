/*
 * Hands out streams for one authority of a ChannelManager. The channel's current state sits in an
 * atomic reference that starts at the manager's PENDING_STUB. While the state is still pending,
 * newStream queues a ScheduledRequest on the manager's serial executor and returns it at once.
 * setState later swaps in a real state and, when leaving the stub, calls runAttempt on the
 * manager's pending requests. Once a state is set, newStreamForState picks the method
 * configuration and builds the stream through the FallbackPicker.
 */
package unnamed;

import io.grpc.CallOptions;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class AuthorityChannel extends ManagedChannelBase {
    public final ChannelManager owner;
    public final AtomicReference state;
    public final FallbackPicker fallbackPicker;
    public final String authority;

    public AuthorityChannel(ChannelManager channelManager, String str) {
        this.owner = channelManager;
        this.state = new AtomicReference(ChannelManager.PENDING_STUB);
        this.fallbackPicker = new FallbackPicker(this);
        com.google.common.base.Preconditions.checkNotNull(str, "authority");
        this.authority = str;
    }

    @Override // unnamed.ManagedChannelBase
    public final String authority() {
        return this.authority;
    }

    @Override // unnamed.ManagedChannelBase
    public final EventSink2 newStream(LogSink methodDescriptor, CallOptions callOptions) {
        ChannelManager channelManager = this.owner;
        SerialExecutor2 serialExecutor2 = channelManager.executor;
        AtomicReference atomicReference = this.state;
        Object obj = atomicReference.get();
        PendingResolutionStub pendingResolutionStub = ChannelManager.PENDING_STUB;
        if (obj != pendingResolutionStub) {
            return newStreamForState(methodDescriptor, callOptions);
        }
        // Queues a task on the serial executor, then reads the state again, since it may have left
        // the pending stub meanwhile. Without the re-check, a request would be queued after the
        // state was already set.
        serialExecutor2.execute(new DispatchRunnable3(8, this));
        if (atomicReference.get() != pendingResolutionStub) {
            return newStreamForState(methodDescriptor, callOptions);
        }
        // After shutdown no request is queued, and the caller gets a FailingStream.
        if (channelManager.shutdown.get()) {
            return new FailingStream();
        }
        // The current ScopedContext is captured here, on the caller's thread, and stored with the
        // request.
        ScopedContext scopedContextCurrent = ScopedContext.current();
        ScheduledRequest scheduledRequest = new ScheduledRequest(this, scopedContextCurrent,methodDescriptor,callOptions);
        serialExecutor2.execute(new StartRequestRunnable(2, this, scheduledRequest));
        return scheduledRequest;
    }

    public final EventSink2 newStreamForState(LogSink method, CallOptions callOptions) {
        CallOptions effectiveOptions;
        ChannelState channelState = (ChannelState) this.state.get();
        FallbackPicker fallbackPicker = this.fallbackPicker;
        // A null state skips the config lookup and goes straight to the fallback picker.
        if (channelState == null) {
            return fallbackPicker.newStream(method, callOptions);
        }
        if (!(channelState instanceof ResolvedChannelState)) {
            return new ResolvedStream(channelState, fallbackPicker, this.owner.scheduler, method, callOptions);
        }
        RoutingTable routingTable = ((ResolvedChannelState) channelState).routing;
        // Lookup order is the full method name, then the service name, then the table default. For
        // example, "svc/Get" with no entry of its own takes the entry for "svc".
        MethodConfig methodConfig = (MethodConfig) routingTable.methodsByName.get(method.fullMethodName);
        if (methodConfig == null) {
            String str = method.serviceName;
            methodConfig = (MethodConfig) routingTable.methodsByService.get(str);
        }
        if (methodConfig == null) {
            methodConfig = routingTable.defaultConfig;
        }
        if (methodConfig != null) {
            effectiveOptions = callOptions.withOption(MethodConfig.KEY, methodConfig);
        } else {
            effectiveOptions = callOptions;
        }
        return fallbackPicker.newStream(method, effectiveOptions);
    }

    public final void setState(ChannelState channelState) {
        AtomicReference atomicReference = this.state;
        ChannelState channelState2 = (ChannelState) atomicReference.get();
        atomicReference.set(channelState);
        // Only the move away from the pending stub retries the pending requests. Later state
        // changes just swap the value.
        if (channelState2 == ChannelManager.PENDING_STUB) {
            ChannelManager channelManager = this.owner;
            Collection collection = channelManager.pendingRequests;
            if (collection != null) {
                for (ScheduledRequest scheduledRequest : (Collection<ScheduledRequest>) collection) {
                    scheduledRequest.runAttempt();
                }
            }
        }
    }
}
