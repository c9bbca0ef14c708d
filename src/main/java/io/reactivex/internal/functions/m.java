/*
 * Runnable whose kind picks its job: kind 0 does nothing, and any other kind reads RxJava's
 * scheduler pool registry by reflection and sweeps it. Each pass re-reads the map through pools(),
 * removing shut-down executors and purging the live ones.
 */
package io.reactivex.internal.functions;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class m implements Runnable {
    public final int a;

    public m(int kind) {
        this.a = kind;
    }

    private final void a() {
    }

    // The executors of RxJava's SchedulerPoolFactory (its package-private POOLS map).
    private static Map<ScheduledThreadPoolExecutor, Object> pools() {
        try {
            Field field = io.reactivex.internal.schedulers.SchedulerPoolFactory.class.getDeclaredField("POOLS");
            field.setAccessible(true);
            // The field is static, so get receives null; a missing field or denied access surfaces
            // as an IllegalStateException wrapping the cause.
            return (Map<ScheduledThreadPoolExecutor, Object>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 does nothing; every other kind sweeps the executors kept in SchedulerPoolFactory.POOLS.
        switch (this.a) {
            case 0:
                break;
            default:
                // Drops executors that were shut down and purges the others.
                for (ScheduledThreadPoolExecutor scheduledThreadPoolExecutor : new ArrayList<ScheduledThreadPoolExecutor>(
                        ((AbstractMap<ScheduledThreadPoolExecutor, Object>) pools()).keySet())) {
                    if (scheduledThreadPoolExecutor.isShutdown()) {
                        pools().remove(scheduledThreadPoolExecutor);
                    } else {
                        // purge drops cancelled tasks from this executor's work queue.
                        scheduledThreadPoolExecutor.purge();
                    }
                }
                break;
        }
    }

    @Override
    public final String toString() {
        switch (this.a) {
            case 0:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
