/*
 * Describes one of two service interfaces chosen by kind: 0 is CancelCallback and any other value
 * is HostService. For that interface it supplies the qualified and simple names, the descriptor
 * list given to the constructor, an object built around a SuspendInvoker, and function
 * descriptors. Each descriptor pairs an id string and a Kotlin signature with parameter
 * serializers and a result serializer.
 */
package unnamed;

import java.util.List;

public final class ZiplineServiceSpec extends z1h {
    public final List descriptors;
    public final int kind;

    public ZiplineServiceSpec(int i, List list) {
        this.kind = i;
        this.descriptors = list;
    }

    @Override
    public final String e() {
        // Only 0 selects CancelCallback; 1 and any other value fall to HostService, and g, h and i
        // follow the same split.
        switch (this.kind) {
            case 0:
                return "app.cash.zipline.internal.bridge.CancelCallback";
            default:
                return "app.cash.zipline.internal.HostService";
        }
    }

    @Override
    public final List f() {
        // Every kind returns the list passed to the constructor.
        switch (this.kind) {
            case 0:
            default:
                return this.descriptors;
            case 1:
                return this.descriptors;
        }
    }

    @Override
    public final String g() {
        switch (this.kind) {
            case 0:
                return "CancelCallback";
            default:
                return "HostService";
        }
    }

    @Override
    public final y1h h(SuspendInvoker suspendInvoker) {
        switch (this.kind) {
            case 0:
                return new ti1(suspendInvoker);
            default:
                return new ss6(suspendInvoker);
        }
    }

    @Override
    public final List i(BannerVisibilityController bannerVisibilityController) {
        switch (this.kind) {
            case 0: {
                ForwardingAdapter forwardingAdapter = ForwardingAdapter.INSTANCE;
                // CancelCallback exposes cancel and close, both without parameters and with
                // ForwardingAdapter as the result.
                return CommonUtils2.listOf(new w1h[]{new ui1("EhTc1FUm", "fun cancel(): kotlin.Unit", CommonUtils2.listOf(new ConstantType[0]), forwardingAdapter, 0), new vi1("moYx+T3e", "fun close(): kotlin.Unit", CommonUtils2.listOf(new ConstantType[0]), forwardingAdapter, 0)});
            }
            default: {
                xf7 intSerializer = xf7.a;
                ForwardingAdapter forwardingAdapter2 = ForwardingAdapter.INSTANCE;
                kde stringType = kde.a;
                LuigiDirectProgrammatic2 throwableClass = LogTagProvider.a.b(Throwable.class);
                ConstantType throwableType = bannerVisibilityController.evaluate(throwableClass, EmptyList3.a);
                // With no Throwable serializer, feh.K receives the class and throw null stops the
                // method, raising NullPointerException if K returns.
                if (throwableType == null) {
                    feh.K(throwableClass);
                    throw null;
                }
                // k is applied to the Throwable serializer before it serves log's third parameter,
                // declared kotlin.Throwable?.
                ConstantType nullableThrowableType = TransitionUtils.k(throwableType);
                ConstantType serviceTypeSerializer = TransitionUtils.k(NamedItemList.Companion.serializer());
                sg8 stringSetSerializer = new sg8(stringType);
                // Seven HostService descriptors, each with one parameter serializer per parameter
                // in its signature: setTimeout(Int, Int) gets intSerializer twice, while close and
                // serviceNames get none.
                return CommonUtils2.listOf(new w1h[]{new ts6("aj52KUj/", "fun setTimeout(kotlin.Int, kotlin.Int): kotlin.Unit", CommonUtils2.listOf(new ConstantType[]{intSerializer, intSerializer}), forwardingAdapter2), new SetIntegerFunction("oO0TiwLK", "fun clearTimeout(kotlin.Int): kotlin.Unit", CommonUtils2.listOf(new ConstantType[]{intSerializer}), forwardingAdapter2), new vs6("Lu6/DTqp", "fun log(kotlin.String, kotlin.String, kotlin.Throwable?): kotlin.Unit", CommonUtils2.listOf(new ConstantType[]{stringType, stringType, nullableThrowableType}), forwardingAdapter2), new ws6("Mx/W/Edd", "fun serviceLeaked(kotlin.String): kotlin.Unit", CommonUtils2.listOf(new ConstantType[]{stringType}), forwardingAdapter2), new NamedFunction("lT3a9OTc", "fun serviceType(kotlin.String): app.cash.zipline.internal.bridge.SerializableZiplineServiceType?", CommonUtils2.listOf(new ConstantType[]{stringType}), serviceTypeSerializer), new ui1("moYx+T3e", "fun close(): kotlin.Unit", CommonUtils2.listOf(new ConstantType[0]), forwardingAdapter2, 1), new vi1("YUpf59K9", "val serviceNames: kotlin.collections.Set<kotlin.String>", CommonUtils2.listOf(new ConstantType[0]), stringSetSerializer, 2)});
            }
        }
    }
}
