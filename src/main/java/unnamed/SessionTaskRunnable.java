/*
 * Carries a name, value, flag and callback reference into a session task. When run, it takes the
 * service from the owner's holder, calls prepare then commit, fetches a record and posts a
 * SessionCallback built from all of these.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionTaskRunnable implements Runnable {
  public final AtomicReference callbackRef;
  public final String name;
  public final String value;
  public final boolean flag;
  public final SessionOwner owner;

  public SessionTaskRunnable(
      final SessionOwner owner,
      final AtomicReference atomicReference,
      final String name,
      final String conditionValue,
      final boolean condition) {
      this.callbackRef = atomicReference;
      this.name = name;
      this.value = conditionValue;
      this.flag = condition;
      // A null owner fails here at construction rather than later inside run.
      this.owner = Objects.requireNonNull(owner);
  }

  @Override
  public final void run() {
    ConsentRequest consent = ((MeasurementManager)
        this.owner.serviceHolder).getService();
    consent.prepare();
    consent.commit();
    ExtendedParcelRecord record = consent.fetchRecord(false);
    consent.post(new SessionCallback(consent, this.callbackRef, this.name, this.value, record, this.flag));
  }
}
