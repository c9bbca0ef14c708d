/*
 * A three-argument function taking a scope, a name and an argument list; the variant fixed at
 * construction picks which expression object is built from the arguments. Each argument is
 * evaluated through the host in list order, using the host's first value as a NumberSource and its
 * second value as an ExpressionContext. Every variant except 0 checks the exact argument count
 * first; on a wrong count it calls Requirements.fail and returns null if that call returns. The
 * name argument is cast to String but used by no variant.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;
import com.google.android.exoplayer2.scheduler.Requirements;
import androidx.compose.ui.layout.VerticalAlignmentLine;

public final class ExpressionBuilderFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * The value 0 to 6 selects its own branch; any other value falls through to the default
     * branch.
     */
    public final int variant;
    public final ModuleHost host;

    public ExpressionBuilderFunction(ModuleHost moduleHost, int variant) {
        // 3 is the lambda's arity and matches the three invoke parameters.
        super(3);
        this.variant = variant;
        this.host = moduleHost;
    }

    @Override
    public final Object invoke(Object scopeArg, Object nameArg, Object argsArg) {
        Object result;
        switch (this.variant) {
            case 0:
                EvalScope scope = (EvalScope) scopeArg;
                String name = (String) nameArg;
                List list = (List) argsArg;
                // Variant 0 does no count check: it passes the whole list to evaluateCall with a
                // Format2 that carries the host's NumberSource and the name and JVM signature of
                // anyPredicate.
                return this.host.evaluateCall(scope, list, new Format2(2, (NumberSource) this.host.first, NumberSource.class, "anyPredicate", "anyPredicate-1ah8FJ8(Ljava/util/List;Ljava/util/List;)Lkotlin/jvm/functions/Function1;", 0));
            case 1:
                EvalScope scope2 = (EvalScope) scopeArg;
                String name2 = (String) nameArg;
                List list2 = (List) argsArg;
                // Variant 1 needs four arguments, evaluated in order as a string, a string, a
                // boolean and a string.
                if (!(list2.size() == 4)) {
                    Requirements.fail("Failed requirement.");
                    result = null;
                } else {
                    ModuleHost moduleHost = this.host;
                    ExpressionContext expressionContext = (ExpressionContext) moduleHost.second;
                    Object value = moduleHost.evaluateValue(scope2, (Encodable) list2.get(0));
                    // These getClass calls act only as null checks: a null evaluated value throws
                    // a NullPointerException before the cast.
                    value.getClass();
                    String first = (String) value;
                    Object value2 = this.host.evaluateValue(scope2, (Encodable) list2.get(1));
                    value2.getClass();
                    String second = (String) value2;
                    Object value3 = this.host.evaluateValue(scope2, (Encodable) list2.get(2));
                    value3.getClass();
                    boolean flag = ((Boolean) value3).booleanValue();
                    Object value4 = this.host.evaluateValue(scope2, (Encodable) list2.get(3));
                    value4.getClass();
                    String third = (String) value4;
                    expressionContext.getClass();
                    result = new TextMatchRule(new ObfuscatedPrefetchCallbackHelper(8), new ModeHandler(6), expressionContext, first, second, flag, third);
                }
                return result;
            case 2:
                EvalScope scope3 = (EvalScope) scopeArg;
                String name3 = (String) nameArg;
                List list3 = (List) argsArg;
                // Variant 2 resolves the first argument to a Function1 through resolveAndCheck
                // with 1, and evaluates the second to a Folder whose accumulator and operation are
                // passed along with it.
                if (!(list3.size() == 2)) {
                    Requirements.fail("Failed requirement.");
                    result = null;
                } else {
                    ModuleHost moduleHost2 = this.host;
                    ExpressionContext expressionContext2 = (ExpressionContext) moduleHost2.second;
                    Function1 predicate = (Function1) MiscUtil.resolveAndCheck(moduleHost2, scope3, (Encodable) list3.get(0), 1);
                    Object value5 = this.host.evaluateValue(scope3, (Encodable) list3.get(1));
                    value5.getClass();
                    Folder folder = (Folder) value5;
                    expressionContext2.getClass();
                    Accumulator accumulator = folder.getAccumulator();
                    Operation operation = folder.getOperation();
                    result = new PairedCombinator(accumulator, operation, predicate, folder);
                }
                return result;
            case 3:
                EvalScope scope4 = (EvalScope) scopeArg;
                String name4 = (String) nameArg;
                List list4 = (List) argsArg;
                // Variant 3 reads the first argument as a string list and the second as a Number,
                // and compares them with LESS_OR_EQUAL.
                if (!(list4.size() == 2)) {
                    Requirements.fail("Failed requirement.");
                    return null;
                }
                NumberSource numberSource = (NumberSource) this.host.first;
                List stringList = ModuleHost.getStringList(scope4, (Encodable) list4.get(0));
                Object value6 = this.host.evaluateValue(scope4, (Encodable) list4.get(1));
                value6.getClass();
                Number number = (Number) value6;
                numberSource.getClass();
                return new VerticalAlignmentLine(CombinerFunction.LESS_OR_EQUAL, numberSource, number, stringList);
            case 4:
                EvalScope scope5 = (EvalScope) scopeArg;
                String name5 = (String) nameArg;
                List list5 = (List) argsArg;
                // Variant 4 pairs a string list with a string that may be absent, as returned by
                // getOptionalString.
                if (!(list5.size() == 2)) {
                    Requirements.fail("Failed requirement.");
                    return null;
                }
                NumberSource numberSource2 = (NumberSource) this.host.first;
                List stringList2 = ModuleHost.getStringList(scope5, (Encodable) list5.get(0));
                String optionalString = ModuleHost.getOptionalString(scope5, (Encodable) list5.get(1));
                numberSource2.getClass();
                return new Samples(numberSource2, optionalString, stringList2);
            case 5:
                EvalScope scope6 = (EvalScope) scopeArg;
                String name6 = (String) nameArg;
                List list6 = (List) argsArg;
                // Variant 5 takes one argument that must evaluate to a List; the NumberSource is
                // null-checked but not passed to the result.
                if (!(list6.size() == 1)) {
                    Requirements.fail("Failed requirement.");
                    return null;
                }
                NumberSource numberSource3 = (NumberSource) this.host.first;
                Object value7 = this.host.evaluateValue(scope6, (Encodable) list6.get(0));
                value7.getClass();
                List list7 = (List) value7;
                numberSource3.getClass();
                return new ListExpression(list7, true);
            case 6:
                EvalScope scope7 = (EvalScope) scopeArg;
                String name7 = (String) nameArg;
                List list8 = (List) argsArg;
                // Variant 6 wraps the optional string in a DispatchFunction5 (tag 4) over the
                // NumberSource and applies it to the string list.
                if (!(list8.size() == 2)) {
                    Requirements.fail("Failed requirement.");
                    return null;
                }
                NumberSource numberSource4 = (NumberSource) this.host.first;
                List stringList3 = ModuleHost.getStringList(scope7, (Encodable) list8.get(0));
                String optionalString2 = ModuleHost.getOptionalString(scope7, (Encodable) list8.get(1));
                numberSource4.getClass();
                return new MappedExpression(1, numberSource4, new DispatchFunction5(4, numberSource4, optionalString2), stringList3);
            default:
                EvalScope scope8 = (EvalScope) scopeArg;
                String name8 = (String) nameArg;
                List list9 = (List) argsArg;
                // This branch serves every variant other than 0 to 6; its inputs match variant 3
                // but it builds a NumberExpression with tag 4.
                if (!(list9.size() == 2)) {
                    Requirements.fail("Failed requirement.");
                    return null;
                }
                NumberSource numberSource5 = (NumberSource) this.host.first;
                List stringList4 = ModuleHost.getStringList(scope8, (Encodable) list9.get(0));
                Object value8 = this.host.evaluateValue(scope8, (Encodable) list9.get(1));
                value8.getClass();
                Number number2 = (Number) value8;
                numberSource5.getClass();
                return new NumberExpression(4, numberSource5, stringList4, number2);
        }
    }
}
