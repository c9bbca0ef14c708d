/*
 * Provides a pair built from the current values of two other providers, with both fetched again on
 * every get call.
 */
package unnamed;

public final class PairProvider implements Provider8 {

    public final ValueProvider first;
    public final ValueProvider second;

    public PairProvider(ValueProvider first, ValueProvider second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        // Both values are cast to ValueHolder; a provider returning another type fails here with a
        // ClassCastException.
        ValueHolder firstProvider = (ValueHolder) first.get();
        ValueHolder secondProvider = (ValueHolder) second.get();
        return new ValueHolderPair(firstProvider, secondProvider);
    }
}
