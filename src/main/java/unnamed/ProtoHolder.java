/*
 * Immutable holder for a single ProtoState reference.
 */
package unnamed;

public final class ProtoHolder {
  public final ProtoState holder;
  public ProtoHolder(ProtoState holder) {
    this.holder = holder;
  }
}
