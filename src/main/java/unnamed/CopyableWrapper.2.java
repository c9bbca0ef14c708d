/*
 * Exposes the wrapped WidgetView through provide and implements clone by delegating to the base
 * class's copy.
 */
package unnamed;

public final class CopyableWrapper extends CopyableBase implements WidgetProvider {
  @Override
  public WidgetView provide() {
    return wrapped;
  }

  @Override
  public Object clone() {
    return copy();
  }

  public CopyableWrapper(WidgetView wrapped) {
      super(wrapped);
  }
}
