/*
 * A CancellationException that carries the cancelled job, with value equality over message, job
 * and cause. A null job is treated as JobDefaults.NONE wherever the job is compared, hashed or
 * printed.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

/**
 * Cancellation exception that records the job that was cancelled.
 *
 * @param message the detail message.
 * @param cause the cause of this exception.
 * @param job the job that was cancelled.
 */
public final class JobCancellationException
        extends CancellationException {
  /**
   * Transient, so Java serialization leaves it out; null is read as JobDefaults.NONE in equals,
   * hashCode and toString.
   */
  public final transient Job job;

  public JobCancellationException(String message, Throwable cause, Job job) {
    super(message);
    this.job = job;
    // When no cause is given, initCause is not called and getCause returns null.
    if (cause != null) initCause(cause);
  }

  @Override
  public final Throwable fillInStackTrace() {
    // The Throwable constructor calls fillInStackTrace, so every instance ends up with an empty
    // trace and captures no frames.
    setStackTrace(new StackTraceElement[0]);
    return this;
  }

  @Override
  public final boolean equals(Object other) {
    if (other != this) {
      if (other instanceof JobCancellationException) {
        JobCancellationException that = (JobCancellationException) other;
        if (StringUtils3.areEqual(that.getMessage(), getMessage())) {
          // Mapping null to NONE makes a null job equal to an explicit NONE job.
          Object otherJob = that.job == null ? (Object) JobDefaults.NONE : that.job;
          Object ownJob = job == null ? (Object) JobDefaults.NONE : job;
          if (otherJob.equals(ownJob) && StringUtils3.areEqual(that.getCause(), getCause())) {
            return true;
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = getMessage().hashCode();
    // Same three parts as equals, combined with the usual 31 multiplier, so equal instances hash
    // alike.
    result = 31 * result + (job == null ? (Object) JobDefaults.NONE : job).hashCode();
    Throwable cause = getCause();
    result = 31 * result + (cause != null ? cause.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return super.toString() + "; job=" + (job == null ? (Object) JobDefaults.NONE : job);
  }
}
