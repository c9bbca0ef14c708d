/*
 * Serves two unrelated callbacks through the same three stored objects, whose types depend on
 * which method runs. apply reads each row of a query cursor into an event. It takes the payload
 * from the row itself or joins chunk rows from a second table, then appends the event, tagged with
 * its row id and the transport context, to the list held in output. onResponse treats owner as a
 * remote config client: on a redirect it resends the same JSON body to the Location header, and
 * otherwise it passes the response to the callback. Each method casts the fields to its own types,
 * so an instance only works for the method matching what its constructor received.
 */
package unnamed;

import android.database.Cursor;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EventRowsLoader implements Mapper4, ResponseHandler {
    public final Object owner;
    public final Object output;
    public final Object listener;

    /**
     * The arguments are stored uncast; apply and onResponse each cast them to different types.
     */
    public EventRowsLoader(final Object o, final Object o2, final Object o3) {
        this.owner = o;
        this.output = o2;
        this.listener = o3;
    }

    /**
     * Returns null in every case; the result is the events appended to the output list. Columns
     * are read by position: 0 id, 1 transport name, 2 event time, 3 uptime, 4 encoding name, 5
     * inline blob, 6 code, 7 inline flag, and 8 to 13 optional extras.
     */
    @Override
    public final Object apply(final Object o) {
        EventStore store = (EventStore) this.owner;
        ArrayList events = (ArrayList) this.output;
        TransportContext context = (TransportContext) this.listener;
        Cursor cursor = (Cursor) o;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            boolean inline = cursor.getInt(7) != 0;
            EventBuilder builder = new EventBuilder();
            builder.metadata = new HashMap<>();
            String transportName = cursor.getString(1);
            // A null transport name goes to the failure helper and returns, so later rows are not
            // read; events already appended stay in the list.
            if (transportName == null) {
                Failures.throwNullPointer("Null transportName");
                return null;
            }
            builder.transportName = transportName;
            builder.eventMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            if (inline) {
                String encodingName = cursor.getString(4);
                // A missing encoding name falls back to the store's default encoding.
                Encoding encoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new Encoding(encodingName);
                byte[] blob = cursor.getBlob(5);
                builder.payload = new EncodedPayload(encoding, blob);
            } else {
                String encodingName = cursor.getString(4);
                Encoding encoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new Encoding(encodingName);
                // The payload is stored in ordered chunks in a separate table
                Cursor payloadCursor = store.getDatabase()
                        .query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)},
                        null, null, "sequence_num");
                byte[] bytes;
                // The finally block closes the chunk cursor even if reading a chunk fails.
                try {
                    ArrayList<byte[]> chunks = new ArrayList<>();
                    // Two passes: the first collects chunks and sums their lengths so the array is
                    // allocated once. For example, chunks of 3 and 5 bytes give an 8-byte array
                    // with the second copied at offset 3.
                    int total = 0;
                    while (payloadCursor.moveToNext()) {
                        byte[] blob = payloadCursor.getBlob(0);
                        chunks.add(blob);
                        total += blob.length;
                    }
                    // With no chunk rows the total stays 0 and the payload is an empty array.
                    bytes = new byte[total];
                    int offset = 0;
                    for (int index = 0; index < chunks.size(); index++) {
                        byte[] chunk = chunks.get(index);
                        System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                        offset += chunk.length;
                    }
                } finally {
                    payloadCursor.close();
                }
                builder.payload = new EncodedPayload(encoding, bytes);
            }
            // Optional columns that are SQL NULL leave the builder field unset.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }
            if (!cursor.isNull(8)) {
                builder.extraCode = cursor.getInt(8);
            }
            if (!cursor.isNull(9)) {
                builder.extraName = cursor.getString(9);
            }
            if (!cursor.isNull(10)) {
                builder.firstExtraBytes = cursor.getBlob(10);
            }
            if (!cursor.isNull(11)) {
                builder.secondExtraBytes = cursor.getBlob(11);
            }
            if (!cursor.isNull(12)) {
                byte[] blob = cursor.getBlob(12);
                ArrayList<byte[]> list;
                // A null or empty blob yields a null list rather than an empty one.
                if (blob != null && blob.length != 0) {
                    // Sequence of length-prefixed byte chunks
                    ByteBuffer buffer = ByteBuffer.wrap(blob);
                    list = new ArrayList<>();
                    while (buffer.hasRemaining()) {
                        // Each chunk is a 4-byte big-endian length followed by that many bytes.
                        // For example, 00 00 00 02 and two bytes yield one 2-byte chunk.
                        int length = buffer.getInt();
                        // A length larger than what is left stops parsing and keeps the chunks
                        // read so far.
                        if (length > buffer.remaining()) {
                            break;
                        }
                        byte[] chunk = new byte[length];
                        buffer.get(chunk);
                        list.add(chunk);
                    }
                } else {
                    list = null;
                }
                builder.extraByteChunks = list;
            }
            if (!cursor.isNull(13)) {
                builder.extraText = cursor.getString(13);
            }
            Event event = builder.build();
            events.add(new PersistedEvent(id, context, event));
        }
        return null;
    }

    @Override
    public final void onResponse(final ActionCallback actionCallback) {
        // A redirect is followed by resending with the same body and callback, which then receives
        // the final response instead of this one.
        final RemoteConfigClient first = (RemoteConfigClient) this.owner;
        final JSONObject body = (JSONObject) this.output;
        final AdCallback2 callback = (AdCallback2) this.listener;
        if (RemoteConfigClient.isRedirect(actionCallback)) {
            Map headers = actionCallback.raw.headers;
            // Without a header map the method returns and the callback is not called.
            if (headers != null) {
                String location = (String) headers.get("Location");
                // A missing Location header resends to an empty string.
                first.send(location == null ? "" : location, body, callback);
            }
            return;
        }
        callback.onResult(actionCallback);
    }
}
