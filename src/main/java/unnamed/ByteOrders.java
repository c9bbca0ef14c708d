/*
 * Exposes a shared instance and the platform's native byte order, read once when the class loads.
 */
package unnamed;

import java.nio.ByteOrder;

public final class ByteOrders {

    public static final ByteOrders INSTANCE = new ByteOrders();

    public static final ByteOrder NATIVE_ORDER = ByteOrder.nativeOrder();
}
