/*
 * Runs one evaluation for a user under an activation policy, as a no-argument function. When the
 * policy equals a newly built default policy, the user's base values, override values and context
 * go to the evaluator unchanged. Otherwise the policy's attributes, identity and properties are
 * first written into the user's context object before evaluating. That object is changed in place,
 * so the changes remain after the call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.Map;

public final class ActivationInvoker extends Lambda implements ResultSupplier {
    public final ActivationPolicy policy;
    public final Transaction transaction;
    public final UserState userState;

    public ActivationInvoker(ActivationPolicy policy, Transaction transaction, UserState userState) {
        // Arity 0 for the Kotlin Lambda base, matching invoke() taking no arguments.
        super(0);
        this.policy = policy;
        this.transaction = transaction;
        this.userState = userState;
    }

    @Override
    public final Object invoke() {
        UserState userState = this.userState;
        Context3 visitorState = userState.context;
        ActivationPolicy policy = this.policy;
        Map map = policy.attributes;
        boolean isDefaultPolicy = policy.equals(new ActivationPolicy(null, null, null, 15));
        Evaluator evaluator = this.transaction.evaluator;
        if (isDefaultPolicy) {
            return evaluator.evaluate(userState.baseValues, userState.overrideValues, visitorState, (ResultStore) evaluator.store, 3);
        }
        Map map2 = userState.baseValues;
        Map map3 = userState.overrideValues;
        // Bound reference to the user's setSegmentActivation, installed on the context so the
        // evaluation can record segment activations back on this user.
        ActivationSetterReference activationSetter = new ActivationSetterReference(3, userState, UserState.class, "setSegmentActivation",
                "setSegmentActivation$kotlin_query_runtime(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0);
        Map mergedAttributes;
        if (map != null) {
            // Policy attributes are merged into the context's existing attributes by the
            // evaluator's state merger; with no policy attributes the context's own map is kept as
            // is.
            mergedAttributes = (Map) ((ActivationViewState) evaluator.stateMerger).merge(visitorState.attributes, map);
        } else {
            mergedAttributes = visitorState.attributes;
        }
        String identity = policy.identity;
        if (identity != null) {
            visitorState.identity = identity;
        }
        Map properties = policy.properties;
        if (properties != null) {
            visitorState.properties = properties;
        }
        visitorState.attributes = mergedAttributes;
        // The digest is recomputed only when attributes were merged, so a policy without
        // attributes keeps the earlier derived value.
        visitorState.derivedAttributes = map != null ? Evaluator.digest(mergedAttributes) : visitorState.derivedAttributes;
        visitorState.activationSetter = activationSetter;
        return evaluator.evaluate(map2, map3, visitorState, (ResultStore) evaluator.store, 4);
    }
}
