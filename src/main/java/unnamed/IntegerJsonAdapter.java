/*
 * Moshi adapter that reads a JSON number as an int and writes an Integer back.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

public final class IntegerJsonAdapter extends JsonAdapter {
	@Override
	public final Object fromJson(final JsonInput jsonReader) {
		return jsonReader.nextInt();
	}

	@Override
	public final void toJson(final JsonWriter2 jsonWriter, final Object o) {
		// Unboxing makes a null value throw NullPointerException.
		jsonWriter.value((int)o);
	}

	@Override
	public final String toString() {
		return "JsonAdapter(Integer)";
	}
}
