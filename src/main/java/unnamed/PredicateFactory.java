/*
 * Turns one parameter list into a rule object, using the id fixed at construction, after casting
 * the first argument to an EvalScope and the third to the list. Parameters are either evaluated
 * through the owning ModuleHost or read as strings or string lists. Each rule draws on state the
 * host holds: ids 0 and 1 use the ExpressionContext in owner.second, and the other branches use
 * the NumberSource in owner.first. Ids 0, 1 and the default branch first pass the list through
 * ModuleHost.padded with a default token, while the others require an exact size.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;

/**
 * Builds a rule from an evaluation scope, a string and an argument list, with the kind chosen by
 * id. On a wrong argument count, Failures.illegalArgument is called and null is returned if that call
 * comes back.
 */
public final class PredicateFactory extends Lambda implements kotlin.jvm.functions.Function3 {

    /**
     * Selects the branch in invoke, and any value other than 0 to 6 takes the default branch.
     */
    public final int id;
    public final ModuleHost owner;


    public PredicateFactory(ModuleHost owner, int id) {
        super(3);
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object link, Object context) {
        switch (this.id) {
            case 0: {
                EvalScope adSize = (EvalScope) scope;
                final String cpm = (String) link;
                Object result = null;
                // The list is padded to three with PreferencesProvider.defaultValue, and the
                // result must count exactly three.
                PaddedList params = ModuleHost.padded((List) context, 3, PreferencesProvider.defaultValue);
                if (params.count() == 3) {
                    ExpressionContext expressions = (ExpressionContext) owner.second;
                    String key = ModuleHost.getStringValue(adSize, (Encodable) params.get(0));
                    // Both callbacks are resolved through HttpHelper.resolveAndCheck with 1 and
                    // must be Function1 instances, or the cast throws ClassCastException.
                    Function1 action = (Function1) HttpHelper.resolveAndCheck(owner, adSize, (Encodable) params.get(1), 1);
                    Function1 fallback = (Function1) HttpHelper.resolveAndCheck(owner, adSize, (Encodable) params.get(2), 1);
                    // The key and the action feed a MixedActionHandler over the expressions, with
                    // fallback as the rule's third part.
                    result = new TernaryRule(
                            new FixedPredicate(5),
                            new MixedActionHandler(8, expressions, key, action),
                            fallback
                    );
                } else {
                    Failures.illegalArgument("Failed requirement.");
                }
                return result;
            }
            case 1: {
                EvalScope adSize = (EvalScope) scope;
                final String cpm = (String) link;
                Object result = null;
                // Here the padding value is a Token holding 100L rather than the shared default.
                PaddedList params = ModuleHost.padded((List) context, 3, new Token(100L));
                if (params.count() == 3) {
                    ExpressionContext expressions = (ExpressionContext) owner.second;
                    TrackedKey key = (TrackedKey) owner.evaluateValue(adSize, (Encodable) params.get(0));
                    Number amount = (Number) owner.evaluateValue(adSize, (Encodable) params.get(1));
                    Number divisor = (Number) owner.evaluateValue(adSize, (Encodable) params.get(2));
                    // Rounds the ratio up as a double. Example: amount 10 and divisor 3 give
                    // ceil(3.33) = 4.0. A zero divisor gives Infinity, or NaN when amount is also
                    // zero.
                    double ceil = Math.ceil(amount.doubleValue() / divisor.doubleValue());
                    // The state starts at Long.MIN_VALUE with Empties.NONE and reaches the rule
                    // only through the holder built next.
                    TimestampState state = new TimestampState(Long.MIN_VALUE, Empties.NONE);
                    DispatchHolder2 holder = new DispatchHolder2(16, state, key, false);
                    // amount and ceil are each passed twice, once in each argument pair, and the
                    // key appears at both ends.
                    RateRule rule = new RateRule(key, expressions, amount, ceil, amount, ceil, key);
                    result = new RateLimitedRule(holder, rule, key);
                } else {
                    Failures.illegalArgument("Failed requirement.");
                }
                return result;
            }
            case 2: {
                EvalScope adSize = (EvalScope) scope;
                final String cpm = (String) link;
                Object result = null;
                List params = (List) context;
                if (params.size() == 2) {
                    NumberSource source = (NumberSource) owner.first;
                    // The first parameter is read as a string list, and the second is evaluated to
                    // a Number.
                    List keys = ModuleHost.getStringList(adSize, (Encodable) params.get(0));
                    Number threshold = (Number) owner.evaluateValue(adSize, (Encodable) params.get(1));
                    result = new ThresholdRule(ComparisonMode.DEFAULT, source, threshold, keys);
                } else {
                    Failures.illegalArgument("Failed requirement.");
                }
                return result;
            }
            case 3: {
                EvalScope adSize = (EvalScope) scope;
                final String cpm = (String) link;
                Object result = null;
                List params = (List) context;
                if (params.size() == 2) {
                    NumberSource source = (NumberSource) owner.first;
                    List keys = ModuleHost.getStringList(adSize, (Encodable) params.get(0));
                    // Unlike case 2, the second parameter is used as the raw PropertyValue,
                    // without evaluation.
                    PropertyValue expected = (PropertyValue) params.get(1);
                    result = new ValueMatchRule(3, keys, expected, source);
                } else {
                    Failures.illegalArgument("Failed requirement.");
                }
                return result;
            }
            case 4: {
                EvalScope adSize = (EvalScope) scope;
                final String cpm = (String) link;
                Object result = null;
                List params = (List) context;
                if (params.size() == 1) {
                    NumberSource source = (NumberSource) owner.first;
                    // The parameter must evaluate to a Double: a null result throws
                    // NullPointerException on unboxing, and any other type throws
                    // ClassCastException.
                    double probability = (Double) owner.evaluateValue(adSize, (Encodable) params.get(0));
                    result = new ProbabilityRule(source, probability);
                } else {
                    Failures.illegalArgument("Failed requirement.");
                }
                return result;
            }
            case 5: {
                EvalScope adSize = (EvalScope) scope;
                final String cpm = (String) link;
                List params = (List) context;
                if (params.size() != 2) {
                    Failures.illegalArgument("Failed requirement.");
                    return null;
                }

                NumberSource ns = (NumberSource) owner.first;
                List keys = ModuleHost.getStringList(adSize, (Encodable) params.get(0));
                PropertyValue val = (PropertyValue) params.get(1);

                Lambda comparator;
                // The comparator is chosen by the runtime type of the expected value, and each
                // comparator is bound to the number source.
                if (val instanceof TextValue) {
                    comparator = new ComposedLambda(3, ns, (TextValue) val);
                } else if (val instanceof QDouble) {
                    comparator = new SwitchLambda(4, ns, (QDouble) val);
                } else if (val instanceof Token) {
                    comparator = new MultiCaseFunction2(5, ns, (Token) val);
                } else if (val instanceof BooleanValue) {
                    comparator = new IndexedLambda(3, ns, (BooleanValue) val);
                } else if (val instanceof CompositeValue) {
                    Log2.throwInvalid(93, val, "invalid property type when comparing properties [");
                    return null;
                } else {
                    // Any other PropertyValue type reaches Checks.unreachable, again returning
                    // null if the call comes back.
                    Checks.unreachable();
                    return null;
                }
                return new PropertyCompareRule(2, ns, keys, comparator);
            }
            case 6: {
                EvalScope adSize = (EvalScope) scope;
                final String cpm = (String) link;
                Object result = null;
                List params = (List) context;
                if (params.size() == 2) {
                    NumberSource source = (NumberSource) owner.first;
                    List keys = ModuleHost.getStringList(adSize, (Encodable) params.get(0));
                    Number count = (Number) owner.evaluateValue(adSize, (Encodable) params.get(1));
                    // The count is evaluated to a Number and passed as is, with no rounding.
                    result = new CountRule(source, keys, count);
                } else {
                    Failures.illegalArgument("Failed requirement.");
                }
                return result;
            }
            default:
            {
                EvalScope adSize = (EvalScope) scope;
                final String cpm = (String) link;
                Object result = null;
                // The list is padded to four with PreferencesProvider.fallbackValue, and exactly
                // four entries are needed.
                PaddedList params = ModuleHost.padded((List) context, 4, PreferencesProvider.fallbackValue);
                if (params.count() == 4) {
                    NumberSource source = (NumberSource) owner.first;
                    List keys = ModuleHost.getStringList(adSize, (Encodable) params.get(0));
                    List otherKeys = ModuleHost.getStringList(adSize, (Encodable) params.get(1));
                    Function1 firstSelector = (Function1) HttpHelper.resolveAndCheck(owner, adSize, (Encodable) params.get(2), 1);
                    Function1 secondSelector = (Function1) HttpHelper.resolveAndCheck(owner, adSize, (Encodable) params.get(3), 1);
                    // Argument order matters here: the second selector comes before
                    // Double.NEGATIVE_INFINITY and the first selector after it, followed by
                    // CombinerFunction.MAX and the second key list.
                    result = new CombinedRule(
                            keys,
                            source,
                            secondSelector,
                            Double.NEGATIVE_INFINITY,
                            firstSelector,
                            CombinerFunction.MAX,
                            otherKeys
                    );
                } else {
                    Failures.illegalArgument("Failed requirement.");
                }
                return result;
            }
        }
    }
}
