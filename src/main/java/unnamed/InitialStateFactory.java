/*
 * Reader3 variant whose createInitialState ignores its flag and always returns a RequestResult of
 * 1, an empty list and false.
 */
package unnamed;


import kotlin.collections.EmptyList;
public final class InitialStateFactory extends Reader3 {
    @Override
    public final RequestResult createInitialState(boolean z) {
        return new RequestResult(1, EmptyList.INSTANCE, false);
    }

    public InitialStateFactory(BuiltInsName name, ResultSupplier supplier) {
        super(name, supplier);
    }
}
