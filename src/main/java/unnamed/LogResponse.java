/*
 * A value type for the wait time before the next log request, with equality, hashing and text form
 * based only on that value. parse reads it from a JSON object and closes the reader when it is
 * done.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Holds the content of a log response.
 */
public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogResponse)) {
            return false;
        }
        LogResponse other = (LogResponse) obj;
        if (this.nextRequestWaitMillis == other.nextRequestWaitMillis) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.nextRequestWaitMillis;
        // Folds the 64-bit value into an int by XORing its high and low halves, then XORs the
        // result with 1000003.
        return (int) (value ^ (value >>> 32)) ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LogResponse{nextRequestWaitMillis=");
        sb.append(this.nextRequestWaitMillis);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Parses a JSON object into a {@link LogResponse} from its 'nextRequestWaitMillis' field.
     */
    public static LogResponse parse(BufferedReader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Returns at the first matching field, so any fields after it are never read. A
                // string such as "3600000" goes through Long.parseLong, and a non-numeric string
                // throws NumberFormatException.
                if ("nextRequestWaitMillis".equals(jsonReader.nextName())) {
                    if (jsonReader.peek() == JsonToken.STRING) {
                        long parseLong = Long.parseLong(jsonReader.nextString());
                        return new LogResponse(parseLong);
                    }
                    long nextLong = jsonReader.nextLong();
                    return new LogResponse(nextLong);
                }
                jsonReader.skipValue();
            }
            // Reached when the object ends without the field, including for an empty object.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the BufferedReader, on both success and failure.
            jsonReader.close();
        }
    }
}
