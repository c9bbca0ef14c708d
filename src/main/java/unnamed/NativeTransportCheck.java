/*
 * Runs at class load. Unless the shaded Netty noNative system property is true, it obtains two
 * FileDescriptor objects from the epoll Native class and then calls a() on each, ignoring
 * exceptions from those calls. NATIVE_TRANSPORT_STATE is assigned 0 first and is not changed on
 * either path.
 */
package unnamed;

import io.grpc.netty.shaded.io.netty.channel.epoll.Native;
import io.grpc.netty.shaded.io.netty.channel.unix.FileDescriptor;

public abstract class NativeTransportCheck {
    public static final int NATIVE_TRANSPORT_STATE;

    static {
        NATIVE_TRANSPORT_STATE = 0;
        // The property defaults to false when absent, so the descriptor calls run by default.
        if (SystemProperties.getBoolean("io.grpc.netty.shaded.io.netty.transport.noNative", false)) {
            new UnsupportedOperationException("Native transport was explicit disabled with -Dio.netty.transport.noNative=true");
        } else {
            FileDescriptor firstDescriptor = null;
            FileDescriptor secondDescriptor = null;
            boolean opened = false;
            try {
                firstDescriptor = Native.b();
                secondDescriptor = Native.c();
                opened = true;
            } catch (Throwable e) {
                // release what was opened before the failure
                try {
                    // If the second call throws, only the first descriptor has been obtained, so
                    // only that one gets a(); opened stays false, and the block below is skipped.
                    if (firstDescriptor != null) {
                        firstDescriptor.a();
                    }
                } catch (Exception ignored) {
                }
            }

            // opened is true only when both calls returned without throwing; each a() is guarded
            // separately, so a failure on the first still lets the second run.
            if (opened) {
                try {
                    firstDescriptor.a();
                } catch (Exception ignored) {
                }
                try {
                    secondDescriptor.a();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
