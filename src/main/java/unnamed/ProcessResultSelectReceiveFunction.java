/*
 * Function3 reference to Channel2.processResultSelectReceive, shared through INSTANCE. It passes a
 * received select result through unchanged, or throws the channel's receive exception when the
 * result is the CLOSED marker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import kotlin.jvm.functions.Function3;

public final class ProcessResultSelectReceiveFunction extends MethodReference implements Function3 {
    public static final ProcessResultSelectReceiveFunction INSTANCE = new ProcessResultSelectReceiveFunction(3, Channel2.class,
            "processResultSelectReceive", "processResultSelectReceive(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public ProcessResultSelectReceiveFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            Channel2 channel = (Channel2) obj;
            AtomicLongFieldUpdater atomicLongFieldUpdater = Channel2.STATE_UPDATER;
            // Throws a NullPointerException if the first argument is null; the second argument is
            // not used.
            channel.getClass();
            // Compared by identity, so only the CLOSED marker object itself counts as closed.
            if (obj3 != ChannelMarkers.CLOSED) {
                return obj3;
            }
            throw channel.receiveException();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
