/*
 * Gson type adapter that either skips a value or forwards to a lazily found delegate. With
 * skipRead set, read consumes the value and returns null; with skipWrite set, write emits a JSON
 * null. Otherwise both methods fetch the delegate from factory on first use and cache it in the
 * volatile field.
 */
package unnamed;

import com.google.gson.Gson;

public final class NullSafeAdapter extends JsonAdapter2 {
  public final boolean skipRead;
  public final boolean skipWrite;

  public final Gson factory;
  public final TypeToken2 fieldType;
  public final TypeToken typeToken;

  public volatile JsonAdapter2 delegate;

  public NullSafeAdapter(TypeToken typeToken, boolean skipRead, boolean skipWrite,
                  Gson factory, TypeToken2 fieldType) {
    super();
    this.skipRead = skipRead;
    this.skipWrite = skipWrite;
    this.factory = factory;
    this.fieldType = fieldType;
    this.typeToken = typeToken;
  }

  @Override
  public final Object read(JsonReader2 in) {
    if (skipRead) {
      in.skipValue();
      return null;
    }
    // Copying the volatile field into a local keeps the null check and the call on the same
    // adapter instance.
    JsonAdapter2 delegate = this.delegate;
    if (delegate == null) {
      delegate = factory.findAdapter(typeToken, fieldType);
      this.delegate = delegate;
    }
    return delegate.read(in);
  }

  @Override
  public final void write(JsonWriter3 out, Object value) {
    if (skipWrite) {
      out.nullValue();
      return;
    }
    JsonAdapter2 delegate = this.delegate;
    if (delegate == null) {
      delegate = factory.findAdapter(typeToken, fieldType);
      this.delegate = delegate;
    }
    delegate.write(out, value);
  }
}
