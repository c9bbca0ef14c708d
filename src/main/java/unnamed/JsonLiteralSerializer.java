/*
 * Serializes and deserializes JSON literal values. Writing picks the first JSON primitive that the
 * literal's text parses as. Reading accepts only a literal element and rejects any other element
 * kind.
 */
package unnamed;


import kotlin.text.StringsKt;
public final class JsonLiteralSerializer implements ConstantType {
    public static final JsonLiteralSerializer INSTANCE = new JsonLiteralSerializer();
    public static final PrimitiveDescriptor descriptor = DtsUtil.create("kotlinx.serialization.json.JsonLiteral", DescriptorKinds.literal);

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        LiteralValue literal = (LiteralValue) obj;
        String content = literal.content;
        CronetCompatUtils.asJsonEncoder(encoder);
        // A quoted literal is always written as a string, so a quoted "123" stays text rather than
        // becoming a number.
        if (literal.isString) {
            encoder.writeString(content);
            return;
        }
        // Unquoted text is tried in order as long, unsigned long, double, then strict boolean, and
        // anything else falls through to a string.
        Number longValue = StringUtils4.parseLong(content);
        if (longValue != null) {
            encoder.writeLong(longValue.longValue());
            return;
        }
        UnsignedLongValue result = StringParsing.parseUnsignedLong(content);
        if (result != null) {
            // The unsigned value is written through the encoder obtained for the unsigned
            // descriptor, not through the plain writeLong path.
            encoder.forDescriptor(UnsignedLongDescriptors.descriptor).writeLong(result.value);
            return;
        }
        Number doubleValue = DoubleParsing.parseDouble(content);
        if (doubleValue != null) {
            encoder.writeDouble(doubleValue.doubleValue());
            return;
        }
        // toBooleanStrictOrNull accepts only exact "true" or "false", so unquoted "True" ends up
        // written as a string.
        Boolean booleanValue = StringsKt.toBooleanStrictOrNull(content);
        if (booleanValue != null) {
            encoder.writeBoolean(booleanValue.booleanValue());
        } else {
            encoder.writeString(content);
        }
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        kotlinx.serialization.json.b element = CronetCompatUtils.asJsonDecoder(decoder).readElement();
        if (element instanceof LiteralValue) {
            return (LiteralValue) element;
        }
        // Any non-literal element throws, with a message naming the element's class and including
        // its text.
        StringBuilder builder = new StringBuilder("Unexpected JSON element, expected JsonLiteral, had ");
        Class elementClass = element.getClass();
        throw PreferencesProvider.createException(ParcelUtils2.appendClassName(LogTagProvider.instance, elementClass, builder), -1, element.toString());
    }
}
