/*
 * Evaluates a boolean flag. It reads the "1p" map from the context's values and takes the Boolean
 * stored under key, using false when the map or the entry is missing, then wraps the result via
 * MiscUtils.fromBoolean. The descriptor and flag source given to the constructor are only handed
 * back by the getters.
 */
package unnamed;

import java.util.Map;

public final class FlagEvaluator implements Folder {
    public final FunctionScope descriptor;
    public final ApiRequestHandler flagSource;
    public final ExpressionContext matcher;
    public final String key;

    public FlagEvaluator(FunctionScope descriptor, ApiRequestHandler flagSource, ExpressionContext matcher, String key) {
        this.matcher = matcher;
        this.key = key;
        this.descriptor = descriptor;
        this.flagSource = flagSource;
    }

    @Override
    public final Codec getFlagSource() {
        return flagSource;
    }

    @Override
    public final NumericValue evaluate(Context3 context3, Object arg) {
        Unit inMessage = (Unit) arg;
        matcher.getClass();
        Map firstPartyFragment = (Map) context3.values.get("1p");
        boolean value = false;
        if (firstPartyFragment != null) {
            // A value under key that is not a Boolean throws ClassCastException here.
            Boolean b = (Boolean) firstPartyFragment.get(key);
            if (b != null)
                value = b.booleanValue();

        }
        return MiscUtils.fromBoolean(value);
    }

    @Override
    public final ScopeDescriptor getDescriptor() {
        return descriptor;
    }
}
