/*
 * A reference to a WidgetView: provide() returns the widget, and clone() delegates to the base
 * class's duplicate().
 */
package unnamed;

public final class CloneableReference extends AbstractReference implements ReferenceCloneable {
   @Override
   public final WidgetView provide() {
      return this.widget;
   }

   @Override
   public final Object clone() {
      return duplicate();
   }

   public CloneableReference(WidgetView widget) {
      super(widget);
   }
}
