/*
 * Serializes a parameter map as a form body of name=value pairs joined by '&'. writeTo walks the
 * map and expands any iterable or array value into one pair per element. It passes a first flag
 * through writeFormParam and takes the updated flag back, so separators fall only between pairs
 * that are actually written.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FormBody2 extends AbstractContent {
    public final JsonParams parameters;

    public FormBody2(JsonParams parameters) {
        super(FormEncoding.MEDIA_TYPE);
        this.parameters = parameters;
    }

    public static boolean writeFormParam(boolean first, BufferedWriter writer, String name, Object value) throws IOException {
        // Null values, and values that DataValues treats as null, are skipped without changing
        // first, so they leave no stray '&'.
        if (value != null && !DataValues.isNull(value)) {
            if (first) {
                first = false;
            } else {
                writer.write("&");
            }
            writer.write(name);
            // An enum constant is written as the name EnumValues gives it rather than as its
            // toString.
            String valueString = (value instanceof Enum) ? EnumValues.of((Enum)value).name : value.toString();
            String encodedValue = FormEscapers.ESCAPER.escape(valueString);
            // A value that escapes to empty text is written as a bare name with no '='. For
            // example, key a with value "" produces just "a".
            if (encodedValue.length() != 0) {
                writer.write("=");
                writer.write(encodedValue);
            }
        }
        return first;
    }

    @Override
    public final void writeTo(OutputStream stream) throws IOException {
        MediaType contentType;
        // The media type's charset is used when it names one; otherwise the body is written as
        // ISO-8859-1.
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream, (contentType = this.mediaType) != null && contentType.getCharset() != null ? contentType.getCharset() : StandardCharsets.ISO_8859_1));
        Map parameters = this.parameters;
        boolean first = true;
        // A map that DataValues reports as null is treated as empty, so only the final flush runs.
        for (Iterator iterator = (DataValues.isNull(parameters) ? Collections.EMPTY_MAP : parameters).entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Object value = entry.getValue();
            if (value != null) {
                String key = (String)entry.getKey();
                String encodedKey = FormEscapers.ESCAPER.escape(key);
                Class valueClass = value.getClass();
                // Arrays are detected through the runtime class, because they are not Iterable.
                if (value instanceof Iterable || valueClass.isArray()) {
                    for (Object element : CommonUtils2.asIterable(value)) {
                        first = writeFormParam(first, writer, encodedKey, element);
                    }
                } else {
                    first = writeFormParam(first, writer, encodedKey, value);
                }
            }
        }
        writer.flush();
    }
}
