package unnamed;

/**
 * JSON adapter mapping strings to StringBuilder and back, with JSON null read and written as null.
 */
public final class StringBuilderTypeAdapter extends JsonAdapter2
{
    @Override public Object read(JsonReader2 in)
    {
        // 9 is the null token
        if (in.peek() == 9)
        {
            in.consumeNull();
            return null;
        }

        return new StringBuilder(in.nextString());
    }

    @Override public void write(JsonWriter3 out, Object o)
    {
        StringBuilder value = (StringBuilder) o;
        out.value(value == null ? null : value.toString());
    }
}
