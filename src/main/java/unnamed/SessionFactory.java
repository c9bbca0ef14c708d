package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds a ClientInterceptor from two text providers, the pick arguments and a scheduled executor.
 */
public interface SessionFactory {
    io.grpc.ClientInterceptor create(TextProvider textProvider, TextProvider textProvider2, io.grpc.LoadBalancer.PickSubchannelArgs sessionConfig, ScheduledExecutorService scheduledExecutorService);
}
