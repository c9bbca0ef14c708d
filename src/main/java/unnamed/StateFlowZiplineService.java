/*
 * Describes a Zipline service type by name and type-argument serializers, and lists its three
 * bindings: a suspending collect, close, and the value property. args.get(0) is the serializer for
 * the element type T. It is used both inside the collector serializer and for value, so args needs
 * at least one entry.
 */
package unnamed;

import java.util.List;

public final class StateFlowZiplineService extends ServiceAdapterBase {
    public final String name;
    public final List args;

    public StateFlowZiplineService(List args, String name) {
        this.name = name;
        this.args = args;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final List getArgs() {
        return args;
    }

    @Override
    public final String getServiceType() {
        return "StateFlowZiplineService";
    }

    @Override
    public final ServiceStub createSession(SuspendInvoker invoker) {
        // Each session is a DeferredValue stub around the given invoker.
        return new DeferredValue(invoker);
    }

    @Override
    public final List createBindings(SerializerConfig json) {
        // Puts T's serializer into a one-element array to build the generic serializer for the
        // collector type.
        Object[] collectorTypeArgs = new TypeSerializer[1];
        List args = this.args;
        collectorTypeArgs[0] = args.get(0);
        List collectorArgs = ListUtils.of(collectorTypeArgs);
        GenericTypeSerializer collectorSerializer = new GenericTypeSerializer(collectorArgs,
                Descriptors.forName("app.cash.zipline.internal.bridge.FlowZiplineCollector", collectorArgs));
        UnitTypeSerializer unitSerializer = UnitTypeSerializer.INSTANCE;
        List callbackArgs = ListUtils.of(new TypeSerializer[]{unitSerializer});
        // collect suspends, so its result passes through a SuspendCallback serializer over Unit.
        CallbackSerializer callbackSerializer = new CallbackSerializer(1,
                Descriptors.forName("app.cash.zipline.internal.bridge.SuspendCallback", callbackArgs), callbackArgs);
        TypeSerializer valueSerializer = (TypeSerializer) args.get(0);
        // Each binding pairs an id string with its Kotlin signature, its argument serializers and
        // its result serializer.
        return ListUtils.of(new FunctionBinding[]{new CollectFunction("cdZduhGd",
                "suspend fun collect(app.cash.zipline.internal.bridge.FlowZiplineCollector<T>): kotlin.Unit",
                ListUtils.of(new TypeSerializer[]{collectorSerializer}), unitSerializer, callbackSerializer),
                new CloseFunction("moYx+T3e", "fun close(): kotlin.Unit", ListUtils.of(new TypeSerializer[0]), unitSerializer, 1),
                new KindedFunction("+2qMKzhx", "val value: T", ListUtils.of(new TypeSerializer[0]), valueSerializer, 1)});
    }
}
