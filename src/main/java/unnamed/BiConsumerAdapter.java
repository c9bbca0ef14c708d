/*
 * Adapts a Kotlin lambda to java.util.function.BiConsumer by casting it to DataSource3 and passing
 * both arguments to its invoke.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.function.BiConsumer;

public final class BiConsumerAdapter implements BiConsumer {
    public final int kind;
    public final Lambda consumer;

    public BiConsumerAdapter(Lambda functionBase, int i) {
        this.kind = i;
        this.consumer = functionBase;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        DataSource3 dataSource3 = (DataSource3) this.consumer;
        // Every kind value takes the same path; the cast above throws ClassCastException when the
        // lambda is not a DataSource3.
        switch (this.kind) {
            case 0:
                dataSource3.invoke(obj, obj2);
                return;
            default:
                dataSource3.invoke(obj, obj2);
                return;
        }
    }
}
