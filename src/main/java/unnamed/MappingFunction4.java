/*
 * Applies one of several unrelated conversions or checks to its single argument, chosen by kind.
 * Some branches copy or repack values, some test Kotlin reflection descriptors, and one returns a
 * validation message. The eleven shared KIND constants are built once in the static block and hold
 * no state beyond kind and arity. Most branches cast the argument to the type they expect, so an
 * argument of the wrong type throws ClassCastException.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import java.util.List;

/**
 * kind selects which function invoke applies. The KIND_0 to KIND_10 constants all pass 1 to
 * Lambda. Kind 11 has no constant, and kinds outside 0 to 11 use the default branch.
 */
public final class MappingFunction4 extends Lambda implements Function1 {
    
    public static final MappingFunction4 KIND_0;
    public static final MappingFunction4 KIND_1;

    public static final MappingFunction4 KIND_2;

    public static final MappingFunction4 KIND_3;

    public static final MappingFunction4 KIND_4;

    public static final MappingFunction4 KIND_5;

    public static final MappingFunction4 KIND_6;

    public static final MappingFunction4 KIND_7;

    public static final MappingFunction4 KIND_8;

    public static final MappingFunction4 KIND_9;

    public static final MappingFunction4 KIND_10;

    /**
     * Fixed at construction and read only by the switch in invoke.
     */
    public final int kind;


    static {
        // The first argument, 1, is the arity handed to Lambda and the second is kind; with two
        // int arguments, overload resolution picks the (int, int) constructor over the (int,
        // Object) one.
        KIND_0 = new MappingFunction4(1, 0);
        KIND_1 = new MappingFunction4(1, 1);
        KIND_2 = new MappingFunction4(1, 2);
        KIND_3 = new MappingFunction4(1, 3);
        KIND_4 = new MappingFunction4(1, 4);
        KIND_5 = new MappingFunction4(1, 5);
        KIND_6 = new MappingFunction4(1, 6);
        KIND_7 = new MappingFunction4(1, 7);
        KIND_8 = new MappingFunction4(1, 8);
        KIND_9 = new MappingFunction4(1, 9);
        KIND_10 = new MappingFunction4(1, 10);
    }

    /**
     * The second argument is ignored and Lambda always receives 1.
     */
    public MappingFunction4(int kind, Object ignored) {
        // Lambda's argument is the arity, and 1 matches invoke's single parameter.
        super(1);
        this.kind = kind;
    }

    /**
     * variant goes to Lambda and objectIndex becomes kind.
     */
    public MappingFunction4(int variant,
                            int objectIndex) {
        super(variant);
        this.kind = objectIndex;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                // The result is true only when the collection has exactly one element and the
                // registry's entries contain the key built from its container; any other size
                // gives false without looking at the container.
                ItemCollection collection = (ItemCollection) object;
                boolean b = false;
                if (collection.size() == 1) {
                    DeclarationDescriptor container = collection.getContainer();
                    // getClass() throws NullPointerException when the container is null, so a null
                    // container fails here before the cast.
                    container.getClass();
                    ClassInfo descriptor = (ClassInfo) container;
                    String label = SpecialTypeRegistry.label;
                    NameKey key = ClassNameMapper.keyOf(descriptor);
                    b = SpecialTypeRegistry.entries.containsKey(key);

                }

                return b;
            }

            case 0: {
                PairWrapper pair = (PairWrapper) object;

                // first is kept as it is, and second is replaced by its getOriginal() result in a
                // new pair.
                return new PairWrapper(pair.first, pair.second.getOriginal());
            }
            case 1: {
                return null;
            }
            case 2: {
                // A null result means the callable passes; the message string means it fails.
                CallableInfo callable = (ContextInfo) object;
                ReceiverParameterDescriptor receiver = callable.getPrimaryReceiver();
                // The primary receiver is preferred; when neither receiver is present, control
                // goes straight to the failure message.
                if (receiver == null) {
                    receiver = callable.getSecondaryReceiver();
                }

                List checks = CheckRegistry.checks;
                boolean b3 = false;
                if (receiver != null) {
                    TypeInfo returnType = callable.getReturnType();
                    boolean b;
                    // First test: a return type that is a subtype of the receiver type passes at
                    // once; an absent return type counts as not a subtype.
                    if (returnType != null) {
                        TypeInfo receiverType = receiver.getType();
                        b = TypeChecker.instance.isSubtype(returnType, receiverType);
                    } else {
                        b = false;
                    }
                    if (b) {
                        return null;
                    }
                    ReceiverInfo value = receiver.getReceiverValue();
                    // Second test, run only for a class receiver that is eligible and has a
                    // non-null ClassId: the class is resolved again from its container, and if
                    // that yields a ConstructorInfo, the return type is checked against its
                    // default type.
                    if (value instanceof ClassKey2) {
                        ClassInfo classInfo = ((ClassKey2) value).descriptor;
                        if (classInfo.isEligible()) {
                            ClassId classId = DescriptorHelpers.getClassId(classInfo);
                            if (classId != null) {
                                ClassifierInfo classifier = ContentUtils.resolveClassDescriptor(ClassNameMapper.containerOf(classInfo), classId);
                                ConstructorInfo constructor;
                                if (classifier instanceof ConstructorInfo) {
                                    constructor = (ConstructorInfo) classifier;
                                } else {
                                    constructor = null;
                                }
                                if (constructor != null) {
                                    TypeInfo returnType2 = callable.getReturnType();
                                    if (returnType2 != null) {
                                        b3 = TypeChecker.instance.isSubtype(returnType2, constructor.getDefaultType());
                                    }
                                }

                            }

                        }

                    }

                    if (b3) {
                        return null;
                    }
                }

                return "receiver must be a supertype of the return type";

            }
            case 3: {
                IntBounds bounds = ((CaptureCandidate) object).bounds;

                // Gives bottom minus top; for example, top 3 and bottom 10 yield 7.
                return bounds.bottom - bounds.top;
            }
            case 4: {
                // intValue narrows any Number, so a Double of 3.9 becomes 3 before it is wrapped.
                int n = ((Number) object).intValue();
                return new IntWrapper2(n);
            }
            case 5: {
                String value = (String) object;
                // Empty and one-character strings come back unchanged; longer strings go through
                // ConcatHelper.concat with ';' and "L".
                return value.length() > 1 ? ConcatHelper.concat(';', "L", value) : value;
            }
            case 6: {
                // The cast rejects anything but UnitHolder with ClassCastException. Otherwise the
                // result is always the shared Unit instance.
                object = (UnitHolder) object;
                return Unit.INSTANCE;
            }
            case 7: {
                // A cast accepts null, and null is an instance of nothing, so null yields true; a
                // non-null object that is not a DeclarationDescriptor throws ClassCastException.
                return !((DeclarationDescriptor) object instanceof TypeSubclass);
            }
            case 8: {
                // The classifier comes from the type's holder; the result is true only for a
                // ConstructorInfo or TypeParameterInfo classifier, and false for any other
                // classifier or for null.
                object = ((UnwrappedType) object).getHolder().getClassifier();
                boolean b = false;
                if (object != null) {
                    boolean b2 = object instanceof ConstructorInfo || object instanceof TypeParameterInfo;
                    if (b2) {
                        b = true;
                    }
                }

                return b;
            }
            case 9: {
                long l2 = ((PackedOffset) object).packed;
                // The high 32 bits give the first float and the low 32 bits, kept by the mask,
                // give the second, each read as raw IEEE 754 bits; for example, packed
                // 0x3F80000040000000 yields (1.0f, 2.0f).
                float f2 = Float.intBitsToFloat((int) (l2 >> 32));
                float f3 = Float.intBitsToFloat((int) (l2 & 4294967295L));
                return new FloatPairValue(f2, f3);
            }
            case 10: {
                long l1 = ((LongValue3) object).packed;
                // Unlike kind 9, the two values come from LongValue3's unpack helpers rather than
                // from bit operations here.
                return new FloatPairValue(LongValue3.unpackFirst(l1), LongValue3.unpackSecond(l1));
            }
            case 11: {
                // getClass() only forces a NullPointerException for null; every other argument
                // gets Boolean.TRUE.
                object = object.getClass();
                object = Boolean.TRUE;
                return object;
            }
        }
    }

}
