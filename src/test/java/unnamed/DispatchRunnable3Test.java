package unnamed;

import static org.junit.Assert.assertEquals;

import io.grpc.Status;
import io.grpc.internal.KeepAliveManager;

import org.junit.Test;

/** The keepalive shutdown runnable hands the ping timeout to its pinger, which shuts the transport down. */
public class DispatchRunnable3Test {

    @Test
    public void keepaliveShutdownReachesThePinger() {
        int[] timeouts = {0};
        KeepAliveManager.KeepAlivePinger pinger = new KeepAliveManager.KeepAlivePinger() {
            @Override
            public void ping() {
            }

            @Override
            public void onPingTimeout() {
                timeouts[0]++;
            }
        };
        new DispatchRunnable3(pinger, Status.UNAVAILABLE).run();
        assertEquals(1, timeouts[0]);
    }
}
