/*
 * Holds one session's state: a fixed source, tag, start time and listener, two Compose snapshot
 * states for the current value and an active flag, and mutable timestamps and result.
 */
package unnamed;

public final class SessionState {

  public final Metadata source;

  public final Object tag;

  public final long startTime;

  public final ResultSupplier listener;

  // Observable holder created from the initial value.
  public final androidx.compose.runtime.MutableState currentValue;

  public long lastUpdate;

  public FloatStore mutableResult;

  // Starts at Long.MIN_VALUE.
  public long lastEmission;

  // Observable flag, starts as true.
  public final androidx.compose.runtime.MutableState isActive;

  public SessionState(
      Object initialValue,
      Metadata source,
      FloatStore result,
      long lastUpdate,
      Object tag,
      long startTime,
      ResultSupplier listener) {
    this.source = source;
    this.tag = tag;
    this.startTime = startTime;
    this.listener = listener;

    // structuralEqualityPolicy means writing a value equal by equals is not a change, so observers
    // are not notified.
    this.currentValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialValue, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    this.mutableResult = ApiUrlProvider.copyList(result);

    this.lastUpdate = lastUpdate;
    this.lastEmission = Long.MIN_VALUE;

    this.isActive = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
  }
}
