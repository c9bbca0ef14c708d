/*
 * Builds a Maybe that emits the fallback if it has a value and otherwise reads a ConfigMessage3
 * from the data store with its parser.
 */
package unnamed;

import com.google.protobuf.Parser;

public final class MaybeLoader {
    public static final ConfigMessage3 DEFAULT_OPTIONS = ConfigMessage3.getDefaultInstance();
    public final DataStore2 dataStore;
    public io.reactivex.Maybe fallback = io.reactivex.Maybe.empty();

    public MaybeLoader(DataStore2 dataStore) {
        this.dataStore = dataStore;
    }

    public final io.reactivex.Maybe buildMaybe() {
        io.reactivex.Maybe fallbackSource = this.fallback;
        DataStore2 store = this.dataStore;
        Parser parser = ConfigMessage3.parser();
        store.getClass();
        fallbackSource.getClass();
        // TaskCallback runs on each successful store read, and any error resets the fallback to
        // empty so a later build reads the store again.
        return fallbackSource.switchIfEmpty(
                        io.reactivex.Maybe.fromCallable(new ProtoSource(0, store, parser))
                                .doOnSuccess(new TaskCallback(16, this)))
                .doOnError(error -> this.fallback = io.reactivex.Maybe.empty());
    }
}
