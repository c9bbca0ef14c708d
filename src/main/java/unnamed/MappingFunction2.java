package unnamed;

import androidx.work.impl.model.WorkTypeConverters;

import kotlin.jvm.functions.Function1;
import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.core.ExportedUserState;

import io.piano.android.composer.model.ErrorMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * A single function object holding many unrelated mappings, with selector choosing the branch. An
 * input of the wrong type fails with ClassCastException at the cast.
 */
public final class MappingFunction2 implements Function1 {

   public final int selector;

   public MappingFunction2(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke(Object some) {
      // Any throwable raised by a branch, including checked ones from the database calls, is
      // rethrown unchanged and is not wrapped.
      try {
         // Selectors 0 to 18 have their own branches. Any other value, negative ones included,
         // runs the default workspec query.
         switch(this.selector) {
         case 1:
            // Selectors 1 and 2 return the input unchanged; the cast only checks its type, and a
            // null passes through.
            String eventIdentifier = (String)some;
            return eventIdentifier;
         case 2:
            Boolean hasDetectedInlineUrl = (Boolean)some;
            return hasDetectedInlineUrl;
         case 3:
            ErrorMessage errorMessage = (ErrorMessage)some;
            return errorMessage.getMessage();
         case 4:
            Calendar date = (Calendar)some;
            // Epoch milliseconds read from the calendar, boxed as a Long.
            long timeInMillis = date.getTimeInMillis();
            return Long.valueOf(timeInMillis);
         case 8:
            com.welredor.android.engine.model.Event i = (com.welredor.android.engine.model.Event)some;
            return i.getName();
         case 10:
            Long timestamp = (Long)some;
            // Milliseconds to whole seconds, truncating toward zero: 1999 becomes 1. A null input
            // throws NullPointerException on unboxing.
            return timestamp / 1000L;
         case 11:
            Integer get = (Integer)some;
            // Unboxing here makes a null input fail with NullPointerException before the pair is
            // built.
            get.intValue();
            return new Pair2("SegmentEntry", get);
         case 12:
            Pair2 action = (Pair2)some;
            Number template = (Number)action.first;
            // The first element is narrowed to int, so a Double 3.9 becomes 3.
            int c = template.intValue();
            return Integer.valueOf(c);
         case 16:
            Pair2 segments = (Pair2)some;
            // Only the second element is kept; the first is dropped.
            List servicePayloadDelegate = (List)segments.second;
            return servicePayloadDelegate;
         default: {
            // Builds one WorkState per workspec row, but only for state 0 rows whose
            // schedule_requested_at is not -1.
            SqlStatement statement = ((SqlConnection)some).prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1");
            ArrayList list;

            try {
               // Indices are resolved by name before looping, so the column order does not matter.
               int idIndex = StringUtils3.columnIndexOf(statement, "id");
               int stateIndex = StringUtils3.columnIndexOf(statement, "state");
               int workerClassNameIndex = StringUtils3.columnIndexOf(statement, "worker_class_name");
               int inputMergerClassNameIndex = StringUtils3.columnIndexOf(statement, "input_merger_class_name");
               int inputIndex = StringUtils3.columnIndexOf(statement, "input");
               int outputIndex = StringUtils3.columnIndexOf(statement, "output");
               int initialDelayIndex = StringUtils3.columnIndexOf(statement, "initial_delay");
               int intervalDurationIndex = StringUtils3.columnIndexOf(statement, "interval_duration");
               int flexDurationIndex = StringUtils3.columnIndexOf(statement, "flex_duration");
               int runAttemptCountIndex = StringUtils3.columnIndexOf(statement, "run_attempt_count");
               int backoffPolicyIndex = StringUtils3.columnIndexOf(statement, "backoff_policy");
               int backoffDelayDurationIndex = StringUtils3.columnIndexOf(statement, "backoff_delay_duration");
               int lastEnqueueTimeIndex = StringUtils3.columnIndexOf(statement, "last_enqueue_time");
               int minimumRetentionDurationIndex = StringUtils3.columnIndexOf(statement, "minimum_retention_duration");
               int scheduleRequestedAtIndex = StringUtils3.columnIndexOf(statement, "schedule_requested_at");
               int runInForegroundIndex = StringUtils3.columnIndexOf(statement, "run_in_foreground");
               int outOfQuotaPolicyIndex = StringUtils3.columnIndexOf(statement, "out_of_quota_policy");
               int periodCountIndex = StringUtils3.columnIndexOf(statement, "period_count");
               int generationIndex = StringUtils3.columnIndexOf(statement, "generation");
               int nextScheduleTimeOverrideIndex = StringUtils3.columnIndexOf(statement, "next_schedule_time_override");
               int nextScheduleTimeOverrideGenerationIndex = StringUtils3.columnIndexOf(statement, "next_schedule_time_override_generation");
               int stopReasonIndex = StringUtils3.columnIndexOf(statement, "stop_reason");
               int traceTagIndex = StringUtils3.columnIndexOf(statement, "trace_tag");
               int backoffOnSystemInterruptionsIndex = StringUtils3.columnIndexOf(statement, "backoff_on_system_interruptions");
               int requiredNetworkTypeIndex = StringUtils3.columnIndexOf(statement, "required_network_type");
               int requiredNetworkRequestIndex = StringUtils3.columnIndexOf(statement, "required_network_request");
               int requiresChargingIndex = StringUtils3.columnIndexOf(statement, "requires_charging");
               int requiresDeviceIdleIndex = StringUtils3.columnIndexOf(statement, "requires_device_idle");
               int requiresBatteryNotLowIndex = StringUtils3.columnIndexOf(statement, "requires_battery_not_low");
               int requiresStorageNotLowIndex = StringUtils3.columnIndexOf(statement, "requires_storage_not_low");
               int triggerContentUpdateDelayIndex = StringUtils3.columnIndexOf(statement, "trigger_content_update_delay");
               int triggerMaxContentDelayIndex = StringUtils3.columnIndexOf(statement, "trigger_max_content_delay");
               int contentUriTriggersIndex = StringUtils3.columnIndexOf(statement, "content_uri_triggers");
               list = new ArrayList();

               while(statement.step()) {
                  String id = statement.getText(idIndex);
                  androidx.work.WorkInfo.State state = WorkTypeConverters.intToState((int)statement.getLong(stateIndex));
                  String workerClassName = statement.getText(workerClassNameIndex);
                  String inputMergerClassName = statement.getText(inputMergerClassNameIndex);
                  byte[] inputBlob = statement.getBlob(inputIndex);
                  androidx.work.Data empty = androidx.work.Data.EMPTY;
                  androidx.work.Data input = androidx.work.Data.fromByteArray(inputBlob);
                  androidx.work.Data output = androidx.work.Data.fromByteArray(statement.getBlob(outputIndex));
                  long initialDelay = statement.getLong(initialDelayIndex);
                  long intervalDuration = statement.getLong(intervalDurationIndex);
                  long flexDuration = statement.getLong(flexDurationIndex);
                  int runAttemptCount = (int)statement.getLong(runAttemptCountIndex);
                  int backoffPolicy = WorkTypeConverters.toBackoffPolicy((int)statement.getLong(backoffPolicyIndex));
                  long backoffDelayDuration = statement.getLong(backoffDelayDurationIndex);
                  long lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex);
                  long minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex);
                  long scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex);
                  boolean runInForeground = (int)statement.getLong(runInForegroundIndex) != 0;
                  int outOfQuotaPolicy = WorkTypeConverters.toOutOfQuotaPolicy((int)statement.getLong(outOfQuotaPolicyIndex));
                  int periodCount = (int)statement.getLong(periodCountIndex);
                  int generation = (int)statement.getLong(generationIndex);
                  long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex);
                  int nextScheduleTimeOverrideGeneration = (int)statement.getLong(nextScheduleTimeOverrideGenerationIndex);
                  int stopReason = (int)statement.getLong(stopReasonIndex);
                  String traceTag = statement.isNull(traceTagIndex) ? null : statement.getText(traceTagIndex);
                  Number backoffOnSystemInterruptionsValue;
                  if(statement.isNull(backoffOnSystemInterruptionsIndex)) {
                     backoffOnSystemInterruptionsValue = null;
                  } else {
                     backoffOnSystemInterruptionsValue = (int)statement.getLong(backoffOnSystemInterruptionsIndex);
                  }
                  Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                  int requiredNetworkType = WorkTypeConverters.toNetworkType((int)statement.getLong(requiredNetworkTypeIndex));
                  NetworkRequestHolder requiredNetworkRequest = WorkTypeConverters.toNetworkRequest(statement.getBlob(requiredNetworkRequestIndex));
                  boolean requiresCharging = (int)statement.getLong(requiresChargingIndex) != 0;
                  boolean requiresDeviceIdle = (int)statement.getLong(requiresDeviceIdleIndex) != 0;
                  boolean requiresBatteryNotLow = (int)statement.getLong(requiresBatteryNotLowIndex) != 0;
                  boolean requiresStorageNotLow = (int)statement.getLong(requiresStorageNotLowIndex) != 0;
                  long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex);
                  long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex);
                  LinkedHashSet contentUriTriggers = WorkTypeConverters.toContentUriTriggers(statement.getBlob(contentUriTriggersIndex));
                  Constraints constraints = new Constraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                  list.add(new WorkState(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy,
                        periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
               }
            } finally {
               // The statement is closed on both the normal path and the exception path.
               statement.close();
            }
            return list;
         }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
