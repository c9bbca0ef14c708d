package unnamed;

import com.google.protobuf.Parser;

public final class MaybeLoader {
    public static final ConfigMessage3 DEFAULT_OPTIONS = ConfigMessage3.getDefaultInstance();
    public final DataStore2 dataStore;
    public io.reactivex.j fallback = io.reactivex.internal.operators.maybe.f.a;

    public MaybeLoader(DataStore2 dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * Builds a new chain on each call. It reads ConfigMessage3 from the store through ProtoSource
     * and attaches callbacks bound to this loader.
     */
    public final io.reactivex.internal.operators.maybe.m0 buildMaybe() {
        io.reactivex.j fallbackSource = this.fallback;
        DataStore2 store = this.dataStore;
        Parser parser = ConfigMessage3.parser();
        // A null store or fallback throws NullPointerException before the chain is built.
        store.getClass();
        fallbackSource.getClass();
        return new io.reactivex.internal.operators.maybe.m0(
                new io.reactivex.internal.operators.maybe.r0(fallbackSource,
                        new io.reactivex.internal.operators.maybe.m0(
                                new io.reactivex.internal.operators.maybe.p(new ProtoSource(0, store, parser)),
                                new TaskCallback(16, this), io.reactivex.internal.functions.y.d)),
                io.reactivex.internal.functions.y.d, new DisposableBridge(17, this));
    }
}
