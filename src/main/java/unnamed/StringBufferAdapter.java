/*
 * Converts StringBuffer values to and from JSON strings and maps null to null both ways.
 */
package unnamed;

public final class StringBufferAdapter extends JsonAdapter2 {

    @Override
    public final void write(JsonWriter3 jsonWriter, Object obj) {
        StringBuffer stringBuffer = (StringBuffer) obj;
        // A null buffer is written as a null value rather than as text.
        jsonWriter.value(stringBuffer == null ? null : stringBuffer.toString());
    }

    @Override
    public final Object read(JsonReader2 jsonReader) {
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        return new StringBuffer(jsonReader.nextString());
    }
}
