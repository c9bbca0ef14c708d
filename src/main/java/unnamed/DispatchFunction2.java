/*
 * Implements a single Function1 whose invoke switches on an integer fixed at construction, so each
 * instance does one job on its argument. Three kinds work on a SqlConnection: one lists
 * metric_contexts rows, one clears WorkProgress, and the default loads unscheduled workspec rows
 * as WorkSpec objects. The other kinds convert Option values into Completables, log, build a
 * duration metric, or reshape pairs and triples. No state is kept between calls beyond the kind,
 * and every SQL statement is closed in a finally block before the branch returns or throws.
 */
package unnamed;
import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.util.Log;

import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.core.ExportedUserState;
import com.welredor.android.event.api.model.WatsonInformation;
import com.welredor.android.event.api.model.WatsonSentiment;

import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

/**
 * One Function1 whose behaviour is picked by kind; a kind with a case below selects it, and any other
 * value runs the workspec query in the default branch.
 */
public final class DispatchFunction2 implements Function1 {
    /**
     * Set once per instance; values with no case in the switch, such as 3, 9 to 13, 17, 18, zero,
     * negatives and anything above 19, fall through to the default workspec query.
     */
    public final int kind;

    public DispatchFunction2(int i) {
        this.kind = i;
    }

    // The calendar is not used; this instance always takes case 3.
    public DispatchFunction2(GregorianCalendar calendar) {
        this.kind = 3;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the type each branch expects, so passing the wrong type throws
        // ClassCastException instead of producing a value.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 1:
                // A present error becomes a failing completable, an empty value a completed one.
                Option expired = (Option) obj;
                // First pass: a Some holding a Throwable is rewritten as a Some holding a
                // CompletableError, and None is left as it is.
                if (!(expired instanceof None)) {
                    if (!(expired instanceof Some)) {
                        Assertions.unreachable();
                        return null;
                    }
                    Throwable expired2 = (Throwable) ((Some) expired).getValue();
                    // A Some that holds null is rejected here with the message "error is null"
                    // before any completable is built.
                    io.reactivex.internal.functions.ObjectHelper.requireNonNull(expired2, "error is null");
                    expired = new Some(new io.reactivex.internal.operators.completable.CompletableError(expired2));
                }
                Object completable;
                // Second pass unwraps: None yields an already completed Completable, and Some
                // yields the error completable built in the first pass.
                if (expired instanceof None) {
                    completable = io.reactivex.Completable.complete();
                } else {
                    if (!(expired instanceof Some)) {
                        Assertions.unreachable();
                        return null;
                    }
                    completable = ((Some) expired).getValue();
                }
                return (io.reactivex.CompletableSource) completable;
            case 2:
                Option expired3 = (Option) obj;
                StringBuilder sb = new StringBuilder();
                sb.append("userIdSubject emitted: ");
                sb.append(expired3);
                // Logs the emitted Option at debug level under the CoreEngine tag and returns
                // Unit, so the branch is used only for its side effect.
                Log.d("CoreEngine", sb.toString());
                return unit;
            case 4:
                // Returns the sentiment's a field, or null when the information carries no
                // sentiment.
                WatsonSentiment watsonSentiment = ((WatsonInformation) obj).f;
                if (watsonSentiment != null) {
                    return watsonSentiment.a;
                }
                return null;
            case 5:
                String text5 = (String) obj;
                // The input string is ignored; every call returns a comma.
                return ",";
            case 6:
                // True only when the event is an AdBanner; a null argument gives false, because
                // instanceof is false for null.
                return Boolean.valueOf(((SportEvent2) obj) instanceof AdBanner);
            case 7:
                // Rows come back in ascending id order.
                SqlStatement sqlStatementPrepare = ((SqlConnection) obj).prepare("\n        SELECT * from metric_contexts\n        ORDER BY id ASC\n        ");
                try {
                    int columnIndex = StringUtils3.getColumnIndex(sqlStatementPrepare, "id");
                    int columnIndex2 = StringUtils3.getColumnIndex(sqlStatementPrepare, "eventCount");
                    int columnIndex3 = StringUtils3.getColumnIndex(sqlStatementPrepare, "segmentCount");
                    int columnIndex4 = StringUtils3.getColumnIndex(sqlStatementPrepare, "referrer");
                    ArrayList arrayList = new ArrayList();
                    // Each step advances one row and the loop ends when step returns false, so an
                    // empty table yields an empty list.
                    while (sqlStatementPrepare.step()) {
                        long j = sqlStatementPrepare.getLong(columnIndex);
                        // Both counts are stored as longs and narrowed to int here.
                        int i2 = (int) sqlStatementPrepare.getLong(columnIndex2);
                        int i3 = (int) sqlStatementPrepare.getLong(columnIndex3);
                        // A NULL referrer is passed as null instead of being read with getText.
                        arrayList.add(new MetricContext(j, !sqlStatementPrepare.isNull(columnIndex4) ? sqlStatementPrepare.getText(columnIndex4) : null, i2, i3));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the statement even when a getter throws partway
                    // through the loop.
                    sqlStatementPrepare.close();
                }
            case 8:
                Pair2 expired4 = (Pair2) obj;
                // Both halves must be non-null; a null first or second throws NullPointerException
                // before the new Pair2 is built.
                return new Pair2(Objects.requireNonNull(expired4.first), Objects.requireNonNull(expired4.second));
            case 14:
                // Passes the Boolean through unchanged, null included.
                return (Boolean) obj;
            case 15:
                Triple expired5 = (Triple) obj;
                com.welredor.android.event.UserIdAndSessionId userSettings = (com.welredor.android.event.UserIdAndSessionId) expired5.first;
                Pair2 pair = (Pair2) expired5.second;
                Pair2 thirdData = (Pair2) expired5.third;
                // Keeps the whole first and third elements but only the second half of the middle
                // pair.
                return new Triple(userSettings, pair.second, thirdData);
            case 16:
                long time = ((Long) obj).longValue();
                // Divides the duration by 1000.0 as a double, so 2500 becomes 2.5 seconds, and
                // attaches a single sdk_version label.
                return new com.welredor.android.metrics.Metric("sdk_initialisation_task_duration_seconds", time / 1000.0, Collections.singletonMap("sdk_version", "1.15.0"));
            case 19:
                SqlStatement sqlStatementPrepare2 = ((SqlConnection) obj).prepare("DELETE FROM WorkProgress");
                try {
                    // One step runs the DELETE; the return value of step is not needed.
                    sqlStatementPrepare2.step();
                    return unit;
                } finally {
                    // The statement is closed even if the delete throws.
                    sqlStatementPrepare2.close();
                }
            default:
                // The LIMIT lets through at most the bound number minus the count of already
                // scheduled rows with no content URI triggers and a state outside 2, 3 and 5, and
                // never goes below 0: with a bound of 20 and 15 such rows, up to 5 unscheduled
                // rows return, and with 25 such rows none do.
                SqlStatement sqlStatementPrepare3 = ((SqlConnection) obj).prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))");
                try {
                    // Binds 20 as the bound used in the LIMIT subquery.
                    sqlStatementPrepare3.bindLong(1, 20L);
                    // Column positions are looked up by name once, before the loop, and reused for
                    // every row.
                    int columnIndex5 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "id");
                    int columnIndex6 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "state");
                    int columnIndex7 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "worker_class_name");
                    int columnIndex8 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "input_merger_class_name");
                    int columnIndex9 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "input");
                    int columnIndex10 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "output");
                    int columnIndex11 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "initial_delay");
                    int columnIndex12 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "interval_duration");
                    int columnIndex13 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "flex_duration");
                    int columnIndex14 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "run_attempt_count");
                    int columnIndex15 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "backoff_policy");
                    int columnIndex16 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "backoff_delay_duration");
                    int columnIndex17 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "last_enqueue_time");
                    int columnIndex18 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "minimum_retention_duration");
                    int columnIndex19 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "schedule_requested_at");
                    int columnIndex20 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "run_in_foreground");
                    int columnIndex21 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "out_of_quota_policy");
                    int columnIndex22 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "period_count");
                    int columnIndex23 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "generation");
                    int columnIndex24 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "next_schedule_time_override");
                    int columnIndex25 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "next_schedule_time_override_generation");
                    int columnIndex26 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "stop_reason");
                    int columnIndex27 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "trace_tag");
                    int columnIndex28 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "backoff_on_system_interruptions");
                    int columnIndex29 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "required_network_type");
                    int columnIndex30 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "required_network_request");
                    int columnIndex31 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "requires_charging");
                    int columnIndex32 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "requires_device_idle");
                    int columnIndex33 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "requires_battery_not_low");
                    int columnIndex34 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "requires_storage_not_low");
                    int columnIndex35 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "trigger_content_update_delay");
                    int columnIndex36 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "trigger_max_content_delay");
                    int columnIndex37 = StringUtils3.getColumnIndex(sqlStatementPrepare3, "content_uri_triggers");
                    ArrayList arrayList3 = new ArrayList();
                    // Rows arrive in ascending last_enqueue_time order, so the earliest enqueued
                    // work fills the limit first.
                    while (sqlStatementPrepare3.step()) {
                        String text = sqlStatementPrepare3.getText(columnIndex5);
                        // WorkTypeConverters turns the stored integer into a WorkInfo.State, as it
                        // does below for the backoff policy, the out-of-quota policy and the
                        // network type.
                        WorkInfo.State workStateInt = WorkTypeConverters.intToState((int) sqlStatementPrepare3.getLong(columnIndex6));
                        String text2 = sqlStatementPrepare3.getText(columnIndex7);
                        String text3 = sqlStatementPrepare3.getText(columnIndex8);
                        byte[] blob = sqlStatementPrepare3.getBlob(columnIndex9);
                        Data data = Data.EMPTY;
                        Data dataToData = Data.fromByteArray(blob);
                        Data dataToData2 = Data.fromByteArray(sqlStatementPrepare3.getBlob(columnIndex10));
                        long j2 = sqlStatementPrepare3.getLong(columnIndex11);
                        long j3 = sqlStatementPrepare3.getLong(columnIndex12);
                        long j4 = sqlStatementPrepare3.getLong(columnIndex13);
                        int i5 = (int) sqlStatementPrepare3.getLong(columnIndex14);
                        BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) sqlStatementPrepare3.getLong(columnIndex15));
                        long j5 = sqlStatementPrepare3.getLong(columnIndex16);
                        long j6 = sqlStatementPrepare3.getLong(columnIndex17);
                        long j7 = sqlStatementPrepare3.getLong(columnIndex18);
                        long j8 = sqlStatementPrepare3.getLong(columnIndex19);
                        // Stored integers stand for booleans here and in the constraint flags: any
                        // nonzero value means true.
                        boolean z = ((int) sqlStatementPrepare3.getLong(columnIndex20)) != 0;
                        OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) sqlStatementPrepare3.getLong(columnIndex21));
                        int i6 = (int) sqlStatementPrepare3.getLong(columnIndex22);
                        int i7 = (int) sqlStatementPrepare3.getLong(columnIndex23);
                        long j9 = sqlStatementPrepare3.getLong(columnIndex24);
                        int i8 = (int) sqlStatementPrepare3.getLong(columnIndex25);
                        int i9 = (int) sqlStatementPrepare3.getLong(columnIndex26);
                        // trace_tag and backoff_on_system_interruptions may be NULL, so isNull is
                        // checked before each is read.
                        String text4 = sqlStatementPrepare3.isNull(columnIndex27) ? null : sqlStatementPrepare3.getText(columnIndex27);
                        Integer numValueOf = sqlStatementPrepare3.isNull(columnIndex28) ? null : Integer.valueOf((int) sqlStatementPrepare3.getLong(columnIndex28));
                        // Constraints read the network request blob and the network type from
                        // separate columns, then the four requirement flags and both content
                        // trigger delays.
                        // The served WorkManager (2.8.1) has no network request, schedule override,
                        // stop reason or trace tag, so those columns are read but not passed.
                        arrayList3.add(new WorkSpec(text, workStateInt, text2, text3, dataToData, dataToData2, j2, j3, j4, new androidx.work.Constraints(WorkTypeConverters.intToNetworkType((int) sqlStatementPrepare3.getLong(columnIndex29)), ((int) sqlStatementPrepare3.getLong(columnIndex31)) != 0, ((int) sqlStatementPrepare3.getLong(columnIndex32)) != 0, ((int) sqlStatementPrepare3.getLong(columnIndex33)) != 0, ((int) sqlStatementPrepare3.getLong(columnIndex34)) != 0, sqlStatementPrepare3.getLong(columnIndex35), sqlStatementPrepare3.getLong(columnIndex36), WorkTypeConverters.byteArrayToSetOfTriggers(sqlStatementPrepare3.getBlob(columnIndex37))), i5, backoffPolicy, j5, j6, j7, j8, z, outOfQuotaPolicy, i6, i7));
                    }
                    return arrayList3;
                } finally {
                    // Closing in finally releases the statement even if building a WorkSpec
                    // throws.
                    sqlStatementPrepare3.close();
                }
        }
    }
}
