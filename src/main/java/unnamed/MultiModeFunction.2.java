/*
 * Single-argument function whose mode field, fixed at construction, picks one of many unrelated
 * conversions of the argument. These range from reading a date's milliseconds and escaping a regex
 * match for JavaScript to reading work-spec rows from a SQL connection. Each mode casts the
 * argument to the type it expects, so an argument of the wrong type fails with a
 * ClassCastException. Any throwable, checked ones included, leaves invoke unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.util.Log;

import com.iab.omid.library.dailymotion.adsession.media.MediaEvents;
import com.welredor.android.config.api.model.SdkConfiguration;

import io.piano.android.cxense.model.CustomParameter;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import tv.melsadex.sdk.engine.JsEscape;

public final class MultiModeFunction implements UnaryFunction {
   public final int mode;

   /**
    * The calendar is ignored, and this constructor always selects mode 1.
    */
   public MultiModeFunction(GregorianCalendar calendar) {
      this.mode = 1;
   }

   public MultiModeFunction(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object it) {
      try {
         switch(this.mode) {
         case 0: {
            // Returns epoch milliseconds as a Long, or null when the entry has no date.
            Date date = ((TimestampedEntry)it).date;
            return date != null ? Long.valueOf(date.getTime()) : null;
         }
         case 1:
            // If throwFor returns, throw null raises a NullPointerException, so this mode never
            // returns a value.
            ErrorHelper.throwFor(it);
            throw null;
         case 2:
            // True for a non-empty list.
            return !((List)it).isEmpty();
         case 3: {
            // Logs the corruption error and falls back to the default session configs instead of
            // rethrowing.
            Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", (StoreCorruptionError)it);
            return SessionConfigs.DEFAULT;
         }
         case 4: {
            RegexMatch match = (RegexMatch)it;
            JsEscape escape = JsEscape.a;
            Matcher matcher = ((MatcherBackedMatch)match).matcher;
            // Escapes one matched character for a JavaScript string literal. A one-character
            // string's hashCode is its char code, so the nested checks pick 10 (newline), 13
            // (carriage return), 34 (double quote), 39 (single quote), 92 (backslash), and 8232
            // and 8233 (line and paragraph separators), and equals confirms the text. Newline and
            // carriage return become backslash-n and backslash-r. Quotes and backslash get a
            // backslash in front, the separators become backslash-u escapes, and any other text is
            // returned unchanged.
            String text = matcher.group();
            int hashCode = text.hashCode();
            if (hashCode != 10) {
               if (hashCode != 13) {
                  if (hashCode != 34) {
                     if (hashCode != 39) {
                        if (hashCode != 92) {
                           if (hashCode != 8232) {
                              if (hashCode == 8233 && text.equals("\u2029")) {
                                 return "\\u2029";
                              }
                           } else if (text.equals("\u2028")) {
                              return "\\u2028";
                           }
                        } else if (text.equals("\\")) {
                           return "\\".concat(matcher.group());
                        }
                     } else if (text.equals("'")) {
                        return "\\".concat(matcher.group());
                     }
                  } else if (text.equals("\"")) {
                     return "\\".concat(matcher.group());
                  }
               } else if (text.equals("\r")) {
                  return "\\r";
               }
            } else if (text.equals("\n")) {
               return "\\n";
            }
            return matcher.group();
         }
         case 5: {
            CustomParameter parameter = (CustomParameter)it;
            // Builds a name and value pair whose name carries a "cp_" prefix.
            String name = StringOps.concat("cp_", parameter.a());
            String value = parameter.b();
            return new ValuePair(name, value);
         }
         case 6: {
            PurchaseRecord purchase = (PurchaseRecord)it;
            // Builds a Spanish summary joined by " · ". It gives the product list, then the state
            // label (1 is comprada, 2 is pendiente, anything else is estado desconocido), then
            // whether the purchase JSON's autoRenewing flag is set. For example, state 2 with
            // auto-renew on gives "products · pendiente · se renueva".
            String products = CollectionUtils.joinToString(purchase.getProducts(), null, null, null, 0, null, 63);
            int state = purchase.getPurchaseState();
            return MultiConcat.concat(products, " \u00b7 ", state != 1 ? state != 2 ? "estado desconocido" : "pendiente" : "comprada",
                  " \u00b7 ",
                  purchase.json.optBoolean("autoRenewing") ? "se renueva"
                  : "sin renovaci\u00f3n autom\u00e1tica (cancelada)");
         }
         case 7: {
            TypedEvent event = (TypedEvent)it;
            String type = event.type;
            // Only SegmentEntry and SegmentExit build an event, passing true for entry and false
            // for exit. Any other type gives null.
            return CoreUtils.areEqual(type, "SegmentEntry") ? SegmentEventFactory.fromEvent(event, true)
                  : CoreUtils.areEqual(type, "SegmentExit") ? SegmentEventFactory.fromEvent(event, false) : null;
         }
         case 8:
            // True only for a null argument.
            return it == null;
         case 9: {
            ClassToken type = (ClassToken)it;
            ValueSerializer serializer = SerializerLookup.serializerOrNull(type);
            // A found serializer is returned as is. Otherwise an interface type gets a polymorphic
            // serializer and any other type gets null.
            return serializer == null ? MiscUtils.isInterface(type) ? new PolymorphicValueSerializer(type) : null : serializer;
         }
         case 10:
            // True for every state except NOT_CONNECTED.
            return (ConnectionState)it != ConnectionState.NOT_CONNECTED;
         case 11: {
            // Returns whether the string decodes as a DecodedPayload. Any throwable during
            // decoding is caught into a FailureResult and yields false, so bad JSON never escapes
            // this mode as an exception.
            String json = (String)it;
            Object result;
            try {
               JsonFormat format = JsonFormat.DEFAULT;
               result = (DecodedPayload)format.decodeFromString((ValueSerializer)SerializerLookup.serializerFor(format.module, ClassRefs.of(DecodedPayload.class)), json);
            } catch (Throwable e) {
               result = new FailureResult(e);
            }
            return !(result instanceof FailureResult);
         }
         case 12: {
            long seconds = ((Number)((Tuple3)it).third).longValue();
            // The tuple's third element is taken as seconds, so 5 becomes 5000 milliseconds.
            return TimeUnit.SECONDS.toMillis(seconds);
         }
         case 13:
            return ((SdkConfiguration)it).g;
         case 14: {
            SqlStatement statement = (SqlStatement)it;
            MutableSetBuilder ids = new MutableSetBuilder();
            // Reads every row's first column, narrowed to int, and builds a set from them.
            while (statement.step()) {
               ids.add((int)statement.getLong(0));
            }
            return MiscUtils.buildSet(ids);
         }
         case 15: {
            // Rows come back in last_enqueue_time order, and each becomes one WorkSpecRecord.
            SqlStatement statement = ((SqlConnection)it)
                  .prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time");
            ArrayList list;
            try {
               // Column indexes are looked up by name once, before stepping. A missing column
               // throws before any row is read.
               int idColumn = CoreUtils.columnIndexOrThrow(statement, "id");
               int stateColumn = CoreUtils.columnIndexOrThrow(statement, "state");
               int workerClassNameColumn = CoreUtils.columnIndexOrThrow(statement, "worker_class_name");
               int inputMergerClassNameColumn = CoreUtils.columnIndexOrThrow(statement, "input_merger_class_name");
               int inputColumn = CoreUtils.columnIndexOrThrow(statement, "input");
               int outputColumn = CoreUtils.columnIndexOrThrow(statement, "output");
               int initialDelayColumn = CoreUtils.columnIndexOrThrow(statement, "initial_delay");
               int intervalDurationColumn = CoreUtils.columnIndexOrThrow(statement, "interval_duration");
               int flexDurationColumn = CoreUtils.columnIndexOrThrow(statement, "flex_duration");
               int runAttemptCountColumn = CoreUtils.columnIndexOrThrow(statement, "run_attempt_count");
               int backoffPolicyColumn = CoreUtils.columnIndexOrThrow(statement, "backoff_policy");
               int backoffDelayDurationColumn = CoreUtils.columnIndexOrThrow(statement, "backoff_delay_duration");
               int lastEnqueueTimeColumn = CoreUtils.columnIndexOrThrow(statement, "last_enqueue_time");
               int minimumRetentionDurationColumn = CoreUtils.columnIndexOrThrow(statement, "minimum_retention_duration");
               int scheduleRequestedAtColumn = CoreUtils.columnIndexOrThrow(statement, "schedule_requested_at");
               int runInForegroundColumn = CoreUtils.columnIndexOrThrow(statement, "run_in_foreground");
               int outOfQuotaPolicyColumn = CoreUtils.columnIndexOrThrow(statement, "out_of_quota_policy");
               int periodCountColumn = CoreUtils.columnIndexOrThrow(statement, "period_count");
               int generationColumn = CoreUtils.columnIndexOrThrow(statement, "generation");
               int nextScheduleTimeOverrideColumn = CoreUtils.columnIndexOrThrow(statement, "next_schedule_time_override");
               int nextScheduleTimeOverrideGenerationColumn = CoreUtils.columnIndexOrThrow(statement, "next_schedule_time_override_generation");
               int stopReasonColumn = CoreUtils.columnIndexOrThrow(statement, "stop_reason");
               int traceTagColumn = CoreUtils.columnIndexOrThrow(statement, "trace_tag");
               int backoffOnSystemInterruptionsColumn = CoreUtils.columnIndexOrThrow(statement, "backoff_on_system_interruptions");
               int requiredNetworkTypeColumn = CoreUtils.columnIndexOrThrow(statement, "required_network_type");
               int requiredNetworkRequestColumn = CoreUtils.columnIndexOrThrow(statement, "required_network_request");
               int requiresChargingColumn = CoreUtils.columnIndexOrThrow(statement, "requires_charging");
               int requiresDeviceIdleColumn = CoreUtils.columnIndexOrThrow(statement, "requires_device_idle");
               int requiresBatteryNotLowColumn = CoreUtils.columnIndexOrThrow(statement, "requires_battery_not_low");
               int requiresStorageNotLowColumn = CoreUtils.columnIndexOrThrow(statement, "requires_storage_not_low");
               int triggerContentUpdateDelayColumn = CoreUtils.columnIndexOrThrow(statement, "trigger_content_update_delay");
               int triggerMaxContentDelayColumn = CoreUtils.columnIndexOrThrow(statement, "trigger_max_content_delay");
               int contentUriTriggersColumn = CoreUtils.columnIndexOrThrow(statement, "content_uri_triggers");
               list = new ArrayList<>();
               // Integer columns used as flags become true for any non-zero value.
               while (statement.step()) {
                  String id = statement.getText(idColumn);
                  // State, backoff policy, out-of-quota policy and network type are stored as
                  // integers and mapped through WorkTypeConverters. Input, output, network request
                  // and content URI triggers are read as blobs.
                  WorkState state = WorkTypeConverters.toWorkState((int)statement.getLong(stateColumn));
                  String workerClassName = statement.getText(workerClassNameColumn);
                  String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                  byte[] inputBlob = statement.getBlob(inputColumn);
                  WorkData emptyData = WorkData.EMPTY;
                  WorkData input = WorkDataCodec.fromByteArray(inputBlob);
                  WorkData output = WorkDataCodec.fromByteArray(statement.getBlob(outputColumn));
                  long initialDelay = statement.getLong(initialDelayColumn);
                  long intervalDuration = statement.getLong(intervalDurationColumn);
                  long flexDuration = statement.getLong(flexDurationColumn);
                  int runAttemptCount = (int)statement.getLong(runAttemptCountColumn);
                  int backoffPolicy = WorkTypeConverters.toBackoffPolicy((int)statement.getLong(backoffPolicyColumn));
                  long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                  long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                  long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                  long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                  boolean runInForeground = (int)statement.getLong(runInForegroundColumn) != 0;
                  int outOfQuotaPolicy = WorkTypeConverters.toOutOfQuotaPolicy((int)statement.getLong(outOfQuotaPolicyColumn));
                  int periodCount = (int)statement.getLong(periodCountColumn);
                  int generation = (int)statement.getLong(generationColumn);
                  long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                  int nextScheduleTimeOverrideGeneration = (int)statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                  int stopReason = (int)statement.getLong(stopReasonColumn);
                  // trace_tag and backoff_on_system_interruptions are the only columns checked for
                  // SQL NULL, and both map to null. Otherwise the latter becomes a Boolean of its
                  // non-zero test.
                  String traceTag = statement.isNull(traceTagColumn) ? null : statement.getText(traceTagColumn);
                  Number interruptionsValue;
                  if (statement.isNull(backoffOnSystemInterruptionsColumn)) {
                     interruptionsValue = null;
                  } else {
                     interruptionsValue = (int)statement.getLong(backoffOnSystemInterruptionsColumn);
                  }
                  Boolean backoffOnSystemInterruptions = interruptionsValue != null ? Boolean.valueOf(interruptionsValue.intValue() != 0) : null;
                  int requiredNetworkType = WorkTypeConverters.toNetworkType((int)statement.getLong(requiredNetworkTypeColumn));
                  NetworkRequestSpec requiredNetworkRequest = WorkTypeConverters.toNetworkRequest(statement.getBlob(requiredNetworkRequestColumn));
                  boolean requiresCharging = (int)statement.getLong(requiresChargingColumn) != 0;
                  boolean requiresDeviceIdle = (int)statement.getLong(requiresDeviceIdleColumn) != 0;
                  boolean requiresBatteryNotLow = (int)statement.getLong(requiresBatteryNotLowColumn) != 0;
                  boolean requiresStorageNotLow = (int)statement.getLong(requiresStorageNotLowColumn) != 0;
                  long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                  long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                  LinkedHashSet contentUriTriggers = WorkTypeConverters.toContentUriTriggers(statement.getBlob(contentUriTriggersColumn));
                  // The constraint columns are grouped into one WorkConstraints object, which goes
                  // into the record.
                  WorkConstraints constraints = new WorkConstraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                  list.add(new WorkSpecRecord(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy,
                        periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
               }
            } finally {
               // The statement is closed even when reading or converting a row throws.
               statement.close();
            }
            return list;
         }
         default:
            // Every mode number not listed above, negative ones included, ends up here.
            return com.dailymotion.player.android.sdk.ads.omid.o.b((MediaEvents)it);
         }
      } catch (Throwable undeclared) {
         // The throw is never reached, since sneakyThrow throws itself. It only lets the compiler
         // accept the catch block.
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
