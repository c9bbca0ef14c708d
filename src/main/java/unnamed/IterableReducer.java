/*
 * Reduces a list by folding each element into an accumulator with the delegate's schema, starting
 * from its initial value, then hands the final accumulator to the delegate's reduce.
 */
package unnamed;

import java.util.List;

public final class IterableReducer implements ReducerFactory {
    public final ReducerFactory delegate;
    public final Callback4 schema;
    public final SubtitleCueSet typeInfo;

    public IterableReducer(Callback4 schema, SubtitleCueSet cache, ReducerFactory delegate) {
        this.delegate = delegate;
        this.schema = schema;
        this.typeInfo = cache;
    }

    @Override
    public final Operation getTypeInfo() {
        return this.typeInfo;
    }

    @Override
    public final NumericValue reduce(Environment2 environment, Object value) {
        // The value must be a List or the cast throws; an empty list passes the initial value
        // straight to the delegate.
        Iterable iterable = (List) value;
        ReducerFactory delegate = this.delegate;
        Object accumulator = delegate.getSchema().initialValue();

        for (Object item : iterable) {
            accumulator = delegate.getSchema().accumulate(accumulator, item);
        }

        return delegate.reduce(environment, accumulator);
    }

    @Override
    public final FunctionScope getSchema() {
        return this.schema;
    }
}
