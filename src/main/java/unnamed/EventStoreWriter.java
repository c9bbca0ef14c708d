/*
 * Holds three untyped objects that each interface method casts differently. apply writes one event
 * into a SQLite event store: it refuses the event when the database is full, reuses or creates the
 * transport context row, inserts the event row, splits oversized payloads into chunk rows, and
 * adds one row per metadata entry. applyBadge, used by an agenda filter dialog, loads a sport icon
 * into a holder's image view for type 2, and otherwise just resets an image view's own drawable.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.widget.ImageView;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EventStoreWriter implements Mapper2, Mapper4 {
   /**
    * The store, event and context fields are read as SqliteEventStore, StoredEvent and
    * TransportContext by apply, but as AgendaFilterDialog, UrlParts and ImageHolder by applyBadge.
    */
   public final Object store;
   public final Object event;
   public final Object context;

   public EventStoreWriter(Object store, Object event, Object context) {
      this.store = store;
      this.event = event;
      this.context = context;
   }

   /**
    * Returns the new event row id, or -1 when the event is dropped because the store is full.
    */
   public Object apply(Object param) {
      SqliteEventStore eventStore = (SqliteEventStore)this.store;
      StoredEvent storedEvent = (StoredEvent)this.event;
      EventPayload payload = storedEvent.payload;
      String transportName = storedEvent.transportName;
      TransportContext transportContext = (TransportContext)this.context;
      SQLiteDatabase database = (SQLiteDatabase)param;
      Integer zero = 0;
      long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
      // The size in bytes is page_size times page_count, both read through the store's own
      // database; for example, 4096-byte pages times 250 pages gives 1,024,000 bytes.
      long databaseSize = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
      StorageConfig config = eventStore.config;
      long result;
      // At or above the configured maximum, one event is recorded as dropped with reason
      // CACHE_FULL and nothing is inserted.
      if (databaseSize >= config.maxStorageSize) {
         eventStore.recordDropped(1L, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.CACHE_FULL, transportName);
         result = -1L;
      } else {
         Long existingContextId = SqliteEventStore.findTransportContextId(database, transportContext);
         long contextId;
         // An existing context row is reused; otherwise a new one is inserted with next_request_ms
         // set to 0 and any extras stored as Base64 text.
         if (existingContextId != null) {
            contextId = existingContextId;
         } else {
            ContentValues contextValues = new ContentValues();
            contextValues.put("backend_name", transportContext.backendName);
            contextValues.put("priority", PriorityMapper.map(transportContext.priority));
            contextValues.put("next_request_ms", zero);

            byte[] extras = transportContext.extras;
            if (extras != null) {
               String encodedExtras = Base64.encodeToString(extras, 0);
               contextValues.put("extras", encodedExtras);
            }

            contextId = database.insert("transport_contexts", (String)null, contextValues);
         }

         int maxPayloadSize = config.maxPayloadSize;
         byte[] bytes = payload.bytes;
         boolean inline;
         // A payload of exactly maxPayloadSize bytes still counts as inline; only longer payloads
         // go to event_payloads.
         if (bytes.length <= maxPayloadSize) {
            inline = true;
         } else {
            inline = false;
         }

         ContentValues eventValues = new ContentValues();
         eventValues.put("context_id", contextId);
         eventValues.put("transport_name", transportName);
         eventValues.put("timestamp_ms", storedEvent.timestampMs);
         eventValues.put("uptime_ms", storedEvent.uptimeMs);
         String encodingName = payload.encoding.name;
         eventValues.put("payload_encoding", encodingName);
         eventValues.put("code", storedEvent.code);
         eventValues.put("num_attempts", zero);
         eventValues.put("inline", inline);
         // Non-inline events keep an empty payload in the events row, and their bytes are written
         // as chunks once the event id is known.
         eventValues.put("payload", inline ? bytes : new byte[0]);
         eventValues.put("product_id", storedEvent.productId);
         eventValues.put("pseudonymous_id", storedEvent.pseudonymousId);
         eventValues.put("experiment_ids_clear_blob", storedEvent.experimentIdsClear);
         eventValues.put("experiment_ids_encrypted_blob", storedEvent.experimentIdsEncrypted);
         List experimentIds = storedEvent.experimentIds;
         byte[] experimentIdsBlob;
         if (experimentIds == null) {
            experimentIdsBlob = new byte[0];
         } else {
            byte[][] ids = (byte[][])experimentIds.toArray(new byte[0][]);
            // The buffer holds 4 bytes per id for its length plus the total id bytes; ids of 2 and
            // 3 bytes give 8 + 5 = 13 bytes.
            int length = ids.length * 4;
            int byteSum = 0;

            for(int i = 0; i < ids.length; ++i) {
               int length2 = ids[i].length;
               byteSum += length2;
            }

            // each id is written as its length followed by its bytes
            ByteBuffer buffer = ByteBuffer.allocate(length + byteSum);

            for(int i = 0; i < ids.length; ++i) {
               byte[] id = ids[i];
               buffer.putInt(id.length);
               buffer.put(id);
            }

            experimentIdsBlob = buffer.array();
         }

         eventValues.put("experiment_ids_encrypted_list_blob", experimentIdsBlob);
         String receiverClassName = storedEvent.pseudonymousIdUpdateReceiverClassName;
         eventValues.put("pseudonymous_id_update_receiver_class_name", receiverClassName);
         long eventId = database.insert("events", (String)null, eventValues);
         if (!inline) {
            // Chunks are numbered from 1 and the last one may be short; for 2500 bytes with a
            // limit of 1000, this gives 3 chunks covering bytes 0-1000, 1000-2000 and 2000-2500.
            int chunkCount = (int)Math.ceil((double)bytes.length / maxPayloadSize);
            int start = 1;
            while (start <= chunkCount) {
                int from = (start - 1) * maxPayloadSize;
                int to = Math.min(start * maxPayloadSize, bytes.length);
                byte[] chunk = Arrays.copyOfRange(bytes, from, to);
                ContentValues chunkValues = new ContentValues();
                chunkValues.put("event_id", eventId);
                chunkValues.put("sequence_num", start);
                chunkValues.put("bytes", chunk);
                database.insert("event_payloads", (String)null, chunkValues);
            	start++;
            }
         }

         // Each metadata entry becomes its own event_metadata row linked by the event id.
         Iterator iterator = Collections.unmodifiableMap(storedEvent.metadata).entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            ContentValues metadataValues = new ContentValues();
            metadataValues.put("event_id", eventId);
            metadataValues.put("name", (String)entry.getKey());
            String value = (String)entry.getValue();
            metadataValues.put("value", value);
            database.insert("event_metadata", (String)null, metadataValues);
         }

         result = eventId;
      }

      return result;
   }

   public void applyBadge(ImageView imageView, int type) {
      AgendaFilterDialog dialog = (AgendaFilterDialog)this.store;
      UrlParts urlParts = (UrlParts)this.event;
      ImageHolder holder = (ImageHolder)this.context;
      // For type 2, the label for the extras sport type, or SPORT when it is null, is passed as
      // the image code to the shared dispatcher; when no dispatcher is set, nothing is loaded.
      if (type == 2) {
         String code;
         Context context = dialog.getContext();
         SportType sportType = urlParts.extras;
         if (sportType == null) {
            sportType = SportType.SPORT;
         }

         code = StringUtils2.getLabel(context, null, sportType);

         synchronized(PinnedEventsStore.SORT_ORDER) {
         }

         CallbackDispatcher dispatcher = PinnedEventsStore.instance.kind;
         if (dispatcher != null) {
            dispatcher.loadImage(code, holder.imageView, 0, new ViewContext(24));
         }
      } else if (imageView != null) {
         // For any other type, a non-null image view gets its current drawable set on it again.
         Drawable d = imageView.getDrawable();
         imageView.setImageDrawable(d);
      }

   }
}
