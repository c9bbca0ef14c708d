/*
 * Holds JSON settings and a value reader and turns kotlinx serialization strategies into parse and
 * serialize calls. parse runs an object decoder over a string lexer and then checks for leftover
 * input. serialize writes through a Serializer into a char buffer borrowed from a shared pool, and
 * calls recycle on that buffer afterwards.
 */
package unnamed;

import kotlinx.serialization.SerializationStrategy;

public abstract class JsonCodec {

    public static final Private DEFAULT_OPTIONS = new Private(
            new JsonSettings(false, false, false, true,
                    "    ", false, "type", true, 3),
            DefaultValues.EMPTY
    );

    public final JsonSettings settings;

    public final ValueReader reader;

    public final TypedHolder typedHolder;

    public JsonCodec(JsonSettings jsonSettings, ValueReader valueReader) {
        this.settings = jsonSettings;
        this.reader = valueReader;
        this.typedHolder = new TypedHolder(11);
    }

    /**
     * Decodes a value from the given JSON string; fails unless the whole input was consumed.
     */
    public final Object parse(SerializationStrategy deserializer, String string) {
        StringJsonLexer stringJsonLexer = new StringJsonLexer(string);
        Object result = new ObjectDecoder(this, JsonToken.OBJ, stringJsonLexer, deserializer.getDescriptor(), null).decode(deserializer);
        // 10 is the end-of-input token
        if (stringJsonLexer.consumeNextToken() != 10) {
            StringJsonLexer.fail(stringJsonLexer, "Expected EOF after parsing, but had " + string.charAt(stringJsonLexer.position - 1) + " instead", 0, null, 6);
            throw null;
        }
        return result;
    }

    /**
     * Encodes the given value into a JSON string, reusing a pooled char buffer when one is free.
     */
    public final String serialize(SerializationStrategy serializer, Object value) {
        CharBufferWriter charBufferWriter = new CharBufferWriter();
        CharArrayPool pool = CharArrayPool.INSTANCE;
        char[] buffer;
        synchronized (pool) {
            // The last pooled array is taken and its length is subtracted from charsTotal while
            // the pool lock is held, so charsTotal counts only the arrays still in the pool.
            buffer = pool.arrays.isEmpty() ? null : (char[]) pool.arrays.removeLast();
            if (buffer != null) {
                pool.charsTotal -= buffer.length;
            }
        }
        // An empty pool yields a new 128-char array.
        charBufferWriter.array = buffer == null ? new char[128] : buffer;
        try {
            // The Serializer array has one slot for each entry in JsonToken.registry.
            new Serializer(new Logger4(charBufferWriter), this, JsonToken.OBJ, new Serializer[JsonToken.registry.size()]).write(serializer, value);
            return charBufferWriter.toString();
        } finally {
            // recycle runs in finally, so it also runs when writing throws.
            charBufferWriter.recycle();
        }
    }
}
