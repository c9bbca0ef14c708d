/*
 * Logs a failure to persist a named, scoped identity. It is used as a Kotlin one-argument
 * function: invoke casts its argument to a Throwable and passes a composed message and that
 * throwable to the log method of the store's AAID source. A null priority is written as "Lowest"
 * and a null expiry as "Never".
 */
package unnamed;

import java.util.Date;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IdentityPersistErrorHandler implements Function1 {

  public final String identityName;
  public final String identityScope;
  public final IdentityStore identityStore;
  public final Date expiry;
  public final Integer priority;

  public IdentityPersistErrorHandler(
      IdentityStore identityStore,
      String identityName,
      String identityScope,
      Integer priority,
      Date expiry) {
    this.identityStore = identityStore;
    this.identityName = identityName;
    this.identityScope = identityScope;
    this.priority = priority;
    this.expiry = expiry;
  }

  @Override
  public final Object invoke(Object o) {
    // The argument must be a Throwable; anything else fails with a ClassCastException before
    // anything is logged.
    Throwable th = (Throwable) o;
    AaidSource aaidSource = identityStore.aaidSource;
    Object priorityText = priority == null ? "Lowest" : priority;
    Object expiryText = expiry == null ? "Never" : expiry;
    aaidSource.log(
        LogUtils.concat5Builder(
                "Unable to persist identity for ",
                identityName,
                ": ",
                identityScope,
                " - priority ")
            .append(priorityText)
            .append("; expires ")
            .append(expiryText)
            .toString(),
        th);
    // Unit.INSTANCE is Kotlin's no-result value, which a Function1 standing in for a
    // Unit-returning lambda must return.
    return Unit.INSTANCE;
  }
}
