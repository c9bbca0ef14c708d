package unnamed;

import com.google.protobuf.Parser;

import java.util.concurrent.Callable;

/**
 * Callable that reads the message kept by a DataStore2 (kind 0, MaybeLoader's cache fill). A
 * null answer (nothing stored) makes Maybe.fromCallable complete empty.
 */
public final class ProtoSource implements Callable {
    public final int kind;
    public final DataStore2 store;
    public final Parser parser;

    public ProtoSource(int kind, DataStore2 store, Parser parser) {
        this.kind = kind;
        this.store = store;
        this.parser = parser;
    }

    @Override
    public final Object call() throws Exception {
        return this.store.read(this.parser);
    }
}
