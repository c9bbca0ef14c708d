/*
 * Descriptor that hands out the widget it was built with and clones through the inherited copy.
 */
package unnamed;

public final class ClonableDescriptor extends DescriptorBase implements WidgetProvider {
   @Override
   public final WidgetView provide() {
      return this.widget;
   }

   @Override
   public final Object clone() {
      return this.copy();
   }

   public ClonableDescriptor(WidgetView widgets) {
      super(widgets);
   }
}
