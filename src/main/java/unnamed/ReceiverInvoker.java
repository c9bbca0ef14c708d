/*
 * Acts as a Kotlin function reference that, when invoked, casts its bound receiver to
 * ClientInfoProvider and returns its getClientInfo result.
 */
package unnamed;

public final class ReceiverInvoker extends kotlin.jvm.internal.FunctionReferenceImpl implements ResultSupplier {
    @Override
    public final Object invoke() {
        return ((ClientInfoProvider) this.receiver).getClientInfo();
    }

    public ReceiverInvoker(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
