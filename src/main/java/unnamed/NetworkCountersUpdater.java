/*
 * Reflective timed call. It passes the handle's NetworkCapabilities and a from/to timestamp range
 * to the method that TimedMethodCall resolves, then parses the returned string into up to three
 * counters. While holding the shared builder's lock, it writes these counters into the
 * NetworkUsageEvent.
 */
package unnamed;

import android.net.NetworkCapabilities;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class NetworkCountersUpdater extends TimedMethodCall {
    public final AdCallback2 networkHandle;
    public final long fromTimestamp;
    public final long toTimestamp;

    public NetworkCountersUpdater(ReflectionLoader syncException, CallTrace networkTrace, int statusCode, AdCallback2 networkHandle, long fromTimestamp, long toTimestamp) {
        super(syncException, "doPNhtWFgjK86AYDqjLnkjmRU6pVmlnTYvKAFVlvd1J+haSnVQfplqwhHFumdMPj", "JZhG+MCqbcF5vZPXuiPwkxfhXvLZOSaUPhCvw50g47U=", networkTrace, statusCode, 11);
        this.networkHandle = networkHandle;
        this.fromTimestamp = fromTimestamp;
        this.toTimestamp = toTimestamp;
    }

    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        // Without a handle, nothing is invoked and the builder is left unchanged.
        if (this.networkHandle != null) {
            // A null receiver makes this a static call. The result is expected to be a String.
            String jsonResponse = (String)this.method.invoke((Object)null, (NetworkCapabilities)this.networkHandle.capabilities, this.fromTimestamp, this.toTimestamp);
            CounterTriple networkStats = new CounterTriple(0);
            HashMap m = CounterParser.parse(jsonResponse);
            // If parsing yields no map, the counters keep the values CounterTriple was constructed
            // with.
            if (m != null) {
                networkStats.first = (Long)m.get(0);
                networkStats.second = (Long)m.get(1);
                networkStats.third = (Long)m.get(2);
            }

            EventBuilder builder = super.callback;
            // Locking the builder keeps this group of writes from interleaving with other updates
            // to the same event. ensureMutable runs before every setter.
            synchronized (builder) {
                long value = networkStats.first;
                builder.ensureMutable();
                ((NetworkUsageEvent)builder.message).setFirstCounter(value);
                // The first counter is always written. The second and third are written only when
                // non-negative, so a negative value leaves the field as it was.
                if (networkStats.second >= 0L) {
                    value = networkStats.second;
                    builder.ensureMutable();
                    ((NetworkUsageEvent)builder.message).setSecondCounter(value);
                }

                if (networkStats.third >= 0L) {
                    value = networkStats.third;
                    builder.ensureMutable();
                    ((NetworkUsageEvent)builder.message).setThirdCounter(value);
                }
            }

        }
    }
}
