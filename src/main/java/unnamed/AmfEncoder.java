/*
 * Holds a kind code and a target object through CodedStateBase and adds nothing.
 */
package unnamed;

public final class AmfEncoder extends CodedStateBase {
  public AmfEncoder(int kind, Object target) {
    super(kind, target);
  }
}
