/*
 * Immutable wrapper holding one DelegateSource reference fixed at construction.
 */
package unnamed;

public final class DelegateHolder {
  public final DelegateSource delegate;
  public DelegateHolder(DelegateSource delegate) { this.delegate = delegate; }
}
