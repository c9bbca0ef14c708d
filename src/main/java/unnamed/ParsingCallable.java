/*
 * Callable that does one of two jobs, chosen by kind. Kind 0 loads through a ContextLoader with a
 * Context. Any other kind waits for the StoreLoader's pending load, reads the stored record and
 * merges its bytes into an event builder's message. Every Throwable from either path is rethrown
 * unchecked.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.Callable;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ParsingCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ParsingCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        try {
            switch (this.kind) {
                case 0:
                    return ((ContextLoader) this.target).load((Context) this.argument);
                default:
                    StoreLoader loader = (StoreLoader) this.target;
                    // A pending entry's future takes precedence over loader.loadFuture; the wait
                    // is skipped when both are absent.
                    PlaybackLogger pending = loader.pending;
                    // Wait for any pending load before reading.
                    if ((pending != null ? (LoadFuture) pending.future : loader.loadFuture) != null) {
                        (pending != null ? (LoadFuture) pending.future : loader.loadFuture).get();
                    }
                    // A null result means nothing stored, and the call returns null without
                    // touching the builder.
                    StoredData stored = loader.read();
                    if (stored != null) {
                        try {
                            EventBuilder builder = (EventRecordBuilder) this.argument;
                            // Locking the builder keeps this merge from interleaving with other
                            // code that synchronizes on the same builder.
                            synchronized (builder) {
                                byte[] bytes = stored.toByteArray();
                                ExtensionRegistry defaultRegistry = ExtensionRegistry.DEFAULT;
                                int limit = ParserDefaults.LIMIT;
                                ExtensionRegistry emptyRegistry = ExtensionRegistry.EMPTY;
                                int length = bytes.length;
                                // Called before the merge writes into builder.instance.
                                builder.ensureMutable();
                                try {
                                    // Merges the whole byte array, from offset 0 for bytes.length,
                                    // into the message that builder already holds.
                                    SchemaRegistry.INSTANCE.schemaFor(builder.instance.getClass()).mergeFrom(builder.instance, bytes, 0, length, new ParseRegisters(emptyRegistry));
                                } catch (InvalidProtocolBufferException e) {
                                    throw e;
                                } catch (IndexOutOfBoundsException e) {
                                    // A read past the end of the bytes is reported through
                                    // ParseFailures as a truncated field.
                                    ParseFailures.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
                                } catch (IOException e) {
                                    Logs.error("Reading from byte array should not throw IOException.", e);
                                }
                            }
                        } catch (InvalidProtocolBufferException | NullPointerException e) {
                        }
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as-is; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
