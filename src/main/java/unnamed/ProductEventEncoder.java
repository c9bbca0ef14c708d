/*
 * Singleton encoder that writes an event context's privacy context under the key privacyContext,
 * and always writes ProductIdOrigin.EVENT_OVERRIDE under productIdOrigin.
 */
package unnamed;

import java.io.IOException;

public final class ProductEventEncoder implements EventSource2 {
    public static final ProductEventEncoder INSTANCE = new ProductEventEncoder();
    public static final FieldKey privacyContextKey = FieldKey.of("privacyContext");
    public static final FieldKey productIdOriginKey = FieldKey.of("productIdOrigin");

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        EventContext eventContext = (EventContext) value;
        EncodingWriter encodingWriter = (EncodingWriter) writer;
        // Assumes the context is an EventContextImpl; any other implementation fails this cast.
        encodingWriter.add(privacyContextKey, ((EventContextImpl) eventContext).privacyContext);
        encodingWriter.add(productIdOriginKey, ProductIdOrigin.EVENT_OVERRIDE);
    }
}
