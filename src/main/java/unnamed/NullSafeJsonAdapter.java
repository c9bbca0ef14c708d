/*
 * Wraps another JSON adapter so that nulls never reach it. A null token is consumed and read as
 * null, a null value is written as JSON null, and everything else goes to delegate.
 */
package unnamed;

public final class NullSafeJsonAdapter extends JsonAdapter2 {

    public final JsonAdapter2 delegate;

    public NullSafeJsonAdapter(final JsonAdapter2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(final JsonReader2 jsonReader2) {
        // Token 9 is a JSON null
        if (jsonReader2.peek() == 9) {
            jsonReader2.nextNull();
            return null;
        }
        return this.delegate.read(jsonReader2);
    }

    @Override
    public final void write(final JsonWriter3 jsonWriter3, final Object o) {
        if (o == null) {
            jsonWriter3.nullValue();
            return;
        }
        this.delegate.write(jsonWriter3, o);
    }

    @Override
    public final String toString() {
        final String string = this.delegate.toString();
        final int length = string.length();
        // 21 is the 20 characters of "NullSafeTypeAdapter[" plus the closing bracket.
        final StringBuilder sb = new StringBuilder(length + 21);
        return FragmentTypeHelper.appendParts(sb, "NullSafeTypeAdapter[", string, "]");
    }
}
