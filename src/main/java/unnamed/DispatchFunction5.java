/*
 * Packs six small one-argument callbacks into one Kotlin lambda class. The kind picks the branch,
 * and first and second are captured values whose types depend on that branch. Kind 0 registers
 * component callbacks, and kind 1 removes a frame callback. Kind 2 resolves a class descriptor
 * inside a package, kind 3 adds patterns to a builder, and kinds 4 and 5 are predicates on a
 * NumberSource. Any other kind writes lists of value pairs into a builder.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import android.content.Context;

import java.util.List;

public final class DispatchFunction5 extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Every branch casts first, second and the argument to its own types, so a kind paired with
     * the wrong values fails with ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchFunction5(int kind, Object first, Object second) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            // The callbacks are registered on the application context, not on the given context.
            // The returned registration keeps the given context and the callbacks.
            case 0: {
                CallbackScope scope = (CallbackScope) obj;
                Context context = (Context) first;
                Context applicationContext = context.getApplicationContext();
                ConfigChangeCallbacks callbacks = (ConfigChangeCallbacks) second;
                applicationContext.registerComponentCallbacks(callbacks);
                return new CallbacksRegistration(context, callbacks);
            }
            // The Throwable is only cast. The listener in second is removed from the choreographer
            // of the clock in first either way.
            case 1: {
                Throwable error = (Throwable) obj;
                ((FrameClock) first).choreographer.removeFrameCallback((FrameListener) second);
                return Unit.INSTANCE;
            }
            // The argument is the request, first is the package scope and second is the resolver
            // context. The class id joins the package fragment's fqName with the requested name.
            case 2: {
                ClassRequest request = (ClassRequest) obj;
                PackageScope packageScope = (PackageScope) first;
                ResolverContext scopeContext = packageScope.context;
                PackageFragment packageFragment = packageScope.packageFragment;
                ClassId id = new ClassId(packageFragment.fqName, request.name);
                ReflectedClass javaClass = request.javaClass;
                ResolverContext context = (ResolverContext) second;
                TypeContext components = (TypeContext) context.components;
                ClassDescriptor result = null;
                MultiTypeHandler4 found;
                // With a Java class in the request, the class is loaded by its fully qualified
                // name through the finder's class loader and turned into a Kotlin class. A null at
                // any step leaves found null. Without one, the finder searches by class id.
                if (javaClass != null) {
                    RedirectCallback classFinder = components.classFinder;
                    ((TypeContext) scopeContext.components).resolver.components();
                    DeserializationSettings settings = DeserializationSettings.DEFAULT;
                    String className = javaClass.getFqName().asString();
                    Class loadedClass = BaseModel.loadClass((ClassLoader) classFinder.classLoader, className);
                    if (loadedClass != null) {
                        ClassId2 kotlinClass = MapHelper.toClassId(loadedClass);
                        if (kotlinClass != null) {
                            found = new MultiTypeHandler4(26, kotlinClass);
                        } else {
                            found = null;
                        }
                    } else {
                        found = null;
                    }
                } else {
                    RedirectCallback classFinder = components.classFinder;
                    ((TypeContext) scopeContext.components).resolver.components();
                    DeserializationSettings settings = DeserializationSettings.DEFAULT;
                    found = classFinder.findClass(id);
                }
                ClassId2 kotlinClass = found != null ? (ClassId2) found.value : null;
                ClassId kotlinClassId = kotlinClass != null ? AnnotationCache.toClassIdRef(kotlinClass.klass) : null;
                // Only top-level, non-local classes are resolved here
                if (kotlinClassId == null || kotlinClassId.relativeName.parent().isRoot() && !kotlinClassId.isLocal) {
                    // The outcome becomes a SessionHolder only for kind CLASS with readable data
                    // and a built descriptor. Other kinds give DefaultOptions2, which leaves the
                    // result null. If the class data or descriptor is missing, the outcome stays
                    // NotFound and the Java path below is tried.
                    LookupOutcome outcome = NotFoundOutcome.INSTANCE;
                    if (kotlinClass != null) {
                        if (kotlinClass.header.kind == KotlinClassKind.CLASS) {
                            DescriptorResolver resolver = ((TypeContext) scopeContext.components).resolver;
                            ClassData classData = resolver.readClassData(kotlinClass);
                            ClassDescriptor descriptor;
                            if (classData == null) {
                                descriptor = null;
                            } else {
                                ClassDeserializer deserializer = resolver.components().classDeserializer;
                                ClassId classIdRef = AnnotationCache.toClassIdRef(kotlinClass.klass);
                                descriptor = (ClassDescriptor) deserializer.classes.invoke(new KeyedPair(classIdRef, classData));
                            }
                            if (descriptor != null) {
                                outcome = new SessionHolder(descriptor);
                            }
                        } else {
                            outcome = DefaultOptions2.INSTANCE;
                        }
                    }
                    if (outcome instanceof SessionHolder) {
                        result = ((SessionHolder) outcome).store;
                    } else if (!(outcome instanceof DefaultOptions2)) {
                        if (outcome instanceof NotFoundOutcome) {
                            if (javaClass == null) {
                                MultiTypeHolder2 javaClassFinder = components.javaClassFinder;
                                QualifiedName packageName = id.getPackageFqName();
                                // The binary name swaps the dots of nested classes for '$' and
                                // adds the package unless it is root. For example, package a.b
                                // with Outer.Inner gives "a.b.Outer$Inner".
                                String className = id.getRelativeClassName().asString().replace('.', '$');
                                if (!packageName.isRoot()) {
                                    className = new StringBuilder(packageName.asString()).append('.').append(className).toString();
                                }
                                Class loadedClass = BaseModel.loadClass((ClassLoader) javaClassFinder.target, className);
                                if (loadedClass != null) {
                                    javaClass = new ReflectedClass(loadedClass);
                                } else {
                                    javaClass = null;
                                }
                            }
                            QualifiedName classFqName = javaClass != null ? javaClass.getFqName() : null;
                            // A lazy descriptor is made only when the class's direct parent
                            // package equals this fragment's package. Classes in other packages
                            // give null.
                            if (classFqName != null && !classFqName.isRoot() && classFqName.parent().equals(packageFragment.fqName)) {
                                result = new LazyClassDescriptor(context, packageFragment, javaClass, null);
                            }
                        } else {
                            // Reached only for an outcome that is none of the three known types.
                            Assertions.fail();
                        }
                    }
                }
                return result;
            }
            case 3: {
                PatternBuilder builder = (PatternBuilder) obj;
                // First gets one SECONDARY argument, and second gets two SECONDARY then two
                // PRIMARY. First is also registered as the fallback with PRIMARY.
                builder.addPattern((String) first, new ArgumentType[]{ArgumentTypes.SECONDARY});
                builder.addPattern((String) second, new ArgumentType[]{ArgumentTypes.SECONDARY, ArgumentTypes.SECONDARY, ArgumentTypes.PRIMARY, ArgumentTypes.PRIMARY});
                builder.setFallback((String) first, ArgumentTypes.PRIMARY);
                return Unit.INSTANCE;
            }
            case 4:
                // True when the text that the source gives for obj differs from the string in
                // second.
                return Boolean.valueOf(!StatementAdapter.areEqual(((NumberSource) first).textOf(obj), (String) second));
            case 5: {
                boolean withinLimit = false;
                Number number = ((NumberSource) first).numberOf(obj);
                // Both sides are compared as longs, so fractions are cut off. For example, 5.9
                // against a limit of 5 compares 5 <= 5 and gives true. A null number gives false.
                if (number != null && number.longValue() <= ((Number) second).longValue()) {
                    withinLimit = true;
                }
                return Boolean.valueOf(withinLimit);
            }
            // Either list may be null and is then skipped. The first list is written before the
            // second. Pairs in the first hold a packed value directly. Pairs in the second hold a
            // supplier, which is called at write time, and a null supplier writes 0L.
            default: {
                Builder2 builder2 = (Builder2) obj;
                List list = (List) first;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        ValuePair pair = (ValuePair) list.get(index);
                        Builder2.putValue(builder2, (Node3) pair.first, ((PackedIntPair) pair.second).packed);
                    }
                }
                List list2 = (List) second;
                if (list2 != null) {
                    int size = list2.size();
                    for (int index = 0; index < size; index++) {
                        ValuePair pair2 = (ValuePair) list2.get(index);
                        Node3 node3 = (Node3) pair2.first;
                        ResultSupplier resultSupplier = (ResultSupplier) pair2.second;
                        Builder2.putValue(builder2, node3, resultSupplier != null ? ((PackedIntPair) resultSupplier.invoke()).packed : 0L);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
