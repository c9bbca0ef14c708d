/*
 * Judges overrides for Java methods whose signatures carry no generic type arguments. It erases
 * the super member's types to raw types and reruns the standard override check. Only a sub member
 * that is a JavaMethodInfo, has no type parameters, has no basic problem and has no signature type
 * with non-raw type arguments reaches that check. The result is 1 when the erased check maps to
 * case 1, and 4 in every other case.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.List;

public final class OverridabilityChecker implements OverrideCondition {
    @Override
    public final int getMode() {
        return 2;
    }

    @Override
    public final int checkOverridability(ContextInfo superMember, ContextInfo subMember, ClassInfo subClass) {
        if (subMember instanceof JavaMethodInfo) {
            FunctionInfo function = (JavaMethodInfo) subMember;
            if (function.getTypeParameters().isEmpty()) {
                OverrideInfo basic = OverrideRules.basicProblem(superMember, subMember);
                // A null basic result counts as code 0, the same as no problem.
                if ((basic != null ? basic.resultCode() : 0) == 0) {
                    List parameters = function.valueParameters();
                    KindedIterable parameterSequence = new KindedIterable(0, parameters);
                    TypeLambdas mapper = TypeLambdas.parameterType;
                    MappedSequence parameterTypes = new MappedSequence(parameterSequence, mapper);
                    KotlinType returnType = function.returnType;
                    returnType.getClass();
                    // The signature types are the value parameter types, then the return type,
                    // then the receiver type when a receiver exists.
                    FlatSequence withReturn = SequenceOps.flatten(ListUtils.asSequence(new IteratorProvider[]{parameterTypes, new SwitchingIterable(0, returnType)}));
                    ReceiverInfo receiver = function.receiverParameter;
                    List receiverTypes = CommonUtils2.singletonOrEmpty(receiver != null ? receiver.getType() : null);
                    FlatSequence signatureTypes = SequenceOps.flatten(ListUtils.asSequence(new IteratorProvider[]{withReturn, new KindedIterable(0, receiverTypes)}));
                    FlatIterator it = new FlatIterator(signatureTypes);
                    KotlinType type;
                    // Only proceed when no signature type has non-raw type arguments
                    do {
                        if (!it.hasNext()) {
                            RawTypeSubstitution substitution = new RawTypeSubstitution();
                            // Substitutes raw types into the super member. A null result gives 4.
                            ContextInfo erased = (ContextInfo) superMember.substitute(new CopyOptions(substitution));
                            if (erased == null) {
                                return 4;
                            }
                            if (erased instanceof SimpleFunctionInfo) {
                                SimpleFunctionInfo simpleFunction = (SimpleFunctionInfo) erased;
                                // Type parameters left on the erased copy are cleared, so the
                                // comparison is made against a sub member that has none.
                                if (!simpleFunction.getTypeParameters().isEmpty()) {
                                    erased = simpleFunction.copyBuilder().clearTypeParameters().build();
                                    erased.getClass();
                                }
                            }
                            // The false argument is passed to checkWithoutExternal. The result is
                            // then mapped through the enum switch, where case 1 returns 1 and any
                            // other case returns 4.
                            int result = OverrideRules.standard.checkWithoutExternal(erased, subMember, false).resultCode();
                            switch (OverrideWhenMappings.$EnumSwitchMapping$0[CoreHelpers.ordinalOf(result)]) {
                                case 1:
                                    return 1;
                                default:
                                    return 4;
                            }
                        }
                        // Types with no arguments, or already raw, are skipped. The first other
                        // type leaves the loop and falls through to return 4.
                        type = (KotlinType) it.next();
                    } while (type.arguments().isEmpty() || type.unwrap() instanceof RawType);
                }
            }
        }
        return 4;
    }
}
