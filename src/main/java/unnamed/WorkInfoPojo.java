/*
 * Immutable snapshot of one work item: identity, state, output, delay and interval timings,
 * constraints, attempt and backoff settings, period and generation counters, a schedule override,
 * stop reason, tags, worker class name and progress. The constructor only assigns. equals and
 * hashCode cover all eighteen fields, so equal snapshots hash alike, and toString prints the
 * fields in constructor order.
 */
package unnamed;

import java.util.List;

public final class WorkInfoPojo {
    public final Constraints constraints;
    public final long flexDuration;
    public final String id;
    public final long initialDelay;
    public final long intervalDuration;
    public final long lastEnqueueTime;
    public final long nextScheduleTimeOverride;
    public final OutputData output;
    public final List progress;
    public final WorkSpecState state;
    public final List tags;
    public final String workerClassName;
    public final int runAttemptCount;
    public final int periodCount;
    /**
     * Backoff policy kept as an int code; toString turns it into text through
     * ErrorLogger2.describeBackoffPolicy.
     */
    public final int backoffPolicy;
    public final long backoffDelayDuration;
    public final int stopReason;
    public final int generation;

    /**
     * Arguments are stored exactly as given, with no validation, and the tags and progress lists
     * are kept by reference.
     */
    public WorkInfoPojo(String id, WorkSpecState state, OutputData output, long initialDelay, long intervalDuration, long flexDuration, Constraints constraints, int runAttemptCount, int backoffPolicy, long backoffDelayDuration, long lastEnqueueTime, int periodCount, int generation, long nextScheduleTimeOverride, int stopReason, List tags, String workerClassName, List progress) {
        this.id = id;
        this.state = state;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.stopReason = stopReason;
        this.tags = tags;
        this.workerClassName = workerClassName;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkInfoPojo)) {
            return false;
        }
        WorkInfoPojo other = (WorkInfoPojo) o;
        // id, output and workerClassName use StringUtils3.areEqual; state is compared by
        // reference; constraints, tags and progress use their own equals; and every numeric field
        // uses !=. Any one difference returns false.
        if (!StringUtils3.areEqual(this.id, other.id) || this.state != other.state || !StringUtils3.areEqual(this.output, other.output) || this.initialDelay != other.initialDelay || this.intervalDuration != other.intervalDuration || this.flexDuration != other.flexDuration || !this.constraints.equals(other.constraints) || this.runAttemptCount != other.runAttemptCount || this.backoffPolicy != other.backoffPolicy || this.backoffDelayDuration != other.backoffDelayDuration || this.lastEnqueueTime != other.lastEnqueueTime || this.periodCount != other.periodCount || this.generation != other.generation || this.nextScheduleTimeOverride != other.nextScheduleTimeOverride || this.stopReason != other.stopReason || !this.tags.equals(other.tags) || !StringUtils3.areEqual(this.workerClassName, other.workerClassName) || !this.progress.equals(other.progress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the inside out. It starts from id times 31, then folds in state
        // and output and each numeric field in constructor order through the helpers with
        // multiplier 31, adding constraints partway through. tags is hashed as a list,
        // workerClassName is combined near the end, and the progress hash is added last.
        return this.progress.hashCode() + LogUtils.hashTimes(StringBuilderHelper.hashList(this.tags, LogUtils.hashAndMultiply(this.stopReason, StringBuilderHelper.hashLong(LogUtils.hashAndMultiply(this.generation, LogUtils.hashAndMultiply(this.periodCount, StringBuilderHelper.hashLong(StringBuilderHelper.hashLong(LogUtils.combineTimes(this.backoffPolicy, LogUtils.hashAndMultiply(this.runAttemptCount, (this.constraints.hashCode() + StringBuilderHelper.hashLong(StringBuilderHelper.hashLong(StringBuilderHelper.hashLong((this.output.hashCode() + ((this.state.hashCode() + (this.id.hashCode() * 31)) * 31)) * 31, this.initialDelay, 31), this.intervalDuration, 31), this.flexDuration, 31)) * 31, 31), 31), this.backoffDelayDuration, 31), this.lastEnqueueTime, 31), 31), 31), this.nextScheduleTimeOverride, 31), 31), 31), 31, this.workerClassName);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("WorkInfoPojo(id=");
        builder.append(this.id);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", output=");
        builder.append(this.output);
        builder.append(", initialDelay=");
        builder.append(this.initialDelay);
        // appendLong writes the interval label, its value and the next label in one call, so the
        // following line appends only flexDuration's value.
        StringBuilderHelper.appendLong(builder, ", intervalDuration=", this.intervalDuration, ", flexDuration=");
        builder.append(this.flexDuration);
        builder.append(", constraints=");
        builder.append(this.constraints);
        builder.append(", runAttemptCount=");
        builder.append(this.runAttemptCount);
        builder.append(", backoffPolicy=");
        builder.append(ErrorLogger2.describeBackoffPolicy(this.backoffPolicy));
        // The same helper writes backoffDelayDuration and the lastEnqueueTime label, keeping the
        // output in constructor order.
        StringBuilderHelper.appendLong(builder, ", backoffDelayDuration=", this.backoffDelayDuration, ", lastEnqueueTime=");
        builder.append(this.lastEnqueueTime);
        builder.append(", periodCount=");
        builder.append(this.periodCount);
        builder.append(", generation=");
        builder.append(this.generation);
        builder.append(", nextScheduleTimeOverride=");
        builder.append(this.nextScheduleTimeOverride);
        builder.append(", stopReason=");
        builder.append(this.stopReason);
        builder.append(", tags=");
        builder.append(this.tags);
        builder.append(", workerClassName=");
        builder.append(this.workerClassName);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(")");
        return builder.toString();
    }
}
