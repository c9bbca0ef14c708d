/*
 * Describes a service named app.cash.zipline.internal.GuestService for a bridge layer. It reports
 * the service's qualified and simple names, builds the list of four callable specs, and creates
 * stubs around a SuspendInvoker. Each spec pairs an id string and a Kotlin signature with argument
 * serializers and a result serializer.
 */
package unnamed;

import java.util.List;

public final class GuestServiceDescriptor extends ServiceAdapterBase {

    /**
     * Stored as given and returned by getFunctionSpecs; buildFunctionSpecs builds its own list
     * separately and does not use it.
     */
    public final List functionSpecs;

    public GuestServiceDescriptor(List list) {
        this.functionSpecs = list;
    }

    @Override
    public List buildFunctionSpecs(ServiceContext context) {
        ForwardingAdapter forwardingAdapter = ForwardingAdapter.INSTANCE;
        StringCodec stringSerializer = StringCodec.INSTANCE;
        // A nullable serializer, matching the nullable return type in the serviceType signature.
        ConstantType nullableSerializer = TransitionUtils.nullable(NamedItemList.Companion.serializer());
        // The serviceNames set is serialized as a linked hash set of strings.
        LinkedHashSetSerializer linkedHashSetSerializer = new LinkedHashSetSerializer(stringSerializer);

        // The order is runJob, serviceType, close, then the serviceNames property. The property
        // passes 1 as its last argument, where both kinded functions pass 0.
        return CommonUtils2.listOf(
              new FunctionSpec[]{
                    new GuestFunction(
                          "UdeailsI",
                          "fun runJob(kotlin.Int): kotlin.Unit",
                          CommonUtils2.listOf(
                                new ConstantType[]{IntSerializer.INSTANCE}
                          ),
                          forwardingAdapter
                    ),
                    new GuestKindedFunction(
                          "lT3a9OTc",
                          "fun serviceType(kotlin.String): app.cash.zipline.internal.bridge.SerializableZiplineServiceType?",
                          CommonUtils2.listOf(
                                new ConstantType[]{stringSerializer}
                          ),
                          nullableSerializer,
                          0
                    ),
                    new KindedFunction(
                          "moYx+T3e",
                          "fun close(): kotlin.Unit",
                          CommonUtils2.listOf(new ConstantType[0]),
                          forwardingAdapter,
                          0
                    ),
                    new KindedMember(
                          "YUpf59K9",
                          "val serviceNames: kotlin.collections.Set<kotlin.String>",
                          CommonUtils2.listOf(new ConstantType[0]),
                          linkedHashSetSerializer,
                          1
                    )
              }
        );
    }

    @Override
    public ServiceHandle createStub(SuspendInvoker suspendInvoker) {
        // Each call wraps the given invoker in a new stub.
        GuestServiceStub stub = new GuestServiceStub(suspendInvoker);

        return stub;
    }

    @Override
    public String getQualifiedName() {
        return "app.cash.zipline.internal.GuestService";
    }

    @Override
    public List getFunctionSpecs() {
        return functionSpecs;
    }

    @Override
    public String getSimpleName() {
        return "GuestService";
    }
}
