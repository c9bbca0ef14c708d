/*
 * Creates a delegating adapter for one type token. When matchRawType is set, it also creates one
 * for any request whose raw type equals the token's type. The constructor requires a
 * JsonSerializerHolder; for any other adapter it logs a message and throws.
 */
package unnamed;

public final class SerializerTypeAdapterFactory implements Factory2 {
    public final JsonSerializerHolder serializer;
    public final TypeToken2 typeToken;
    public final boolean matchRawType;

    public SerializerTypeAdapterFactory(Object typeAdapter, TypeToken2 typeToken, boolean matchRawType) {
        this.serializer = typeAdapter instanceof JsonSerializerHolder ? (JsonSerializerHolder) typeAdapter : null;

        if (this.serializer != null) {
            this.typeToken = typeToken;
            this.matchRawType = matchRawType;
        } else {
            String message = "Type adapter " + typeAdapter.getClass().getName() + " must implement JsonSerializer or JsonDeserializer";
            Logger7.log(message);
            throw null;
        }
    }

    @Override
    public <T> JsonAdapter2<T> create(JsonEngine gson, TypeToken2<T> type) {
        // For example, a token for List matches a request for List<String> only when matchRawType
        // is true.
        boolean matches = this.typeToken.equals(type) || this.matchRawType && this.typeToken.type == type.rawType;
        return !matches ? null : new DelegatingTypeAdapter(this.serializer, gson, type, this, true);
    }
}
