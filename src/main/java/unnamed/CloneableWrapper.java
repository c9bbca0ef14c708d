package unnamed;

/**
 * A WidgetProvider that holds a WidgetView.
 */
public final class CloneableWrapper extends WidgetHolder implements WidgetProvider {
   /**
    * Creates a new CloneableWrapper with the specified widget.
    *
    * @param widget The WidgetView to hold
    */
   public CloneableWrapper(final WidgetView widget) {
      super(widget);
   }

   /**
    * Delegates to the holder's clone method.
    */
   @Override
   public Object clone() {
      // Returns whatever cloneHolder produces, typed as Object.
      return cloneHolder();
   }

   /**
    * Returns the held widget.
    */
   @Override
   public WidgetView provide() {
      // Returns the same widget instance on every call. No copy is made.
      return widget;
   }
}
