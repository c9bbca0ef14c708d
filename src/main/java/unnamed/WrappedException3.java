/*
 * Holds a Throwable as a CompletionState by passing it unchanged to the superclass constructor.
 */
package unnamed;

public final class WrappedException3 extends CompletionState {
  public WrappedException3(Throwable thrown) {
    super(thrown);
  }
}
