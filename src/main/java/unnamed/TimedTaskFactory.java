/*
 * Decorates a task factory. createTask wraps the given synchronizer in a TimedFactoryTask and
 * passes that wrapper, not the original, to the delegate factory. It returns both tasks together
 * in a ServiceConfigLoadBalancer.
 */
package unnamed;

import java.util.logging.Logger;

public final class TimedTaskFactory extends ResultUtils {
    public static final Logger logger;
    public final ResultUtils delegateFactory;
    public final DataSource2 stopwatchSupplier;

    static {
        logger = Logger.getLogger(TimedTaskFactory.class.getName());
    }

    public TimedTaskFactory(ResultUtils delegateFactory, LogAndFactory obj, DataSource2 dataSource2) {
        // A null delegate or stopwatch supplier is rejected at construction, not at first use.
        Decryptor.checkParamNotNull(delegateFactory, "delegateFactory");
        this.delegateFactory = delegateFactory;
        Decryptor.checkParamNotNull(dataSource2, "stopwatchSupplier");
        this.stopwatchSupplier = dataSource2;
    }

    @Override
    public final DelegateTask createTask(ChannelSynchronizer channelSynchronizer) {
        TimedFactoryTask task = new TimedFactoryTask(this, channelSynchronizer);
        DelegateTask createTask = delegateFactory.createTask(task);
        return new ServiceConfigLoadBalancer(task, createTask);
    }
}
