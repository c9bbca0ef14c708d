/*
 * Zero-argument function whose cases are chosen by caseId, each casting its two arguments: 0
 * resolves a lazily obtained type reference, 1 stores a channel sync result into a holder, 3
 * creates a request from a supplied spec, and other ids, including 2, parse a JSON string into a
 * Map with Gson.
 */
package unnamed;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MultiCaseFunction3 extends Lambda implements ResultSupplier {
    public final int caseId;
    public final Object arg0;
    public final Object arg1;

    public MultiCaseFunction3(int caseId, Object arg0, Object arg1) {
        super(0);
        this.caseId = caseId;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke() {
        try {
            Object result = null;
            switch (caseId) {
                case 0:
                    ManageSessionsPresenter presenter = (ManageSessionsPresenter) arg0;
                    Indexable indexable = (Indexable) arg1;
                    // owner must be a TypeContext and lazyValue a Lazy2, otherwise the casts throw
                    // ClassCastException.
                    Object resolved = ((TypeContext) presenter.owner).resolver.resolve((TypeReference) ((Lazy2) presenter.lazyValue).getValue(), indexable);
                    return resolved;
                case 1:
                    ((ValueHolder15) arg0).value = ChannelSynchronizer.sync((ResumeChannel) arg1, DefaultsHolder.defaults);
                    return Unit.INSTANCE;
                case 3:
                    RequestFactory requestFactory = (DefaultRequestFactory) arg0;
                    LazyValue valueSupplier = ((RequestHolder) arg1).valueSupplier;
                    // The spec is fetched from the supplier on each invocation, and 1 is passed
                    // through unchanged.
                    return requestFactory.create((RequestSpec) valueSupplier.invoke(), 1);
                default:
                    com.google.gson.a gson = (com.google.gson.a) arg0;
                    Map result2 = (Map) gson.d((String) arg1, ads_mobile_sdk.su1.b);
                    return result2;
            }
        } catch (Throwable thrown) {
            // Exceptions pass through unwrapped; the generic rethrow lets checked ones escape
            // without a throws clause.
            throw rethrow(thrown);
        }
    }

    // rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
