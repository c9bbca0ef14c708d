package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectRegistrar extends MethodRefBase implements a26 {
    public static final SelectRegistrar INSTANCE = new SelectRegistrar(3, Channel2.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectRegistrar(int n, Class clazz, String string, String string2, int n2) {
        super(n, clazz, string, string2, n2);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Channel2 channel2 = (Channel2) object;
        SelectTarget selectTarget = (SelectTarget) object2;
        AtomicLongFieldUpdater updater = Channel2.d;
        // Registers the select target with the channel and returns the shared xzf.a result.
        channel2.I(selectTarget);
        return xzf.a;
    }
}
