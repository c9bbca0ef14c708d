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

/**
 * Runs one of several unrelated actions chosen by caseId, with arg0 and arg1 cast to the types
 * that case expects.
 */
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
                    Object resolved = ((TypeContext) presenter.owner).resolver.resolve((TypeReference) ((Lazy2) presenter.lazyValue).getValue(), indexable);
                    return resolved;
                case 1:
                    ((ValueHolder15) arg0).value = ChannelSynchronizer.sync((ResumeChannel) arg1, DefaultsHolder.defaults);
                    return Unit.INSTANCE;
                case 2:
                    // Reads the singleton instance of an object class; any other class kind yields
                    // null.
                    ClassData classData = (ClassData) arg1;
                    Class klass = classData.javaClass;
                    ClassInfo descriptor = ((ClassOwner) arg0).getDescriptor();
                    if (!(descriptor.kind() == 6)) return result;
                    // A companion is normally read from the enclosing class's static field named
                    // after it. Companions whose class id is in CompanionMapping.classIds are read
                    // from their own INSTANCE field.
                    if (descriptor.isCompanion()) {
                        if (ClassChecks.isClassCompanion(descriptor)) {
                            ClassId classId = DescriptorUtilsKt.getClassId(descriptor);
                            if (CollectionsKt.contains(CompanionMapping.classIds, classId != null ? classId.asSingleFqName() : null)) {
                                result = klass.getDeclaredField("INSTANCE").get(null);
                                // Makes a null field value fail here rather than later.
                                result.getClass();
                                return result;
                            }
                        }
                        result = klass.getEnclosingClass().getDeclaredField(descriptor.getName().asString()).get(null);
                        result.getClass();
                        return result;
                    }
                    result = klass.getDeclaredField("INSTANCE").get(null);
                    result.getClass();
                    return result;
                case 3:
                    RequestFactory requestFactory = (DefaultRequestFactory) arg0;
                    LazyValue valueSupplier = ((RequestHolder) arg1).valueSupplier;
                    return requestFactory.create((RequestSpec) valueSupplier.invoke(), 1);
                case 4:
                    // Maps each type argument to a KTypeProjection, keeping the argument order.
                    ReflectType javaType = (ReflectType) arg0;
                    List javaTypes = javaType.type.getArguments();
                    if (javaTypes.isEmpty()) {
                        return EmptyList.INSTANCE;
                    }
                    // Created once and shared by every argument's supplier.
                    Lazy2 suppliers = MapHelper.lazy(2, new IndexedLambda(7, javaType));
                    ResultSupplier getSuppliers = (ResultSupplier) arg1;
                    ArrayList<KTypeProjection> result1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(javaTypes, 10));
                    Iterator iterator = javaTypes.iterator();
                    int i = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int i1 = i + 1;
                        // A negative index means the int counter has overflowed.
                        if (i < 0) {
                            CommonUtils2.throwIndexOverflow();
                            throw null;
                        }
                        TypeProjection projection = (TypeProjection) next;
                        KTypeProjection _result;
                        if (projection.isStarProjection()) {
                            _result = KTypeProjection.star;
                        } else {
                            // A per-argument supplier is built only when arg1 supplies one.
                            ReflectType wrappedType = new ReflectType(projection.getType(), getSuppliers == null ? null : new ArgumentTypeSupplier(javaType, i, suppliers));
                            // Variance ordinals 0, 1 and 2 map to invariant, contravariant (in) and covariant (out).
                            int _case = ErrorLogger2.ordinalOf(projection.getVariance());
                            if (_case != 0) {
                                if (_case != 1) {
                                    if (_case != 2) {
                                        Assertions.noWhenBranchMatched();
                                        return result;
                                    }
                                    _result = KTypeProjection.covariant(wrappedType);
                                } else {
                                    _result = KTypeProjection.contravariant(wrappedType);
                                }
                            } else {
                                _result = KTypeProjection.invariant(wrappedType);
                            }
                        }
                        result1.add(_result);
                        i = i1;
                    }
                    return result1;
                default:
                    com.google.gson.a gson = (com.google.gson.a) arg0;
                    // Parses the JSON string in arg1 into a Map.
                    Map result2 = (Map) gson.d((String) arg1, ads_mobile_sdk.su1.b);
                    return result2;
            }
        } catch (Throwable thrown) {
            // Reflection and other checked exceptions propagate unwrapped.
            throw rethrow(thrown);
        }
    }

    // rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
